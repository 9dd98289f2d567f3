/*
 * Sets up the device side first, so that pages created later find it: the phone-state permission
 * and a sticky battery broadcast. It then waits for the splash to start its next activity and
 * builds MainActivity from that intent. After that it taps each tab in turn and idles the looper
 * before printing what the tab shows. The Installed apps tab fills its list later, so that case
 * polls for the adapter.
 */
package tech.jalveren.com.batterysaver;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric, its host: the device's part (the user's permission grant and a
 * battery broadcast), then the splash, MainActivity and each of the four tabs, printing what
 * each shows. It asserts nothing: run it with mvn -B test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so the Device Info page can read its telephony values.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Level 57 on scale 100 reads as 57%. Temperature is given in tenths of a degree, so 305
        // is expected to show as 30.5 C.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_PRESENT, true)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 305)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4200);
        // Sent as sticky, so receivers that the activities register later still receive it when
        // they register.
        app.sendStickyBroadcast(battery);

        Welcome_Screen splash = Robolectric.buildActivity(Welcome_Screen.class).setup().get();
        ViewGroup content = (ViewGroup) splash.findViewById(android.R.id.content);
        // The splash layout's first content child is expected to be a TextView.
        System.out.println("Splash shows: " + ((TextView) content.getChildAt(0)).getText());
        Intent next = null;
        // SplashThread does the hand-over, so this waits in real time in 50 ms steps for up to
        // about 5 s.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            next = shadowOf(splash).getNextStartedActivity();
        }
        System.out.println("Splash hands over to " + next.getComponent().getClassName()
                + ", splash finishing: " + splash.isFinishing());

        // Built from the splash's own intent, so MainActivity starts as it would after a real
        // hand-over.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        SlidingTabLayout tabs = (SlidingTabLayout) main.findViewById(R.id.sliding_tabs);
        for (int i = 0; i < tabs.tabStrip.getChildCount(); i++) {
            TextView tab = (TextView) tabs.tabStrip.getChildAt(i);
            tab.performClick();
            // Idling lets the pager move to the tapped page before its views are read.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== Tab " + tab.getText());
            // Indexes follow the tab order: Indicator, Battery Info, Installed apps, Device Info.
            switch (i) {
                case 0:
                    System.out.println(text(main, R.id.textfield) + " / " + text(main, R.id.textfield2));
                    break;
                case 1:
                    System.out.println(text(main, R.id.textViewBatteryInfo));
                    break;
                case 2:
                    ListView list = (ListView) main.findViewById(android.R.id.list);
                    // The list gets its adapter later, so this idles every 20 ms for up to about 5
                    // s. If the adapter is still null after that, the next loop fails.
                    for (int wait = 0; wait < 250 && list.getAdapter() == null; wait++) {
                        Thread.sleep(20);
                        shadowOf(Looper.getMainLooper()).idle();
                    }
                    for (int row = 0; row < list.getAdapter().getCount(); row++) {
                        // Prints each row's package name, read through AppListAdapter.getAppInfo.
                        System.out.println(((AppListAdapter) list.getAdapter()).getAppInfo(row).packageName);
                    }
                    break;
                default:
                    // The last tab prints the telephony fields on one line, then the details text.
                    System.out.println(text(main, R.id.device_id) + " | " + text(main, R.id.software_version)
                            + " | " + text(main, R.id.serial_number) + " | " + text(main, R.id.voice_mail_no)
                            + " | " + text(main, R.id.sim_operator_name));
                    System.out.println(text(main, R.id.details));
            }
        }
    }

    /**
     * Finds a view of MainActivity by id and reads it as a TextView. A wrong id or a wrong view
     * type ends in an exception.
     */
    private static CharSequence text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText();
    }
}
