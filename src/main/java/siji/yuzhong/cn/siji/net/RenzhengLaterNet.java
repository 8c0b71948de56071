package siji.yuzhong.cn.siji.net;

/**
 * The driver's certification record; the reply goes to the activity's query(CommonRet<DriveInfosBean>).
 */
public interface RenzhengLaterNet {
    void query(String driverId);
}
