package siji.yuzhong.cn.siji.bean;

/**
 * The server's reply to a vehicle certification: whether it was saved, and its message.
 */
public class CarRenzhengBean {
    private boolean success;
    private String text;

    public boolean isSuccess() {
        return success;
    }

    public String getText() {
        return text;
    }
}
