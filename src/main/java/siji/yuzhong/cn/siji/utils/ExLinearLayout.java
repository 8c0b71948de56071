package siji.yuzhong.cn.siji.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * A LinearLayout that can keep touches from its children: after canTouch(false) it takes every
 * touch for itself and lets none through.
 */
public class ExLinearLayout extends LinearLayout {
    private boolean touchable = true;

    public ExLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void canTouch(boolean touchable) {
        this.touchable = touchable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !touchable || super.onInterceptTouchEvent(ev);
    }
}
