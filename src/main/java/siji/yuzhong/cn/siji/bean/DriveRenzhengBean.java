/*
 * Carries just an approval state and a vehicle ID, both strings that stay null until their setters
 * run and are replaced wholesale.
 */
package siji.yuzhong.cn.siji.bean;

public class DriveRenzhengBean {
    private String approve_state;
    private String vehicle_id;

    public String getApprove_state() {
        return approve_state;
    }

    public void setApprove_state(String approve_state) {
        this.approve_state = approve_state;
    }

    public String getVehicle_id() {
        return vehicle_id;
    }

    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }
}
