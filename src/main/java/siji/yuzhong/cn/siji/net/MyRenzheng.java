package siji.yuzhong.cn.siji.net;

/**
 * Submits the driver's certification with his vehicle; the reply goes to the activity's
 * saveDriverApproveAndCar(CommonRet<DriveRenzhengBean>). Pictures are JPEG bytes, null when not
 * picked again.
 */
public interface MyRenzheng {
    void saveDriverApproveAndCar(String driverId, String approve_id, String driver_name, String driver_sex,
                                 String area_id, String address_info, byte[] real_pic, String id_card,
                                 byte[] id_card_front_pic, byte[] id_card_reverse_pic, String driving_licence,
                                 byte[] driving_licence_front, byte[] driving_licence_reverse, String vehicle_id,
                                 String vehicle_num, String vehicle_type, String length, String weight,
                                 byte[] driving_license_main_pic, byte[] driving_license_vice_pic);
}
