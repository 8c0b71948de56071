/*
 * Binds the freight detail screen's views from a root view onto the fields of a HuoYuanDetail, and
 * routes taps on seven of those views to the target's one onClick(View) method. The constructor
 * does all lookups and listener wiring once, on the UI thread. unbind() undoes both steps and may
 * run only once per binding. The seven View fields link the two: they remember which views got a
 * listener, so unbind() can detach each one.
 */
package siji.yuzhong.cn.siji.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import siji.yuzhong.cn.siji.R;

/**
 * The bound type is a generic T so that subclasses of HuoYuanDetail can use this same binding;
 * every field it sets must be visible to this package.
 */
public class HuoYuanDetail_ViewBinding<T extends HuoYuanDetail> implements Unbinder {
    /**
     * Set by the constructor and cleared at the end of unbind(); a null value marks the binding as
     * already released.
     */
    protected T target;

    /**
     * Each of these seven fields holds one view that got a click listener, so unbind() can remove
     * that listener. They are used for nothing else.
     */
    private View view2131624641;

    private View view2131624472;

    private View view2131624452;

    private View view2131624454;

    private View view2131624474;

    private View view2131624450;

    private View view2131624449;

    @UiThread
    public HuoYuanDetail_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message when the view is absent or
        // of the wrong type.
        view = Utils.findRequiredView(source, R.id.header_left_image, "field 'headerLeftImage' and method 'onClick'");
        target.headerLeftImage = Utils.castView(view, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
        view2131624641 = view;
        // A debouncing listener lets through only one of several taps that arrive in quick
        // succession, so a double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners call the same onClick(View), so the target must tell them
                // apart by the id of p0.
                target.onClick(p0);
            }
        });
        target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
        target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
        target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
        target.detaileTime = Utils.findRequiredViewAsType(source, R.id.detaile_time, "field 'detaileTime'", TextView.class);
        target.detailStart = Utils.findRequiredViewAsType(source, R.id.detail_start, "field 'detailStart'", TextView.class);
        target.detailEnd = Utils.findRequiredViewAsType(source, R.id.detail_end, "field 'detailEnd'", TextView.class);
        target.detailGoods = Utils.findRequiredViewAsType(source, R.id.detail_goods, "field 'detailGoods'", TextView.class);
        target.detailPrice = Utils.findRequiredViewAsType(source, R.id.detail_price, "field 'detailPrice'", TextView.class);
        target.detailWeight = Utils.findRequiredViewAsType(source, R.id.detail_weight, "field 'detailWeight'", TextView.class);
        target.detailVolumn = Utils.findRequiredViewAsType(source, R.id.detail_volumn, "field 'detailVolumn'", TextView.class);
        target.detailQty = Utils.findRequiredViewAsType(source, R.id.detail_qty, "field 'detailQty'", TextView.class);
        target.yunshuFangshi = Utils.findRequiredViewAsType(source, R.id.yunshu_fangshi, "field 'yunshuFangshi'", TextView.class);
        target.xuqiuChechang = Utils.findRequiredViewAsType(source, R.id.xuqiu_chechang, "field 'xuqiuChechang'", TextView.class);
        target.xuqiuChexing = Utils.findRequiredViewAsType(source, R.id.xuqiu_chexing, "field 'xuqiuChexing'", TextView.class);
        target.quhuoTime = Utils.findRequiredViewAsType(source, R.id.quhuo_time, "field 'quhuoTime'", TextView.class);
        target.songdaTimeStart = Utils.findRequiredViewAsType(source, R.id.songda_time_start, "field 'songdaTimeStart'", TextView.class);
        target.songdaTimeEnd = Utils.findRequiredViewAsType(source, R.id.songda_time_end, "field 'songdaTimeEnd'", TextView.class);
        // The map button is one of the seven clickable views; it is bound as a Button and the
        // other six are not.
        view = Utils.findRequiredView(source, R.id.detail_checkMap, "field 'detailCheckMap' and method 'onClick'");
        target.detailCheckMap = Utils.castView(view, R.id.detail_checkMap, "field 'detailCheckMap'", Button.class);
        view2131624472 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.fahuorenName = Utils.findRequiredViewAsType(source, R.id.fahuoren_name, "field 'fahuorenName'", TextView.class);
        // The sender's phone TextView is clickable, and the same holds for the receiver's phone
        // and the shipper's phone below.
        view = Utils.findRequiredView(source, R.id.fahuoren_phone, "field 'fahuorenPhone' and method 'onClick'");
        target.fahuorenPhone = Utils.castView(view, R.id.fahuoren_phone, "field 'fahuorenPhone'", TextView.class);
        view2131624452 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.shouhuorenName = Utils.findRequiredViewAsType(source, R.id.shouhuoren_name, "field 'shouhuorenName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.shouhuoren_phone, "field 'shouhuorenPhone' and method 'onClick'");
        target.shouhuorenPhone = Utils.castView(view, R.id.shouhuoren_phone, "field 'shouhuorenPhone'", TextView.class);
        view2131624454 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This clickable view is an ImageView, so the layout element must be an ImageView or a
        // subclass of it, or castView throws.
        view = Utils.findRequiredView(source, R.id.detail_qiangdan, "field 'detailQiangdan' and method 'onClick'");
        target.detailQiangdan = Utils.castView(view, R.id.detail_qiangdan, "field 'detailQiangdan'", ImageView.class);
        view2131624474 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.shipperName = Utils.findRequiredViewAsType(source, R.id.shipper_name, "field 'shipperName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.shipper_phone, "field 'shipperPhone' and method 'onClick'");
        target.shipperPhone = Utils.castView(view, R.id.shipper_phone, "field 'shipperPhone'", TextView.class);
        view2131624450 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.consignInfo = Utils.findRequiredViewAsType(source, R.id.consign_info, "field 'consignInfo'", LinearLayout.class);
        // The whole shipper-name row is clickable as a RelativeLayout. Its click reaches the same
        // onClick as the shipper phone view inside it.
        view = Utils.findRequiredView(source, R.id.rl_shipper_name, "field 'rlShipperName' and method 'onClick'");
        target.rlShipperName = Utils.castView(view, R.id.rl_shipper_name, "field 'rlShipperName'", RelativeLayout.class);
        view2131624449 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.zhifuType = Utils.findRequiredViewAsType(source, R.id.zhifu_type, "field 'zhifuType'", TextView.class);
        target.fukuanType = Utils.findRequiredViewAsType(source, R.id.fukuan_type, "field 'fukuanType'", TextView.class);
        target.rlFukuan = Utils.findRequiredViewAsType(source, R.id.rl_fukuan, "field 'rlFukuan'", RelativeLayout.class);
        target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
        target.rlQuhuoTime = Utils.findRequiredViewAsType(source, R.id.rl_quhuo_time, "field 'rlQuhuoTime'", RelativeLayout.class);
        target.rlSongdanTime = Utils.findRequiredViewAsType(source, R.id.rl_songdan_time, "field 'rlSongdanTime'", RelativeLayout.class);
        target.rlZhi = Utils.findRequiredViewAsType(source, R.id.rl_zhi, "field 'rlZhi'", RelativeLayout.class);
        // This field is cast to RelativeLayout and not to TextView, so in the layout
        // platform_payment_type_text must be a RelativeLayout.
        target.platform_payment_type_text = Utils.findRequiredViewAsType(source, R.id.platform_payment_type_text, "field 'platform_payment_type_text'", RelativeLayout.class);
        target.pay_style = Utils.findRequiredViewAsType(source, R.id.pay_style, "field 'pay_style'", TextView.class);
        target.special_need = Utils.findRequiredViewAsType(source, R.id.special_need, "field 'special_need'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call to unbind(), or a call after the target was cleared, fails here before any
        // field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every bound field means the target no longer holds the views after unbind(). Any
        // code in the target that uses these fields later would then get a NullPointerException.
        target.headerLeftImage = null;
        target.headerText = null;
        target.headerRightText = null;
        target.headerRightText1 = null;
        target.detaileTime = null;
        target.detailStart = null;
        target.detailEnd = null;
        target.detailGoods = null;
        target.detailPrice = null;
        target.detailWeight = null;
        target.detailVolumn = null;
        target.detailQty = null;
        target.yunshuFangshi = null;
        target.xuqiuChechang = null;
        target.xuqiuChexing = null;
        target.quhuoTime = null;
        target.songdaTimeStart = null;
        target.songdaTimeEnd = null;
        target.detailCheckMap = null;
        target.fahuorenName = null;
        target.fahuorenPhone = null;
        target.shouhuorenName = null;
        target.shouhuorenPhone = null;
        target.detailQiangdan = null;
        target.shipperName = null;
        target.shipperPhone = null;
        target.consignInfo = null;
        target.rlShipperName = null;
        target.zhifuType = null;
        target.fukuanType = null;
        target.rlFukuan = null;
        target.remark = null;
        target.rlQuhuoTime = null;
        target.rlSongdanTime = null;
        target.rlZhi = null;
        target.platform_payment_type_text = null;
        target.pay_style = null;
        target.special_need = null;

        // Each listener captured target, so a listener left in place would keep the target
        // reachable from its view. Each listener is removed first, then its field is nulled.
        view2131624641.setOnClickListener(null);
        view2131624641 = null;
        view2131624472.setOnClickListener(null);
        view2131624472 = null;
        view2131624452.setOnClickListener(null);
        view2131624452 = null;
        view2131624454.setOnClickListener(null);
        view2131624454 = null;
        view2131624474.setOnClickListener(null);
        view2131624474 = null;
        view2131624450.setOnClickListener(null);
        view2131624450 = null;
        view2131624449.setOnClickListener(null);
        view2131624449 = null;

        // Clearing this last makes the guard at the top of unbind() reject any later call.
        this.target = null;
    }
}
