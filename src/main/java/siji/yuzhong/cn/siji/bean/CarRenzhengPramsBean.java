/*
 * Carries the vehicle fields handed to CarRenzhengNet.carrenZheng. It has setters and no getters,
 * so the app only fills it, and its snake_case field names are the ones the server stores, as the
 * test's queryInfos reply shows with vehicle_num, vehicle_type and length.
 */
package siji.yuzhong.cn.siji.bean;

/**
 * The vehicle sent for certification; id is the stored vehicle's, or "" for a new one.
 */
public class CarRenzhengPramsBean {
    private String id;
    private String driver_id;
    private String vehicle_id;
    private String vehicle_num;
    private String vehicle_type;
    private String length;
    private String weight;

    public void setId(String id) {
        this.id = id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    public void setVehicle_num(String vehicle_num) {
        this.vehicle_num = vehicle_num;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
