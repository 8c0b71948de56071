/*
 * Pairs a button name with a status string; the only constructor requires both values, and the
 * setters can later replace either, so instances are mutable.
 */
package siji.yuzhong.cn.siji.bean;

public class BtnFlowLayoutBean {
    private String btnName;
    private String btnStatus;

    public BtnFlowLayoutBean(String btnName, String btnStatus) {
        this.btnName = btnName;
        this.btnStatus = btnStatus;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    public void setBtnStatus(String btnStatus) {
        this.btnStatus = btnStatus;
    }

    public String getBtnName() {
        return btnName;
    }

    public String getBtnStatus() {
        return btnStatus;
    }
}
