/*
 * Exercises CarRenzheng against the AppServer that ScreenTest starts. Each test opens the screen
 * with DRIVERID "d2" and waits until no dialog is showing, then fills fields, picks spinner
 * entries and pictures, and checks what reaches the server or the screen. One test saves a new
 * vehicle and opens a fresh screen to see the stored values come back. The others cover an empty
 * plate, a submit after the server stops, the read-only "no_update" mode, and opening with no
 * server at all.
 */
package siji.yuzhong.cn.siji.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import siji.yuzhong.cn.siji.R;
import siji.yuzhong.cn.siji.ScreenTest;
import siji.yuzhong.cn.siji.utils.SPUtils;

public class CarRenzhengTest extends ScreenTest {
    private CarRenzheng open(Intent intent) throws Exception {
        SPUtils.put(app, "DRIVERID", "d2");
        CarRenzheng screen = Robolectric.buildActivity(CarRenzheng.class, intent).setup().get();
        // Returns only once no dialog is showing, so each test starts after the screen's first
        // replies have been handled.
        waitFor(() -> !loading());
        return screen;
    }

    private static EditText field(CarRenzheng screen, int id) {
        return screen.findViewById(id);
    }

    @Test
    public void newVehicleIsSavedAndShownAgainWithTypePreselected() throws Exception {
        CarRenzheng screen = open(new Intent());
        field(screen, R.id.car_plate).setText("苏A54321");
        field(screen, R.id.car_truck).setText("12");
        field(screen, R.id.car_length).setText("9.6");
        // Position 2 of spinner1 and position 1 of spinner2 are expected below to arrive as
        // vehicle_type "3" and length "6.8", so the stored length comes from the spinner entry,
        // not the "9.6" typed into car_length.
        select(screen.findViewById(R.id.spinner1), 2);
        select(screen.findViewById(R.id.spinner2), 1);
        // Opens the picture list, taps row 0 (the one photo ScreenTest writes) and hands the pick
        // back to the screen.
        choose(screen, screen.findViewById(R.id.car_run_front), 0);
        choose(screen, screen.findViewById(R.id.car_run_veosn), 0);
        screen.findViewById(R.id.my_commit).performClick();
        // A successful save is seen as the screen finishing, followed by the server's toast.
        waitFor(screen::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        JsonObject args = new JsonObject();
        args.addProperty("driverId", "d2");
        // Reads the vehicle back through the server's own queryInfos, as the screen would.
        JsonObject held = server.call("queryInfos", args).getAsJsonObject("data");
        assertEquals("苏A54321", held.get("vehicle_num").getAsString());
        assertEquals("3", held.get("vehicle_type").getAsString());
        assertEquals("6.8", held.get("length").getAsString());
        // The uploaded vice licence picture is stored and referenced under a "pic/" path.
        assertTrue(held.get("driving_license_vice_pic").getAsString().startsWith("pic/"));

        // A freshly built screen must fill the form back in from the server: plate, text field and
        // both spinner positions.
        CarRenzheng again = open(new Intent());
        assertEquals("苏A54321", field(again, R.id.car_plate).getText().toString());
        assertEquals("12", field(again, R.id.car_truck).getText().toString());
        assertEquals(2, ((Spinner) again.findViewById(R.id.spinner1)).getSelectedItemPosition());
        assertEquals(1, ((Spinner) again.findViewById(R.id.spinner2)).getSelectedItemPosition());
        ImageView front = again.findViewById(R.id.car_run_front);
        // The front picture loads asynchronously through Glide, so the test waits until the image
        // view holds its bitmap drawable.
        waitFor(() -> front.getDrawable() instanceof GlideBitmapDrawable);
    }

    @Test
    public void emptyPlateSendsNothing() throws Exception {
        CarRenzheng screen = open(new Intent());
        field(screen, R.id.car_truck).setText("12");
        screen.findViewById(R.id.my_commit).performClick();
        // The validation toast, with no dialog showing, shows that nothing was sent.
        assertEquals("不能为空哦", ShadowToast.getTextOfLatestToast());
        assertFalse(loading());
    }

    @Test
    public void failedSubmitClosesTheLoadingDialogAndKeepsTheForm() throws Exception {
        CarRenzheng screen = open(new Intent());
        field(screen, R.id.car_plate).setText("苏A54321");
        field(screen, R.id.car_truck).setText("12");
        choose(screen, screen.findViewById(R.id.car_run_front), 0);
        choose(screen, screen.findViewById(R.id.car_run_veosn), 0);
        // Stopping the server before the tap makes the submit fail.
        server.stop();
        screen.findViewById(R.id.my_commit).performClick();
        // The dialog must show at once on tap and close again after the failure, while the screen
        // stays open with the form as filled.
        assertTrue(loading());
        waitFor(() -> !loading());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void noUpdateMakesItReadOnly() throws Exception {
        // The "no_update" extra set to "1" hides the submit button and disables the fields.
        CarRenzheng screen = open(new Intent().putExtra("no_update", "1"));
        assertEquals(View.GONE, screen.findViewById(R.id.my_commit).getVisibility());
        assertFalse(field(screen, R.id.car_plate).isEnabled());
    }

    @Test
    public void stoppedServerLeavesTheScreenUsable() throws Exception {
        server.stop();
        CarRenzheng screen = open(new Intent());
        // With no server the spinners never get an adapter, yet the text fields still take input.
        assertNull(((Spinner) screen.findViewById(R.id.spinner1)).getAdapter());
        field(screen, R.id.car_plate).setText("苏A54321");
        assertEquals("苏A54321", field(screen, R.id.car_plate).getText().toString());
    }
}
