package tech.jalveren.com.batterysaver;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The TabsFragment
 */
public class TabsFragment extends Fragment {

    // instance fields
    private ViewPager viewPager;
    TabsPagerAdapter pagerAdapter;
    private SlidingTabLayout slidingTabs;

    /**
     * Inflates the layout holding the tabs and the pager.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_sample, container, false);
    }

    /**
     * Here we attach a custom adapter for the PagerAdapter that powers
     *          the ViewPager.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Find the ViewPager by the id we assigned in the XML,
        // then make it use our TabsPagerAdapter to populate it with content.
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        // Pages are managed by the fragment manager this fragment is attached to, not by its child
        // fragment manager.
        pagerAdapter = new TabsPagerAdapter(this, getFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // Here we find the SlidingTabLayout widget from our XML and connect
        // it to our ViewPager. This will create all of the Tabs and
        // set up the listeners.
        slidingTabs = (SlidingTabLayout) view.findViewById(R.id.sliding_tabs);
        // Connected after setAdapter so the pager already has its pages when the tabs are created.
        slidingTabs.setViewPager(viewPager);
    }

}
