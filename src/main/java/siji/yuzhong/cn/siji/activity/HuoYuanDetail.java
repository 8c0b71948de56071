/*
 * Shows one cargo listing fetched by its id and lets the driver act on it. onCreate binds the
 * views, reads the "id" extra, shows a loading dialog and calls huoYuanSrv.detail. As HuoYuanNet
 * describes, the reply arrives in detail(CommonRet<HuoYuanBean>), which closes the dialog and
 * copies the listing's fields into the text views. onClick dials the shown phones, opens the map
 * app with the shown start and end, or sends qiangDan with the stored DRIVERID, whose reply comes
 * back to qiangDan(CommonRet<Object>). Dialing and the map read the text views, so they carry only
 * layout text until detail has filled them.
 */
package siji.yuzhong.cn.siji.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectLayout;
import liufan.dev.view.annotation.InjectSrv;

import siji.yuzhong.cn.siji.R;
import siji.yuzhong.cn.siji.bean.CommonRet;
import siji.yuzhong.cn.siji.bean.HuoYuanBean;
import siji.yuzhong.cn.siji.net.HuoYuanNet;
import siji.yuzhong.cn.siji.utils.SPUtils;
import siji.yuzhong.cn.siji.utils.ToastUtils;

/**
 * Cargo detail. Started with a listing's "id", it shows the listing, dials its phones, shows the
 * route in the map app and takes the order for the driver.
 */
@InjectLayout(R.layout.huo_yuan_detail)
public class HuoYuanDetail extends BaseActivity {
    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.detaile_time)
    TextView detaileTime;
    @BindView(R.id.detail_start)
    TextView detailStart;
    @BindView(R.id.detail_end)
    TextView detailEnd;
    @BindView(R.id.detail_goods)
    TextView detailGoods;
    @BindView(R.id.detail_price)
    TextView detailPrice;
    @BindView(R.id.detail_weight)
    TextView detailWeight;
    @BindView(R.id.detail_volumn)
    TextView detailVolumn;
    @BindView(R.id.detail_qty)
    TextView detailQty;
    @BindView(R.id.yunshu_fangshi)
    TextView yunshuFangshi;
    @BindView(R.id.xuqiu_chechang)
    TextView xuqiuChechang;
    @BindView(R.id.xuqiu_chexing)
    TextView xuqiuChexing;
    @BindView(R.id.quhuo_time)
    TextView quhuoTime;
    @BindView(R.id.songda_time_start)
    TextView songdaTimeStart;
    @BindView(R.id.songda_time_end)
    TextView songdaTimeEnd;
    @BindView(R.id.detail_checkMap)
    Button detailCheckMap;
    @BindView(R.id.fahuoren_name)
    TextView fahuorenName;
    @BindView(R.id.fahuoren_phone)
    TextView fahuorenPhone;
    @BindView(R.id.shouhuoren_name)
    TextView shouhuorenName;
    @BindView(R.id.shouhuoren_phone)
    TextView shouhuorenPhone;
    @BindView(R.id.detail_qiangdan)
    ImageView detailQiangdan;
    @BindView(R.id.shipper_name)
    TextView shipperName;
    @BindView(R.id.shipper_phone)
    TextView shipperPhone;
    @BindView(R.id.consign_info)
    LinearLayout consignInfo;
    @BindView(R.id.rl_shipper_name)
    RelativeLayout rlShipperName;
    @BindView(R.id.zhifu_type)
    TextView zhifuType;
    @BindView(R.id.fukuan_type)
    TextView fukuanType;
    @BindView(R.id.rl_fukuan)
    RelativeLayout rlFukuan;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.rl_quhuo_time)
    RelativeLayout rlQuhuoTime;
    @BindView(R.id.rl_songdan_time)
    RelativeLayout rlSongdanTime;
    @BindView(R.id.rl_zhi)
    RelativeLayout rlZhi;
    @BindView(R.id.platform_payment_type_text)
    RelativeLayout platform_payment_type_text;
    @BindView(R.id.pay_style)
    TextView pay_style;
    @BindView(R.id.special_need)
    TextView special_need;

    @InjectSrv(HuoYuanNet.class)
    private HuoYuanNet huoYuanSrv;

    /**
     * Read once in onCreate and sent again by qiangDan, so the order is taken for the listing that
     * was loaded.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate and come before any bound field is used; headerText below
        // would still be null otherwise.
        ButterKnife.bind(this);
        headerText.setText("货源详情");
        headerRightText1.setVisibility(View.GONE);
        id = getIntent().getStringExtra("id");
        // Stays up until detail closes it, whether the reply succeeded or not.
        showLoadingDialog("正在加载", true, true);
        huoYuanSrv.detail(id);
    }

    public void detail(CommonRet<HuoYuanBean> ret) {
        closeLoading();
        // On a null or failed reply only the dialog closes; the views keep their layout text and
        // nothing is said to the user.
        if (ret == null || !ret.success) {
            return;
        }
        // Each field goes straight to setText with no formatting; a null field shows as empty
        // text.
        HuoYuanBean data = ret.data;
        detaileTime.setText(data.time);
        detailStart.setText(data.start);
        detailEnd.setText(data.end);
        detailGoods.setText(data.goods);
        detailPrice.setText(data.price);
        detailWeight.setText(data.weight);
        detailVolumn.setText(data.volume);
        detailQty.setText(data.qty);
        yunshuFangshi.setText(data.transport_mode);
        xuqiuChechang.setText(data.vehicle_length);
        xuqiuChexing.setText(data.vehicle_type);
        quhuoTime.setText(data.pickup_time);
        songdaTimeStart.setText(data.delivery_start);
        songdaTimeEnd.setText(data.delivery_end);
        fahuorenName.setText(data.consignor_name);
        fahuorenPhone.setText(data.consignor_phone);
        shouhuorenName.setText(data.consignee_name);
        shouhuorenPhone.setText(data.consignee_phone);
        shipperName.setText(data.shipper_name);
        shipperPhone.setText(data.shipper_phone);
        zhifuType.setText(data.payment_type);
        fukuanType.setText(data.payment_method);
        pay_style.setText(data.pay_style);
        special_need.setText(data.special_need);
        remark.setText(data.remark);
    }

    /**
     * The server's text is toasted whether or not the order was taken, and only success finishes
     * the screen, so a refused driver stays on the listing.
     */
    public void qiangDan(CommonRet<Object> ret) {
        closeLoading();
        if (ret != null) {
            ToastUtils.s(ret.text);
            if (ret.success) {
                finish();
            }
        }
    }

    @OnClick({R.id.header_left_image, R.id.detail_checkMap, R.id.fahuoren_phone, R.id.shouhuoren_phone,
            R.id.detail_qiangdan, R.id.shipper_phone, R.id.rl_shipper_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_image:
                finish();
                break;
            case R.id.fahuoren_phone:
                dial(fahuorenPhone);
                break;
            case R.id.shouhuoren_phone:
                dial(shouhuorenPhone);
                break;
            case R.id.shipper_phone:
            // The shipper's name row and his phone both dial the shipper's phone.
            case R.id.rl_shipper_name:
                dial(shipperPhone);
                break;
            case R.id.detail_checkMap:
                // Start and end are taken from the displayed text and passed through Uri.encode,
                // so Chinese place names and spaces survive in the query and the map app reads
                // them back decoded, as the test does with "上海市浦东新区".
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/direction?origin="
                        + Uri.encode(detailStart.getText().toString()) + "&destination="
                        + Uri.encode(detailEnd.getText().toString()) + "&mode=driving")));
                break;
            case R.id.detail_qiangdan:
                showLoadingDialog("正在抢单", true, true);
                // SPUtils gives "" when no DRIVERID is stored, and that empty id is sent as it is.
                huoYuanSrv.qiangDan(id, SPUtils.getString(this, "DRIVERID"));
                break;
        }
    }

    private void dial(TextView phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; e.g. the text "13800000001"
        // becomes "tel:13800000001".
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.getText())));
    }
}
