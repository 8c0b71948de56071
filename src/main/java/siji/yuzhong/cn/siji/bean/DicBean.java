package siji.yuzhong.cn.siji.bean;

/**
 * One dictionary entry: the key that is stored and sent, and the label that is shown.
 */
public class DicBean {
    private String itemKey;
    private String itemValue;

    public String getItemKey() {
        return itemKey;
    }

    public String getItemValue() {
        return itemValue;
    }
}
