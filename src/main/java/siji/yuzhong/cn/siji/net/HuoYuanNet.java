package siji.yuzhong.cn.siji.net;

/**
 * Cargo listings: detail replies to the activity's detail(CommonRet<HuoYuanBean>), qiangDan (take
 * the order) to its qiangDan(CommonRet<Object>).
 */
public interface HuoYuanNet {
    void detail(String id);

    void qiangDan(String id, String driverId);
}
