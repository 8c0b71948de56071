package siji.yuzhong.cn.siji;

import android.app.Application;

/**
 * Keeps the application context for code that has none at hand, such as ToastUtils.s(String).
 */
public class App extends Application {
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
