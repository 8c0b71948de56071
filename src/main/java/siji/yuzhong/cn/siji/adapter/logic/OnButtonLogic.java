/*
 * Declares three button callbacks: one takes a whole DriverOrderListBean, the other two take an
 * order ID.
 */
package siji.yuzhong.cn.siji.adapter.logic;

import siji.yuzhong.cn.siji.bean.DriverOrderListBean;

public interface OnButtonLogic {
    /**
     * 我要取货
     */
    void onQuHuo(DriverOrderListBean driverOrderListBean);
    void onShouHuo(String orderId);
    void onPingjia(String orderId,String Score);

}
