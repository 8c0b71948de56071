package siji.yuzhong.cn.siji;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import server.AppServer;
import siji.yuzhong.cn.siji.utils.SPUtils;

/**
 * Runs each test against a fresh server stand-in that SERVER_URL points at, with one picture on
 * the device for the picker to offer.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    protected AppServer server;
    protected Context app;

    @Before
    public void startServer() throws Exception {
        server = new AppServer(0);
        app = RuntimeEnvironment.getApplication();
        SPUtils.put(app, "SERVER_URL", server.url());
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", new File(pictures, "photo.png"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, as the server's replies come in. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.call());
    }

    protected static boolean loading() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    /** Selects the spinner's entry as a tap does: the next layout pass reports it to the listener. */
    protected static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Taps the view that opens a list screen for a result (the picture picker, the area picker),
     * taps the given rows there and hands its result back to the screen.
     */
    @SuppressWarnings("unchecked")
    protected static void choose(Activity screen, View opener, int... rows) throws Exception {
        opener.performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(request.intent.getComponent().getClassName());
        ListActivity list = (ListActivity) Robolectric.buildActivity(type, request.intent).setup().get();
        for (int row : rows) {
            shadowOf(list.getListView()).performItemClick(row);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(screen).receiveResult(request.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
