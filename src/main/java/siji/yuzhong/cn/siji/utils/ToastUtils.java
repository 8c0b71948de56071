/*
 * Shows short toasts; the one-argument form uses App.instance, so it works only after App.onCreate
 * has run.
 */
package siji.yuzhong.cn.siji.utils;

import android.content.Context;
import android.widget.Toast;

import siji.yuzhong.cn.siji.App;

public class ToastUtils {
    public static void s(String text) {
        s(App.instance, text);
    }

    public static void s(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
