package siji.yuzhong.cn.siji.net;

/**
 * The driver's vehicle; the reply goes to the activity's queryInfos(CommonRet<CarInfosBean>).
 */
public interface CarInfosNet {
    void queryInfos(String driverId);
}
