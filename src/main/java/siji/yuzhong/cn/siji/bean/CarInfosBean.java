/*
 * Holds one vehicle's record as mutable fields, each with a getter and a setter that keep the
 * field's underscore spelling, such as getFull_tonnage for full_tonnage. Every setter stores its
 * argument unchanged and every getter returns it; nothing is validated, trimmed or converted. Most
 * values are strings, including the tonnages, length and weight, while height, width and volume
 * are primitive doubles. With no constructor declared, a new instance has every string null and
 * every double 0.0.
 */
package siji.yuzhong.cn.siji.bean;

public class CarInfosBean {
    private String brand;
    private String carrier_id;
    private String create_date;
    private String create_user;

    private String engine_number;

    /**
     * The three tonnage fields are strings, so a caller doing arithmetic must parse them, and an
     * unset one reads null rather than zero.
     */
    private String fact_tonnage;
    private String full_tonnage;
    /**
     * Height is a primitive double: before setHeight runs it reads 0.0, so an unset height looks
     * the same as an explicit zero, unlike the string fields, which read null.
     */
    private double height;
    private String id;
    /**
     * Length is a string although height and width are doubles; to compare a length of "9.6" with
     * a width of 2.4 the caller must first parse it, for example with Double.parseDouble.
     */
    private String length;
    private String licence_tonnage;
    private String owner_address;
    private String owner_name;
    private String purchase_date;
    /**
     * vehicle_id and id are separate strings; no code here ties one to the other or checks that
     * they match.
     */
    private String vehicle_id;
    private String vehicle_identificavtion_code;
    private String vehicle_num;
    private String vehicle_pic;
    private String vehicle_purpose;
    private String vehicle_type;
    /**
     * Volume is stored on its own and is not computed from height and width; setting those does
     * not change it.
     */
    private double volume;
    /**
     * Weight is a string like length, so the same parsing applies, and Double.parseDouble on a
     * never-set weight throws NullPointerException.
     */
    private String weight;
    private double width;

    public String getFull_tonnage() {
        return full_tonnage;
    }

    public void setFull_tonnage(String full_tonnage) {
        this.full_tonnage = full_tonnage;
    }

    public String getVehicle_identificavtion_code() {
        return vehicle_identificavtion_code;
    }

    public void setVehicle_identificavtion_code(String vehicle_identificavtion_code) {
        this.vehicle_identificavtion_code = vehicle_identificavtion_code;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }


    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public String getOwner_address() {
        return owner_address;
    }

    public void setOwner_address(String owner_address) {
        this.owner_address = owner_address;
    }


    public String getVehicle_pic() {
        return vehicle_pic;
    }

    public void setVehicle_pic(String vehicle_pic) {
        this.vehicle_pic = vehicle_pic;
    }

    public String getVehicle_num() {
        return vehicle_num;
    }

    public void setVehicle_num(String vehicle_num) {
        this.vehicle_num = vehicle_num;
    }

    public String getCarrier_id() {
        return carrier_id;
    }

    public void setCarrier_id(String carrier_id) {
        this.carrier_id = carrier_id;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public String getLicence_tonnage() {
        return licence_tonnage;
    }

    public void setLicence_tonnage(String licence_tonnage) {
        this.licence_tonnage = licence_tonnage;
    }

    public String getFact_tonnage() {
        return fact_tonnage;
    }

    public void setFact_tonnage(String fact_tonnage) {
        this.fact_tonnage = fact_tonnage;
    }

    public String getEngine_number() {
        return engine_number;
    }

    public void setEngine_number(String engine_number) {
        this.engine_number = engine_number;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }



    public String getVehicle_purpose() {
        return vehicle_purpose;
    }

    public void setVehicle_purpose(String vehicle_purpose) {
        this.vehicle_purpose = vehicle_purpose;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreate_user() {
        return create_user;
    }

    public void setCreate_user(String create_user) {
        this.create_user = create_user;
    }

    public String getPurchase_date() {
        return purchase_date;
    }

    public void setPurchase_date(String purchase_date) {
        this.purchase_date = purchase_date;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }
    /**
     * These two picture fields sit after the accessors but behave like the rest: null until their
     * setters run.
     */
    private String driving_license_main_pic;
    private String driving_license_vice_pic;

    public String getDriving_license_main_pic() {
        return driving_license_main_pic;
    }

    public void setDriving_license_main_pic(String driving_license_main_pic) {
        this.driving_license_main_pic = driving_license_main_pic;
    }

    public String getDriving_license_vice_pic() {
        return driving_license_vice_pic;
    }

    public void setDriving_license_vice_pic(String driving_license_vice_pic) {
        this.driving_license_vice_pic = driving_license_vice_pic;
    }

    public String getVehicle_id() {
        return vehicle_id;
    }

    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }
}
