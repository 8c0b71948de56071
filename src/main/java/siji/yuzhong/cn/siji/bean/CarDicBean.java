/*
 * Groups three lists of DicBean entries, for vehicle length, style and type. The class declares no
 * constructor, so every list starts null until its setter runs, and each getter returns the very
 * list that was stored, not a copy.
 */
package siji.yuzhong.cn.siji.bean;

import java.util.List;

public class CarDicBean {
    private List<DicBean> vehicleLength;
    private List<DicBean> vehicleStyle;
    private List<DicBean> vehicleType;

    public void setVehicleLength(List<DicBean> vehicleLength) {
        this.vehicleLength = vehicleLength;
    }

    public List<DicBean> getVehicleLength() {
        return vehicleLength;
    }

    public void setVehicleType(List<DicBean> vehicleType) {
        this.vehicleType = vehicleType;
    }

    public List<DicBean> getVehicleType() {
        return vehicleType;
    }

    public List<DicBean> getVehicleStyle() {
        return vehicleStyle;
    }

    public void setVehicleStyle(List<DicBean> vehicleStyle) {
        this.vehicleStyle = vehicleStyle;
    }
}
