package siji.yuzhong.cn.siji.bean;

/**
 * A driver's order, as OnButtonLogic hands it on; nothing reads its fields yet.
 */
public class DriverOrderListBean {
}
