package tech.jalveren.com.batterysaver;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Class to display contents in a paged format
 */
public class TabsPagerAdapter extends FragmentPagerAdapter {

    final TabsFragment owner;

    public TabsPagerAdapter(TabsFragment owner, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.owner = owner;
    }

    /**
     * Returns the fragment shown on the page at the given position.
     */
    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 3 each get a new fragment whose index argument equals the position; any
        // other position returns null.
        switch (position) {
            case 0:
                // first index indicator fragment
                return BatteryIndicatorFragment.newInstance(0, "search fragment");
            case 1:
                // second index battery info fragment
                return BatteryInfoFragment.newInstance(1, "Battery Info");
            case 2:
                // third index installed apps fragment
                return AppListFragment.newInstance(2, "Installed Apps");
            case 3:
                // fourth index device info fragment
                return DeviceInfoFragment.newInstance(3, "Device Info");
        }

        return null;
    }

    /**
     * Returns the number of pages.
     */
    @Override
    public int getCount() {
        // Must match the four cases in getItem(int) and getPageTitle(int); a larger count reaches their null
        // returns.
        return 4;
    }

    /**
     * Returns the title shown on the tab at the given position.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles follow the same page order as getItem(int), though position 0's title differs from the
        // name passed to its fragment.
        switch (position) {
            case 0:
                return "Indicator";
            case 1:
                return "Battery Info";
            case 2:
                return "Installed apps";
            case 3:
                return "Device Info";
        }

        return null;
    }
}
