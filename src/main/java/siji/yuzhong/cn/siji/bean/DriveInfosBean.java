/*
 * Holds a flat record of driver, vehicle, area and approval fields plus a list of review records,
 * as mutable fields with one getter and one setter each. Every value is a string except
 * review_approve, a list of string-keyed maps. Setters store their arguments unchanged and getters
 * return them, so nothing is validated or copied. The class declares no constructor, so a new
 * instance has every field null until set.
 */
package siji.yuzhong.cn.siji.bean;

import java.util.List;
import java.util.Map;

public class DriveInfosBean {
    /**
     * company_name is declared ahead of the other fields together with its accessors, but field
     * order has no effect on behaviour.
     */
    private String company_name;

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    /**
     * All fields from here on are strings, including numeric-looking ones such as driver_age,
     * driving_year, latitude, longitude, length and weight; callers must parse them, and an unset
     * one is null, not zero.
     */
    private String address_info;
    private String area_id;
    private String approve_id;
    /**
     * approve_state, work_state and distribe_state are independent strings: setting one leaves the
     * others unchanged, and no combination is rejected here.
     */
    private String approve_state;
    private String distribe_state;
    private String driver_age;
    private String driver_desc;
    private String driver_name;
    private String driver_sex;
    private String driver_urgent_name;
    private String driver_urgent_phone;
    private String driving_card_type;
    private String driving_licence;
    private String driving_licence_front;
    private String driving_licence_reverse;
    private String driving_year;
    private String id;
    private String id_card;
    private String id_card_front_pic;
    private String id_card_reverse_pic;
    /**
     * Latitude and longitude are kept as text, so a position is usable only after parsing both;
     * for example "30.5" and "114.3" become doubles via Double.parseDouble, which throws if either
     * is null.
     */
    private String latitude;
    private String longitude;
    private String real_pic;
    private String remark;
    private String vehicle_id;
    private String work_state;
    /**
     * work_start_time is free text; the class imposes no date or time format.
     */
    private String work_start_time;
    private String area_full_name;
    private String vehicle_num;
    private String vehicle_type;
    private String length;
    private String weight;


    /**
     * Getters return exactly what the matching setter last stored; a getter called before its
     * setter returns null.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public String getReal_pic() {
        return real_pic;
    }

    public void setReal_pic(String real_pic) {
        this.real_pic = real_pic;
    }

    public String getDriver_sex() {
        return driver_sex;
    }

    public void setDriver_sex(String driver_sex) {
        this.driver_sex = driver_sex;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getId_card_front_pic() {
        return id_card_front_pic;
    }

    public void setId_card_front_pic(String id_card_front_pic) {
        this.id_card_front_pic = id_card_front_pic;
    }

    public String getId_card_reverse_pic() {
        return id_card_reverse_pic;
    }

    public void setId_card_reverse_pic(String id_card_reverse_pic) {
        this.id_card_reverse_pic = id_card_reverse_pic;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getApprove_state() {
        return approve_state;
    }

    public void setApprove_state(String approve_state) {
        this.approve_state = approve_state;
    }

    public String getDriving_year() {
        return driving_year;
    }

    public void setDriving_year(String driving_year) {
        this.driving_year = driving_year;
    }

    public String getDriving_card_type() {
        return driving_card_type;
    }

    public void setDriving_card_type(String driving_card_type) {
        this.driving_card_type = driving_card_type;
    }

    public String getDriver_age() {
        return driver_age;
    }

    public void setDriver_age(String driver_age) {
        this.driver_age = driver_age;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getArea_full_name() {
        return area_full_name;
    }

    public void setArea_full_name(String area_full_name) {
        this.area_full_name = area_full_name;
    }

    public String getAddress_info() {
        return address_info;
    }

    public void setAddress_info(String address_info) {
        this.address_info = address_info;
    }

    public String getDriving_licence() {
        return driving_licence;
    }

    public void setDriving_licence(String driving_licence) {
        this.driving_licence = driving_licence;
    }

    public String getDriving_licence_front() {
        return driving_licence_front;
    }

    public void setDriving_licence_front(String driving_licence_front) {
        this.driving_licence_front = driving_licence_front;
    }

    public String getDriving_licence_reverse() {
        return driving_licence_reverse;
    }

    public void setDriving_licence_reverse(String driving_licence_reverse) {
        this.driving_licence_reverse = driving_licence_reverse;
    }

    /**
     * The urgent contact's phone and name are set separately, so a record can hold one without the
     * other.
     */
    public String getDriver_urgent_phone() {
        return driver_urgent_phone;
    }

    public void setDriver_urgent_phone(String driver_urgent_phone) {
        this.driver_urgent_phone = driver_urgent_phone;
    }

    public String getDriver_urgent_name() {
        return driver_urgent_name;
    }

    public void setDriver_urgent_name(String driver_urgent_name) {
        this.driver_urgent_name = driver_urgent_name;
    }

    public String getDriver_desc() {
        return driver_desc;
    }

    public void setDriver_desc(String driver_desc) {
        this.driver_desc = driver_desc;
    }

    public String getApprove_id() {
        return approve_id;
    }

    public void setApprove_id(String approve_id) {
        this.approve_id = approve_id;
    }

    public String getWork_state() {
        return work_state;
    }

    public void setWork_state(String work_state) {
        this.work_state = work_state;
    }

    public String getDistribe_state() {
        return distribe_state;
    }

    public void setDistribe_state(String distribe_state) {
        this.distribe_state = distribe_state;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getWork_start_time() {
        return work_start_time;
    }

    public void setWork_start_time(String work_start_time) {
        this.work_start_time = work_start_time;
    }


    /**
     * Each review record is a Map from String to Object, so readers must cast values to their
     * expected types; a wrong cast fails with ClassCastException at the read site.
     */
    private List<Map<String, Object>> review_approve;

    /**
     * Returns the same list object that was stored, so adding to or removing from it changes this
     * bean's contents; null if never set.
     */
    public List<Map<String, Object>> getReview_approve() {
        return review_approve;
    }

    /**
     * Stores the given list by reference without copying, so later changes the caller makes to
     * that list show through getReview_approve.
     */
    public void setReview_approve(List<Map<String, Object>> review_approve) {
        this.review_approve = review_approve;
    }

    /**
     * Vehicle fields are stored directly on this bean; setting vehicle_id does not fill
     * vehicle_num, vehicle_type, length or weight, each of which needs its own setter call.
     */
    public String getVehicle_id() {
        return vehicle_id;
    }

    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    public String getVehicle_num() {
        return vehicle_num;
    }

    public void setVehicle_num(String vehicle_num) {
        this.vehicle_num = vehicle_num;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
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
    /**
     * The two licence picture fields are declared after the accessors but behave like the rest:
     * null until set.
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
}
