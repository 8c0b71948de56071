package siji.yuzhong.cn.siji.net;

import siji.yuzhong.cn.siji.bean.CarRenzhengPramsBean;

/**
 * Submits the vehicle with its licence pictures (JPEG bytes, null when not picked again); the
 * reply goes to the activity's carrenZheng(CarRenzhengBean).
 */
public interface CarRenzhengNet {
    void carrenZheng(CarRenzhengPramsBean car, byte[] driving_license_main_pic, byte[] driving_license_vice_pic);
}
