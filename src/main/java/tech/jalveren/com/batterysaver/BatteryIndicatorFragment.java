/*
 * Shows the battery level and charging source, redrawn by a BatteryIndicatorReceiver each time the
 * system sends ACTION_BATTERY_CHANGED. The receiver writes straight into rootView, so onCreateView
 * must inflate it before onActivityCreated registers the receiver. Registration is made on the
 * hosting activity and undone in onDestroy. ACTION_BATTERY_CHANGED is sticky, so the receiver gets
 * the current state right after it is registered.
 */
package tech.jalveren.com.batterysaver;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BatteryIndicatorFragment extends Fragment {
    private static String extraText;
    private static int extraNumber;
    View rootView;
    /**
     * Created together with the fragment and holding a reference to it; the receiver reaches
     * rootView through that reference.
     */
    private BroadcastReceiver batteryReceiver = new BatteryIndicatorReceiver(this);

    public static BatteryIndicatorFragment newInstance(int number, String text) {
        BatteryIndicatorFragment f = new BatteryIndicatorFragment();
        Bundle args = new Bundle();
        args.putInt("1", number);
        args.putString("no.1", text);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().registerReceiver(batteryReceiver,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys "1" and "no.1" must match those written in newInstance.
        extraNumber = getArguments().getInt("1", 0);
        extraText = getArguments().getString("no.1");
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView =
                inflater.inflate(R.layout.fragment_indicator, container, false);


        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(batteryReceiver);
    }


}
