package siji.yuzhong.cn.siji.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The app's preferences: the values login leaves (DRIVERID, APPROVE_STATE, ...) and SERVER_URL.
 */
public class SPUtils {
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("siji", Context.MODE_PRIVATE);
    }

    /** The stored text, or "" when unset. */
    public static String getString(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public static void put(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static void putJson(Context context, String key, Object value) {
        put(context, key, new Gson().toJson(value));
    }

    /** The server's address: the SERVER_URL setting, or the app's own address when it is empty. */
    public static String getServerUrl(Context context) {
        String url = getString(context, "SERVER_URL");
        return url.equals("") ? "http://203.0.113.10/" : url;
    }
}
