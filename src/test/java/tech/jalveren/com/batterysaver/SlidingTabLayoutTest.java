/*
 * Tests the SlidingTabLayout that MainActivity builds, reaching its tabStrip field directly and
 * tapping its TextView tabs. A recording colorizer and a recording page listener append to the
 * shared calls list, which a test clears before the step it checks. Drawing the strip onto a
 * bitmap is what makes it ask for colors. setUp gives each test a fresh MainActivity.
 */
package tech.jalveren.com.batterysaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * MainActivity's tab row over its pager, and the calls the row offers a caller.
 */
@RunWith(RobolectricTestRunner.class)
public class SlidingTabLayoutTest {

    private SlidingTabLayout tabs;
    private ViewPager pager;
    /** What the row asked the colorizer for, and the page events it passed on. */
    private final List<String> calls = new ArrayList<String>();

    /**
     * Returns fixed colors and logs each position asked for, so the order of calls during one draw
     * can be compared as a single string.
     */
    private final ColorProvider recordingColorizer = new ColorProvider() {
        public int getIndicatorColor(int position) {
            calls.add("indicator " + position);
            return Color.RED;
        }

        public int getDividerColor(int position) {
            calls.add("divider " + position);
            return Color.GRAY;
        }
    };

    /**
     * Logs each page event that the strip passes on once it is registered with
     * setOnPageChangeListener.
     */
    private final ViewPager.OnPageChangeListener recordingListener = new ViewPager.OnPageChangeListener() {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            calls.add("scrolled " + position);
        }

        public void onPageSelected(int position) {
            calls.add("selected " + position);
        }

        public void onPageScrollStateChanged(int state) {
            calls.add("state " + state);
        }
    };

    @Before
    public void setUp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tabs = (SlidingTabLayout) main.findViewById(R.id.sliding_tabs);
        pager = (ViewPager) main.findViewById(R.id.viewpager);
    }

    private TextView tab(int i) {
        return (TextView) tabs.tabStrip.getChildAt(i);
    }

    private void draw() {
        // Draws the strip onto an 800 by 100 bitmap, which is how these tests make it query its
        // colors.
        tabs.tabStrip.draw(new Canvas(Bitmap.createBitmap(800, 100, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void tappingATabSelectsItsPageAndMarksIt() {
        assertEquals(4, tabs.tabStrip.getChildCount());
        assertEquals("Indicator", tab(0).getText().toString());
        assertEquals("Battery Info", tab(1).getText().toString());
        assertEquals("Installed apps", tab(2).getText().toString());
        assertEquals("Device Info", tab(3).getText().toString());
        // Tab 2's text color before it is selected, kept so the selected color can be told apart
        // from it.
        int plainColor = tab(2).getCurrentTextColor();

        tab(2).performClick();
        // Idling runs the pager's page change, so the strip can mark the newly selected tab.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(tab(2).isSelected());
        assertFalse(tab(0).isSelected());
        assertNotEquals(plainColor, tab(2).getCurrentTextColor());
        assertEquals(plainColor, tab(0).getCurrentTextColor());
    }

    @Test
    public void callerColorsAndPageListenerAreUsed() {
        tabs.setCustomTabColorizer(recordingColorizer);
        tabs.setOnPageChangeListener(recordingListener);
        tab(1).performClick();
        // Gives the pager a second of looper time after the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The pager's settle animation advances on drawn frames, which the host does not draw.
        pager.computeScroll();
        assertTrue(calls.contains("selected 1"));
        assertTrue(calls.contains("scrolled 1"));

        calls.clear();
        draw();
        // One draw asks for the indicator of selected tab 1, then for dividers at positions 0 to
        // 2. Tab 3, the last of four, is never asked for a divider.
        assertEquals("[indicator 1, divider 0, divider 1, divider 2]", calls.toString());

        // Fixed indicator colors replace the colorizer entirely, so not even the dividers ask it
        // any more.
        tabs.setSelectedIndicatorColors(Color.BLUE);
        calls.clear();
        draw();
        assertTrue(calls.isEmpty());

        tabs.setCustomTabColorizer(recordingColorizer);
        // Setting divider colors after the colorizer replaces it as well.
        tabs.setDividerColors(Color.BLACK);
        calls.clear();
        draw();
        assertTrue(calls.isEmpty());
    }

    @Test
    public void stripRulesOutOfRangePagesRepeatedSetupAndColorWrap() {
        tabs.setOnPageChangeListener(recordingListener);
        // Position 4 is past the last tab, since tabs run from 0 to 3. The event is expected not
        // to reach the caller's listener, and the draw that follows must not throw.
        new InternalPageListener(tabs).onPageScrolled(4, 0.5f, 100);
        assertTrue(calls.isEmpty());
        draw();

        // A second setViewPager must rebuild the tabs rather than append to them, so there are
        // still four.
        tabs.setViewPager(pager);
        assertEquals(4, tabs.tabStrip.getChildCount());

        ColorPalette palette = new ColorPalette();
        palette.setIndicatorColors(Color.RED, Color.GREEN, Color.BLUE);
        // Colors wrap by index: 5 taken over three colors gives index 2, which is blue.
        assertEquals(Color.BLUE, palette.getIndicatorColor(5));
    }
}
