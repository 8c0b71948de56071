/*
 * Robolectric tests of the driver certification screen, run against the server the base test
 * provides. A full submission is stored awaiting review, and reopening the screen for the same
 * driver shows the saved data with the form locked. An empty name or a bad ID number sends
 * nothing, the no_update extra hides submit, and a draft survives when the server has no record of
 * the driver. Each test that opens the screen first sets the driver id and an approval state of
 * "1" in SPUtils and waits for loading to end. The last test checks the ID-number rules directly.
 */
package siji.yuzhong.cn.siji.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import siji.yuzhong.cn.siji.R;
import siji.yuzhong.cn.siji.ScreenTest;
import siji.yuzhong.cn.siji.utils.ExLinearLayout;
import siji.yuzhong.cn.siji.utils.IdcardValidator;
import siji.yuzhong.cn.siji.utils.SPUtils;

public class MyTestActivityTest extends ScreenTest {
    /**
     * One view for each of the seven picture fields that the stored record is later checked for;
     * each is filled from the chooser's first entry.
     */
    private static final int[] PICTURES = {R.id.real_img, R.id.idcard_front, R.id.idcard_verso, R.id.drive_front,
            R.id.drive_verso, R.id.car_run_front, R.id.car_run_veosn};

    /**
     * The driver id and approval state are stored before the build, so they are in place when the
     * screen is created. The wait lets the screen's first request finish before the test types
     * anything.
     */
    private ActivityController<MyTestActivity> open(String driverId) throws Exception {
        SPUtils.put(app, "DRIVERID", driverId);
        SPUtils.put(app, "APPROVE_STATE", "1");
        ActivityController<MyTestActivity> controller = Robolectric.buildActivity(MyTestActivity.class).setup();
        waitFor(() -> !loading());
        return controller;
    }

    private static void type(MyTestActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(MyTestActivity screen, int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void submittedCertificationAwaitsReviewAndLocksTheForm() throws Exception {
        MyTestActivity screen = open("d1").get();
        type(screen, R.id.real_name, "张三");
        // Choosing women is what the server later holds as driver_sex "0".
        screen.findViewById(R.id.women).performClick();
        type(screen, R.id.idcard_number, "11010519491231002X");
        type(screen, R.id.et_address, "中山路1号");
        type(screen, R.id.vehicle_num, "苏A12345");
        type(screen, R.id.vehicle_length, "6.8");
        type(screen, R.id.vehicle_weight, "10");
        // Spinner entry 1 becomes vehicle_type "2" on the server.
        select(screen.findViewById(R.id.spinner1), 1);
        for (int picture : PICTURES) {
            choose(screen, screen.findViewById(picture), 0);
        }
        // This pick ends up as area_id "320102", which the reopened screen shows as "江苏省南京市玄武区".
        choose(screen, screen.findViewById(R.id.address_max), 0, 0, 0);
        screen.findViewById(R.id.my_commit).performClick();
        // The submission runs asynchronously, and the screen finishes only after the reply
        // arrives.
        waitFor(screen::isFinishing);

        assertEquals("司机认证成功", ShadowToast.getTextOfLatestToast());
        // The local approval state moves from "1" to "2", matching the record's pending-review
        // state.
        assertEquals("2", SPUtils.getString(app, "APPROVE_STATE"));
        JsonObject args = new JsonObject();
        args.addProperty("driverId", "d1");
        JsonObject held = server.call("query", args).getAsJsonObject("data");
        // The vehicle id kept on the device must be the one the server gave the new vehicle.
        assertEquals(SPUtils.getString(app, "VEHICLE_ID"), held.get("vehicle_id").getAsString());
        assertEquals("2", held.get("approve_state").getAsString());
        assertEquals("0", held.get("driver_sex").getAsString());
        assertEquals("320102", held.get("area_id").getAsString());
        assertEquals("2", held.get("vehicle_type").getAsString());
        for (String picture : new String[]{"real_pic", "id_card_front_pic", "id_card_reverse_pic", "driving_licence_front",
                "driving_licence_reverse", "driving_license_main_pic", "driving_license_vice_pic"}) {
            // Each picture was sent as data and stored by the server under a pic/ path.
            assertTrue(picture, held.get(picture).getAsString().startsWith("pic/"));
        }

        // Reopening for the same driver loads the stored record back into the form.
        MyTestActivity again = open("d1").get();
        assertEquals("张三", text(again, R.id.real_name));
        assertEquals("江苏省南京市玄武区", text(again, R.id.address));
        assertEquals("苏A12345", text(again, R.id.vehicle_num));
        // A record awaiting review locks the form: submit is hidden, and the container takes every
        // touch from the first ACTION_DOWN, so its fields get none.
        assertEquals(View.GONE, again.findViewById(R.id.my_commit).getVisibility());
        long now = SystemClock.uptimeMillis();
        assertTrue(((ExLinearLayout) again.findViewById(R.id.innerContainer))
                .onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        ImageView realImg = again.findViewById(R.id.real_img);
        // The saved photo comes back through Glide from its stored path, so the test waits for the
        // bitmap to appear.
        waitFor(() -> realImg.getDrawable() instanceof GlideBitmapDrawable);
    }

    @Test
    public void emptyNameOrWrongIdNumberSendsNothing() throws Exception {
        MyTestActivity screen = open("d1").get();
        // The name is checked first, so an empty form reports only the missing driver.
        screen.findViewById(R.id.my_commit).performClick();
        assertEquals("司机不能为空", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.real_name, "张三");
        // The same digits as the valid number, but ending in 1 instead of X.
        type(screen, R.id.idcard_number, "110105194912310021");
        screen.findViewById(R.id.my_commit).performClick();
        assertEquals("身份证号码不正确", ShadowToast.getTextOfLatestToast());
        // No request was started and the screen stays open.
        assertFalse(loading());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void noUpdateHidesSubmit() throws Exception {
        Intent intent = new Intent().putExtra("no_update", "1");
        MyTestActivity screen = Robolectric.buildActivity(MyTestActivity.class, intent).setup().get();
        assertEquals(View.GONE, screen.findViewById(R.id.my_commit).getVisibility());
    }

    @Test
    public void draftLeftInStateOneIsShownWhenServerHasNoRecord() throws Exception {
        // The server has no record for "unknown", so the screen has only what was entered locally.
        ActivityController<MyTestActivity> controller = open("unknown");
        MyTestActivity screen = controller.get();
        type(screen, R.id.real_name, "李四");
        screen.findViewById(R.id.men).performClick();
        type(screen, R.id.idcard_number, "11010519491231002X");
        choose(screen, screen.findViewById(R.id.real_img), 0);
        // Closing the screen completely must keep the unsent draft for the next opening.
        controller.pause().stop().destroy();

        MyTestActivity again = open("unknown").get();
        assertEquals("李四", text(again, R.id.real_name));
        assertEquals("11010519491231002X", text(again, R.id.idcard_number));
        assertTrue(((RadioButton) again.findViewById(R.id.men)).isChecked());
        assertTrue(((ImageView) again.findViewById(R.id.real_img)).getDrawable() != null);
    }

    @Test
    public void idNumberRules() {
        IdcardValidator validator = new IdcardValidator();
        // Both an upper-case and a lower-case final X are accepted.
        assertTrue(validator.isValidatedAllIdcard("11010519491231002X"));
        assertTrue(validator.isValidatedAllIdcard("11010519491231002x"));
        // A 15-digit number is accepted, but not one dated month 13.
        assertTrue(validator.isValidatedAllIdcard("110105491231002"));
        assertFalse(validator.isValidatedAllIdcard("110105491331002"));
        // An 18-digit number dated 30 February and a 16-digit number are both rejected.
        assertFalse(validator.isValidatedAllIdcard("110105194902300028"));
        assertFalse(validator.isValidatedAllIdcard("1101051949123100"));
    }
}
