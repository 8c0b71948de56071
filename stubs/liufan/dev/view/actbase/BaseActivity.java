package liufan.dev.view.actbase;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import liufan.dev.view.annotation.InjectLayout;
import liufan.dev.view.annotation.InjectSrv;

import siji.yuzhong.cn.siji.utils.SPUtils;

/**
 * Stand-in for the liufan.dev.view framework's base activity, which no registry serves.
 * onCreate sets the @InjectLayout content view and gives each @InjectSrv field a service: a call
 * of its method m posts the arguments, as a JSON object keyed by parameter names, to the app's
 * server at SPUtils.getServerUrl + m off the main thread, then hands the reply, parsed into the
 * parameter type of this activity's public method m, to that method on the main thread. A request
 * that fails hands it null.
 */
public class BaseActivity extends Activity {
    private static final Gson GSON = new Gson();
    private ProgressDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InjectLayout layout = getClass().getAnnotation(InjectLayout.class);
        if (layout != null) {
            setContentView(layout.value());
        }
        for (Field field : getClass().getDeclaredFields()) {
            InjectSrv srv = field.getAnnotation(InjectSrv.class);
            if (srv != null) {
                field.setAccessible(true);
                try {
                    field.set(this, Proxy.newProxyInstance(srv.value().getClassLoader(),
                            new Class<?>[]{srv.value()}, new Service()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    public void showLoadingDialog(String text, boolean cancelable, boolean cancelOnTouchOutside) {
        closeLoading();
        loading = ProgressDialog.show(this, null, text, true, cancelable);
        loading.setCanceledOnTouchOutside(cancelOnTouchOutside);
    }

    public void closeLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    private class Service implements InvocationHandler {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            JsonObject body = new JsonObject();
            Parameter[] parameters = method.getParameters();
            for (int i = 0; i < parameters.length; i++) {
                body.add(parameters[i].getName(), GSON.toJsonTree(args[i]));
            }
            Method reply = null;
            for (Method m : BaseActivity.this.getClass().getMethods()) {
                if (m.getName().equals(method.getName()) && m.getParameterTypes().length == 1) {
                    reply = m;
                }
            }
            final String url = SPUtils.getServerUrl(BaseActivity.this) + method.getName();
            final String json = body.toString();
            final Method target = reply;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Object result = post(url, json, target.getGenericParameterTypes()[0]);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                target.invoke(BaseActivity.this, result);
                            } catch (ReflectiveOperationException e) {
                                throw new IllegalStateException(e);
                            }
                        }
                    });
                }
            }).start();
            return null;
        }
    }

    private static Object post(String url, String json, Type type) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(json.getBytes(StandardCharsets.UTF_8));
            out.close();
            Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8);
            try {
                return GSON.fromJson(in, type);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
