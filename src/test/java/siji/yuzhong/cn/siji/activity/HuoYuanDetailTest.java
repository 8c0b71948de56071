/*
 * Exercises HuoYuanDetail against the AppServer that ScreenTest starts, always opening listing
 * "h1" with a chosen DRIVERID. One test checks the shown fields, the dial and map intents started
 * by taps, and the back button; the other takes the order as driver "d1" and then checks that
 * driver "d2" is refused and stays on the screen.
 */
package siji.yuzhong.cn.siji.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import siji.yuzhong.cn.siji.R;
import siji.yuzhong.cn.siji.ScreenTest;
import siji.yuzhong.cn.siji.utils.SPUtils;

public class HuoYuanDetailTest extends ScreenTest {
    private HuoYuanDetail open(String driverId) throws Exception {
        SPUtils.put(app, "DRIVERID", driverId);
        HuoYuanDetail screen = Robolectric.buildActivity(HuoYuanDetail.class, new Intent().putExtra("id", "h1")).setup().get();
        // Returns only once no dialog is showing, so the listing's fields have been filled.
        waitFor(() -> !loading());
        return screen;
    }

    private static String text(HuoYuanDetail screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the view, then lets ButterKnife's debounce let the next tap through. */
    private static Intent tap(HuoYuanDetail screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Gives the intent the tap started, or null when it started none.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void showsTheListingDialsItsPhonesAndBackCloses() throws Exception {
        HuoYuanDetail screen = open("d1");
        assertEquals("南京市玄武区", text(screen, R.id.detail_start));
        assertEquals("上海市浦东新区", text(screen, R.id.detail_end));
        assertEquals("2800", text(screen, R.id.detail_price));
        assertEquals("9.6米", text(screen, R.id.xuqiu_chechang));
        assertEquals("2026-12-19 18:00", text(screen, R.id.songda_time_end));
        assertEquals("李收货", text(screen, R.id.shouhuoren_name));
        assertEquals("到付", text(screen, R.id.fukuan_type));
        assertEquals("轻拿轻放", text(screen, R.id.remark));

        Intent dial = tap(screen, R.id.fahuoren_phone);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
        assertEquals("tel:13800000002", tap(screen, R.id.shouhuoren_phone).getDataString());
        // Tapping the shipper's name row dials the shipper's phone.
        assertEquals("tel:13800000003", tap(screen, R.id.rl_shipper_name).getDataString());
        Intent map = tap(screen, R.id.detail_checkMap);
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // getQueryParameter decodes the value, so the encoded place name must come back exactly as
        // shown.
        assertTrue(map.getData().getQueryParameter("destination").equals("上海市浦东新区"));

        tap(screen, R.id.header_left_image);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void orderIsTakenOnceThenRefused() throws Exception {
        HuoYuanDetail first = open("d1");
        // The first driver takes the order; success shows as the screen finishing with the
        // server's toast.
        tap(first, R.id.detail_qiangdan);
        waitFor(first::isFinishing);
        assertEquals("抢单成功", ShadowToast.getTextOfLatestToast());

        HuoYuanDetail second = open("d2");
        // The same listing is now refused for the second driver: the dialog closes, the refusal is
        // toasted, and the screen stays open.
        tap(second, R.id.detail_qiangdan);
        waitFor(() -> !loading());
        assertEquals("该货源已被抢", ShadowToast.getTextOfLatestToast());
        assertFalse(second.isFinishing());
    }
}
