/*
 * Holds a driver's account record as twelve mutable string fields, each with a plain getter and
 * setter. Setters store their arguments unchanged and getters return them; nothing is validated,
 * and with no constructor declared every field starts null.
 */
package siji.yuzhong.cn.siji.bean;

public class Driver {
    /**
     * Four state strings sit in this record: approve_state, distribe_state, driver_state and
     * work_state; each is set on its own, and no combination is checked or rejected here.
     */
    private String approve_state;
    private String carrier_id;
    private String distribe_state;
    private String driver_name;
    private String driver_phone;
    private String driver_sex;
    private String driver_state;
    /**
     * id, sys_user_id, carrier_id and vehicle_id are four separate identifier strings; setting one
     * never fills or checks another.
     */
    private String id;
    private String password;
    private String sys_user_id;
    private String vehicle_id;
    private String work_state;

    /**
     * Returns the password exactly as stored in a plain String field, with no transformation
     * applied in either accessor.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getVehicle_id() {
        return vehicle_id;
    }

    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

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

    public String getDriver_sex() {
        return driver_sex;
    }

    public void setDriver_sex(String driver_sex) {
        this.driver_sex = driver_sex;
    }

    /**
     * driver_phone is free text; no format or length is enforced.
     */
    public String getDriver_phone() {
        return driver_phone;
    }

    public void setDriver_phone(String driver_phone) {
        this.driver_phone = driver_phone;
    }

    public String getApprove_state() {
        return approve_state;
    }

    public void setApprove_state(String approve_state) {
        this.approve_state = approve_state;
    }

    public String getCarrier_id() {
        return carrier_id;
    }

    public void setCarrier_id(String carrier_id) {
        this.carrier_id = carrier_id;
    }

    public String getDriver_state() {
        return driver_state;
    }

    public void setDriver_state(String driver_state) {
        this.driver_state = driver_state;
    }

    public String getSys_user_id() {
        return sys_user_id;
    }

    public void setSys_user_id(String sys_user_id) {
        this.sys_user_id = sys_user_id;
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
}
