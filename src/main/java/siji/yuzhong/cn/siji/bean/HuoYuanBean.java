/*
 * Every value is a String, including price, weights and times, so HuoYuanDetail hands each one to
 * setText as it came; e.g. price "2800" and vehicle_length "9.6米" reach the screen unchanged.
 */
package siji.yuzhong.cn.siji.bean;

/**
 * A cargo listing as HuoYuanDetail shows it. Public fields without accessors, like CommonRet.
 */
public class HuoYuanBean {
    public String time;
    public String start;
    public String end;
    public String goods;
    public String price;
    public String weight;
    public String volume;
    public String qty;
    public String transport_mode;
    public String vehicle_length;
    public String vehicle_type;
    public String pickup_time;
    /**
     * delivery_start and delivery_end bound the delivery window, shown in songda_time_start and
     * songda_time_end.
     */
    public String delivery_start;
    public String delivery_end;
    public String consignor_name;
    public String consignor_phone;
    public String consignee_name;
    public String consignee_phone;
    public String shipper_name;
    public String shipper_phone;
    public String payment_type;
    public String payment_method;
    public String pay_style;
    public String special_need;
    public String remark;
}
