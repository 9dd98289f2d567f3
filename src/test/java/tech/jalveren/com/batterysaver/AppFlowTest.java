/*
 * Drives whole activities under Robolectric: the splash's hand-over to MainActivity, the About
 * menu leading to AboutMe and its ad, and the two-press exit from MainActivity. The splash test
 * waits in real time. The other tests advance the main looper, which runs the posted ad load and
 * moves the clock for the back-press window.
 */
package tech.jalveren.com.batterysaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The splash hand-over, the About menu with its ad, and leaving with two back presses.
 */
@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {

    @Test
    public void splashOpensMainActivityAfterTwoSecondsAndFinishes() throws Exception {
        Welcome_Screen splash = Robolectric.buildActivity(Welcome_Screen.class).setup().get();
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        Intent next = null;
        // The hand-over comes from SplashThread, started in onCreate, so this waits in real time
        // in 50 ms steps for up to about 5 s instead of idling the looper.
        for (int wait = 0; wait < 100 && next == null; wait++) {
            Thread.sleep(50);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // getFlags is compared as a whole value, so any extra flag on the intent fails this check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aboutMenuOpensAboutMeWhichShowsItsAdOnceLoaded() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RoboMenu menu = new RoboMenu(main);
        assertTrue(main.onCreateOptionsMenu(menu));
        assertEquals("About", menu.findItem(R.id.about).getTitle().toString());
        assertTrue(shadowOf(main).clickMenuItem(R.id.about));
        Intent about = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutMe.class.getName(), about.getComponent().getClassName());

        Robolectric.buildActivity(AboutMe.class, about).create();
        // loadAd only posts onAdLoaded to the main looper, so no Ads line can exist yet. After
        // idling, the test expects exactly one line, logged by show.
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
    }

    @Test
    public void secondBackPressWithinTwoSecondsLeaves() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        assertEquals("Press again to quit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backPressWindowResetsAfterTwoSeconds() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        // Moving the main looper's clock by 2000 ms is expected to close the window. The second
        // press then shows a second toast instead of finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
