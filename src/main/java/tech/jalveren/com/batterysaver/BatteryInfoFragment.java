/*
 * Shows a detailed battery report that BatteryInfoReceiver writes into batteryInfoText and
 * batteryStateIcon on each ACTION_BATTERY_CHANGED broadcast. onCreateView inflates rootView.
 * onActivityCreated then looks up those two views before it registers the receiver, because the
 * receiver uses them from its first call. The receiver is registered on the hosting activity and
 * unregistered in onDestroy.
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
import android.widget.ImageView;
import android.widget.TextView;

public class BatteryInfoFragment extends Fragment {
    private static String extraText;
    private static int extraNumber;
    View rootView;
    /**
     * Package-private so the receiver can set the text and the image directly.
     */
    TextView batteryInfoText;
    ImageView batteryStateIcon;
    private BroadcastReceiver batteryReceiver = new BatteryInfoReceiver(this);

    public static BatteryInfoFragment newInstance(int number, String text) {
        BatteryInfoFragment f = new BatteryInfoFragment();
        Bundle args = new Bundle();
        args.putInt("2", number);
        args.putString("no.2", text);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These lookups come before registerReceiver so both fields are set before any broadcast
        // is handled.
        batteryInfoText = (TextView) rootView.findViewById(R.id.textViewBatteryInfo);
        batteryStateIcon = (ImageView) rootView.findViewById(R.id.imageViewBatteryState);
        getActivity().registerReceiver(batteryReceiver,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys "2" and "no.2" must match those written in newInstance.
        extraNumber = getArguments().getInt("2", 0);
        extraText = getArguments().getString("no.2");
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView =
                inflater.inflate(R.layout.activity_battery_info, container, false);


        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(batteryReceiver);
    }


}
