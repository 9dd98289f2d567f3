/*
 * Checks each MainActivity page against the device state that setUp arranges: the phone-state
 * permission and a sticky battery broadcast at level 57 on USB, with full details. open builds a
 * fresh MainActivity, taps one tab and idles the main looper. sendBattery then delivers later
 * broadcasts to receivers that are already registered. The Installed apps page loads later, so
 * loadedAppList polls for its adapter, and the Device Info test sets telephony values before
 * calling open.
 */
package tech.jalveren.com.batterysaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The four pages of MainActivity, reached by tapping their tabs as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public class TabPagesTest {

    private Application app;
    private MainActivity main;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Sent as sticky, so a receiver registered later during open receives it when it
        // registers.
        app.sendStickyBroadcast(battery(BatteryManager.BATTERY_PLUGGED_USB)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_ICON_SMALL, android.R.drawable.ic_lock_idle_charging)
                .putExtra(BatteryManager.EXTRA_PRESENT, true)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 305)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4200));
    }

    /**
     * Builds a level-57 battery intent with no other extras. A plugged value of -1 leaves
     * EXTRA_PLUGGED out entirely, which covers the missing-extra case.
     */
    private static Intent battery(int plugged) {
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 57);
        return (plugged == -1) ? intent : intent.putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
    }

    /**
     * Each call builds a new MainActivity, so broadcasts and packages a test set up earlier are in
     * place when it starts. Idling lets the pager settle on the tapped page.
     */
    private void open(int tab) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SlidingTabLayout tabs = (SlidingTabLayout) main.findViewById(R.id.sliding_tabs);
        tabs.tabStrip.getChildAt(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Polls up to 250 times at 20 ms intervals (about 5 s), idling so that results posted to the
     * main looper arrive. It returns the list even if no adapter has been set.
     */
    private ListView loadedAppList() throws InterruptedException {
        open(2);
        ListView list = (ListView) main.findViewById(android.R.id.list);
        for (int wait = 0; wait < 250 && list.getAdapter() == null; wait++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list;
    }

    /**
     * A plain, non-sticky broadcast. Idling delivers it to the receivers already registered.
     */
    private void sendBattery(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void indicatorShowsLevelAndChargeSource() {
        open(0);
        assertEquals(57, ((ProgressBar) main.findViewById(R.id.progressbar)).getProgress());
        // 57 on a scale of 100 gives 57%.
        assertEquals("Battery Level: 57%", text(R.id.textfield));
        assertEquals("Charging Via USB", text(R.id.textfield2));
    }

    @Test
    public void indicatorChargeTextForEachPlugState() {
        open(0);
        sendBattery(battery(BatteryManager.BATTERY_PLUGGED_AC));
        assertEquals("Charging Via AC", text(R.id.textfield2));
        sendBattery(battery(BatteryManager.BATTERY_PLUGGED_WIRELESS));
        assertEquals("Charging Wirelessly!!!", text(R.id.textfield2));
        // A plugged value of 0 means no charger is attached.
        sendBattery(battery(0));
        assertEquals("Not Charging", text(R.id.textfield2));
        sendBattery(battery(BatteryManager.BATTERY_PLUGGED_USB));
        // USB first changes the text, so seeing Not Charging here shows that a missing plugged
        // extra is read as not charging. The old text is not simply left in place.
        sendBattery(battery(-1));
        assertEquals("Not Charging", text(R.id.textfield2));
    }

    @Test
    public void batteryInfoShowsDetailsAndIcon() {
        open(1);
        // Temperature 305 in tenths shows as 30.5 C, and voltage 4200 shows as 4200.0 mV. Every
        // line ends with a blank line.
        assertEquals("Health:  BATTERY_HEALTH_GOOD\n\nLevel: 57%\n\nPresent: true\n\n"
                + "Maximum Battery Charging level: 100\n\nTechnology: Li-ion\n\nTemperature: 30.5 C\n\n"
                + "Voltage: 4200.0 mV\n\n", text(R.id.textViewBatteryInfo));
        ImageView icon = (ImageView) main.findViewById(R.id.imageViewBatteryState);
        // The icon must be created from the resource id sent as EXTRA_ICON_SMALL.
        assertEquals(android.R.drawable.ic_lock_idle_charging,
                shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void batteryInfoHealthLabelNamedAndFallback() {
        open(1);
        // This intent carries only level and health, and the page is expected to name the health
        // constant.
        sendBattery(battery(0).putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_OVERHEAT));
        assertTrue(text(R.id.textViewBatteryInfo).startsWith("Health:  BATTERY_HEALTH_OVERHEAT\n"));
        // With no health extra at all, the label is expected to fall back to
        // BATTERY_HEALTH_UNSPECIFIED_FAILURE.
        sendBattery(battery(0));
        assertTrue(text(R.id.textViewBatteryInfo).startsWith("Health:  BATTERY_HEALTH_UNSPECIFIED_FAILURE\n"));
    }

    @Test
    public void installedAppsListLaunchableAppsAndLaunchOnTap() throws Exception {
        ListView list = loadedAppList();
        // A dialog was shown while the list loaded, and it must be closed by the time the adapter
        // is set.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Only this app is installed with a launcher activity, so the list has one row.
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Battery Saver", ((TextView) row.findViewById(R.id.app_name)).getText().toString());
        assertEquals(app.getPackageName(), ((TextView) row.findViewById(R.id.app_paackage)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.app_icon)).getDrawable());

        // Tapping the row is expected to start the app's launcher activity, Welcome_Screen.
        list.performItemClick(row, 0, 0);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Welcome_Screen.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void installedAppsLeaveOutUnlaunchableAndToastAFailedLaunch() throws Exception {
        // Installed with no launcher entry, so it must be left out of the list.
        installPackage("com.example.nolauncher");
        // A launcher entry that points at an activity its package does not have.
        installPackage("com.example.broken");
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.example.broken";
        launcher.activityInfo.name = "com.example.broken.Gone";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.broken"), launcher);
        // Makes starting an activity that no installed package declares throw
        // ActivityNotFoundException, which is what com.example.broken.Gone triggers.
        shadowOf(app).checkActivities(true);

        ListView list = loadedAppList();
        // Two rows: this app and com.example.broken. The package without a launcher entry is left
        // out.
        assertEquals(2, list.getAdapter().getCount());
        // Row order is not fixed, so this finds the row that holds the broken package.
        int broken = ((AppListAdapter) list.getAdapter()).getAppInfo(0).packageName.equals("com.example.broken") ? 0 : 1;
        list.performItemClick(list.getAdapter().getView(broken, null, list), broken, broken);
        // The failed launch is expected to show a toast rather than crash the activity.
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Registers a package that has only an ApplicationInfo and no activities.
     */
    private void installPackage(String name) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void deviceInfoShowsTelephonyAndBuildAndItsAd() {
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // Set before open, so the page reads these values when it is created.
        shadowOf(telephony).setDeviceId("356938035643809");
        shadowOf(telephony).setDeviceSoftwareVersion("01");
        shadowOf(telephony).setSimSerialNumber("8991101200003204510");
        shadowOf(telephony).setVoiceMailNumber("+15550100");
        shadowOf(telephony).setSimOperatorName("Operator");
        open(3);
        assertEquals("356938035643809", text(R.id.device_id));
        assertEquals("01", text(R.id.software_version));
        assertEquals("8991101200003204510", text(R.id.serial_number));
        assertEquals("+15550100", text(R.id.voice_mail_no));
        assertEquals("Operator", text(R.id.sim_operator_name));
        // Build fields appear with a blank line on each side, and MODEL is among them.
        assertTrue(text(R.id.details).contains("\n\nMODEL : " + Build.MODEL + "\n\n"));
        // open idles the looper, which runs the posted ad load, so show logs exactly one Ads line.
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
    }
}
