/*
 * Turns each battery broadcast into updates on the fragment's views. The level fills the progress
 * bar and a text line, and the plugged extra chooses the charging message.
 */
package tech.jalveren.com.batterysaver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.ProgressBar;
import android.widget.TextView;

class BatteryIndicatorReceiver extends BroadcastReceiver {
    final BatteryIndicatorFragment fragment;

    BatteryIndicatorReceiver(BatteryIndicatorFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // The level is used as a percent as is; a missing extra reads as 0. For example, a level
        // of 57 shows "Battery Level: 57%".
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);

        // Views are looked up on every broadcast, so rootView must already be inflated.
        ProgressBar pb = (ProgressBar) fragment.rootView.findViewById(R.id.progressbar);
        pb.setProgress(level);

        TextView textfield = (TextView) fragment.rootView.findViewById(R.id.textfield);
        textfield.setText("Battery Level: " + Integer.toString(level) + "%");

        int chargeStatus;
        TextView textfield2 = (TextView) fragment.rootView.findViewById(R.id.textfield2);
        // A missing extra gives -1, which matches no plugged constant and falls through to "Not
        // Charging", as does 0 (running on battery).
        chargeStatus = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);

        if (chargeStatus == BatteryManager.BATTERY_PLUGGED_USB) {

            textfield2.setText("Charging Via USB");

        } else if (chargeStatus == BatteryManager.BATTERY_PLUGGED_AC) {

            textfield2.setText("Charging Via AC");

        } else if (chargeStatus == BatteryManager.BATTERY_PLUGGED_WIRELESS) {

            textfield2.setText("Charging Wirelessly!!!");

        } else {

            textfield2.setText("Not Charging");
        }
    }
}
