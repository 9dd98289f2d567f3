/*
 * Formats every ACTION_BATTERY_CHANGED broadcast into one multi-line report for
 * BatteryInfoFragment and sets the battery icon the intent names. All extras are read first, and
 * then the health code picks the label that opens the text. Apart from that label, every branch
 * builds the same string and sets the same icon. Any health code that no test matches falls to the
 * last branch.
 */
package tech.jalveren.com.batterysaver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

class BatteryInfoReceiver extends BroadcastReceiver {
    final BatteryInfoFragment fragment;

    BatteryInfoReceiver(BatteryInfoFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
        // A resource id for the small battery icon, or 0 when the extra is absent.
        int icon_small = intent.getIntExtra(BatteryManager.EXTRA_ICON_SMALL, 0);
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        // These two are read from the extras bundle: a missing EXTRA_PRESENT reads false and a
        // missing EXTRA_TECHNOLOGY reads null, which prints as "null".
        boolean present = intent.getExtras().getBoolean(BatteryManager.EXTRA_PRESENT);
        // The maximum level value; it is printed but not used to scale level, so with a scale of
        // 100 a level of 80 reads 80%.
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
        String technology = intent.getExtras().getString(BatteryManager.EXTRA_TECHNOLOGY);
        // A missing extra gives 0, shown as 0.0 C; a raw value of 315 becomes 31.5.
        int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        // Temperature is reported in tenths of a degree
        float temp_in_cell = temperature / 10.0F;
        // Kept as a float only for printing, so a raw 4200 appears as "4200.0 mV".
        float voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);

        // Every part of the report sits in its own paragraph, with a blank line between parts;
        // only the health label differs from branch to branch.
        if (health == BatteryManager.BATTERY_HEALTH_COLD) {
            fragment.batteryInfoText.setText("Health:  BATTERY_HEALTH_COLD" + "\n\n" + "Level: " + level + "%" + "\n\n" + "Present: " + present + "\n\n" + "Maximum Battery Charging level: " + scale + "\n\n" + "Technology: " + technology + "\n\n" + "Temperature: " + temp_in_cell + " C" + "\n\n" + "Voltage: " + voltage + " mV" + "\n\n");
            fragment.batteryStateIcon.setImageResource(icon_small);
        } else if (health == BatteryManager.BATTERY_HEALTH_DEAD) {
            fragment.batteryInfoText.setText("Health:  BATTERY_HEALTH_DEAD" + "\n\n" + "Level: " + level + "%" + "\n\n" + "Present: " + present + "\n\n" + "Maximum Battery Charging level: " + scale + "\n\n" + "Technology: " + technology + "\n\n" + "Temperature: " + temp_in_cell + " C" + "\n\n" + "Voltage: " + voltage + " mV" + "\n\n");
            fragment.batteryStateIcon.setImageResource(icon_small);
        } else if (health == BatteryManager.BATTERY_HEALTH_GOOD) {
            fragment.batteryInfoText.setText("Health:  BATTERY_HEALTH_GOOD" + "\n\n" + "Level: " + level + "%" + "\n\n" + "Present: " + present + "\n\n" + "Maximum Battery Charging level: " + scale + "\n\n" + "Technology: " + technology + "\n\n" + "Temperature: " + temp_in_cell + " C" + "\n\n" + "Voltage: " + voltage + " mV" + "\n\n");
            fragment.batteryStateIcon.setImageResource(icon_small);
        } else if (health == BatteryManager.BATTERY_HEALTH_OVERHEAT) {
            fragment.batteryInfoText.setText("Health:  BATTERY_HEALTH_OVERHEAT" + "\n\n" + "Level: " + level + "%" + "\n\n" + "Present: " + present + "\n\n" + "Maximum Battery Charging level: " + scale + "\n\n" + "Technology: " + technology + "\n\n" + "Temperature: " + temp_in_cell + " C" + "\n\n" + "Voltage: " + voltage + " mV" + "\n\n");
            fragment.batteryStateIcon.setImageResource(icon_small);
        } else if (health == BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE) {
            fragment.batteryInfoText.setText("Health:  BATTERY_HEALTH_OVER_VOLTAGE" + "\n\n" + "Level: " + level + "%" + "\n\n" + "Present: " + present + "\n\n" + "Maximum Battery Charging level: " + scale + "\n\n" + "Technology: " + technology + "\n\n" + "Temperature: " + temp_in_cell + " C" + "\n\n" + "Voltage: " + voltage + " mV" + "\n\n");
            fragment.batteryStateIcon.setImageResource(icon_small);
        } else if (health == BatteryManager.BATTERY_HEALTH_UNKNOWN) {
            fragment.batteryInfoText.setText("Health:  BATTERY_HEALTH_UNKNOWN" + "\n\n" + "Level: " + level + "%" + "\n\n" + "Present: " + present + "\n\n" + "Maximum Battery Charging level: " + scale + "\n\n" + "Technology: " + technology + "\n\n" + "Temperature: " + temp_in_cell + " C" + "\n\n" + "Voltage: " + voltage + " mV" + "\n\n");
            fragment.batteryStateIcon.setImageResource(icon_small);
        } else {
            // Reached for BATTERY_HEALTH_UNSPECIFIED_FAILURE and for any value not tested above,
            // such as a missing extra read as 0.
            fragment.batteryInfoText.setText("Health:  BATTERY_HEALTH_UNSPECIFIED_FAILURE" + "\n\n" + "Level: " + level + "%" + "\n\n" + "Present: " + present + "\n\n" + "Maximum Battery Charging level: " + scale + "\n\n" + "Technology: " + technology + "\n\n" + "Temperature: " + temp_in_cell + " C" + "\n\n" + "Voltage: " + voltage + " mV" + "\n\n");
            fragment.batteryStateIcon.setImageResource(icon_small);
        }
    }
}
