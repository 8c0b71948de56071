/*
 * Binds the header views, the address box and the result list onto an InputAddressActivity, and
 * sends taps on the header's left image to the activity's no-argument onClick(). unbind() nulls
 * those fields, removes the one listener, and may run only once.
 */
package siji.yuzhong.cn.siji.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import siji.yuzhong.cn.siji.R;

public class InputAddressActivity_ViewBinding<T extends InputAddressActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the only view that gets a listener here, so unbind() can detach it.
     */
    private View view2131624641;

    @UiThread
    public InputAddressActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.header_left_image, "field 'headerLeftImage' and method 'onClick'");
        target.headerLeftImage = Utils.castView(view, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
        view2131624641 = view;
        // A debouncing listener lets through only one of several taps that arrive in quick
        // succession, so a double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onClick takes no argument here, so the tapped view is not passed to the
                // activity.
                target.onClick();
            }
        });
        target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
        target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
        target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
        target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
        // This is the framework's list id, so the layout must declare the ListView with
        // @android:id/list.
        target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind() throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.headerLeftImage = null;
        target.headerText = null;
        target.headerRightText = null;
        target.headerRightText1 = null;
        target.edAddress = null;
        target.list = null;

        view2131624641.setOnClickListener(null);
        view2131624641 = null;

        this.target = null;
    }
}
