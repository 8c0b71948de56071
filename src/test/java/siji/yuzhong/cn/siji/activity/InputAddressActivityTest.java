/*
 * Robolectric tests of the address-search screen. Typing a keyword lists nothing until 3000 ms of
 * main-looper time have passed, and then the matches fill the list. Tapping a match finishes the
 * screen with its address and city. A later keyword that matches nothing leaves the list as it
 * was, and the back image closes the screen with no result.
 */
package siji.yuzhong.cn.siji.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import siji.yuzhong.cn.siji.R;

@RunWith(RobolectricTestRunner.class)
public class InputAddressActivityTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets a freshly built screen
     * that setup() has already taken through create, start and resume.
     */
    private final InputAddressActivity screen = Robolectric.buildActivity(InputAddressActivity.class,
            new Intent().putExtra("s1", 32.0603).putExtra("s2", 118.7969)).setup().get();
    private final ListView list = screen.findViewById(android.R.id.list);

    private void type(String text) {
        ((EditText) screen.findViewById(R.id.ed_address)).setText(text);
        // 2999 ms is one short of the delay that afterDelay completes, so a caller can first check
        // that no search has run yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
    }

    /**
     * Advances the last millisecond, to 3000 ms after typing, then runs everything that is due,
     * including tasks those tasks posted, such as the search's answer.
     */
    private static void afterDelay() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsNearbyMatchesAfterTheDelayAndReturnsTheTappedOne() {
        type("物流");
        assertEquals(0, list.getAdapter().getCount());
        afterDelay();
        // Both matches the search data holds for this keyword are listed; entry 1 is the one
        // returned below.
        assertEquals(2, list.getAdapter().getCount());
        shadowOf(list).performItemClick(1);
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("中山路8号顺达物流", result.getStringExtra("address"));
        assertEquals("南京市", result.getStringExtra("city"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void keywordWithNoMatchKeepsTheListAndBackClosesWithNoResult() {
        type("物流");
        afterDelay();
        type("码头");
        afterDelay();
        // The second keyword found nothing, yet the two matches from the first keyword stay
        // listed.
        assertEquals(2, list.getAdapter().getCount());
        screen.findViewById(R.id.header_left_image).performClick();
        // Runs ButterKnife's debounce reset, which other tests' taps wait for.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }
}
