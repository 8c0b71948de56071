package siji.yuzhong.cn.siji.net;

/**
 * The vehicle dictionary; the reply goes to the activity's form(CommonRet<CarDicBean>).
 */
public interface CarDicNet {
    void form();
}
