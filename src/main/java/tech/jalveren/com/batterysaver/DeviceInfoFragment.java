/*
 * Shows telephony identifiers and Build properties of the device, and starts an interstitial ad
 * for this screen. onCreateView inflates rootView and starts loading the ad, and
 * DeviceInfoAdListener shows the ad once it has loaded. onActivityCreated then reads
 * TelephonyManager and Build and fills the views found in rootView, so it relies on onCreateView
 * having run first. newInstance and onCreate pass two values through the argument bundle, under
 * "4" and "no.4", into static fields.
 */
package tech.jalveren.com.batterysaver;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class DeviceInfoFragment extends Fragment {
    private static String extraText;
    private static int extraNumber;
    View rootView;
    TextView deviceIdView;
    TextView softwareVersionView;
    TextView serialNumberView;
    TextView voiceMailView;
    TextView simOperatorView;
    /**
     * Package-private so DeviceInfoAdListener can call show() on it; it is replaced each time
     * onCreateView runs.
     */
    InterstitialAd interstitialAd;

    public static DeviceInfoFragment newInstance(int number, String text) {
        DeviceInfoFragment f = new DeviceInfoFragment();
        Bundle args = new Bundle();
        args.putInt("4", number);
        args.putString("no.4", text);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        TelephonyManager tMgr =(TelephonyManager)getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        // Each getter can return null when the value is unavailable, for example with no SIM;
        // TextView.setText shows null as empty text.
        String deviceId = tMgr.getDeviceId();
        String softwareVersion = tMgr.getDeviceSoftwareVersion();
        String simSerialNumber = tMgr.getSimSerialNumber();
        String voiceMail = tMgr.getVoiceMailNumber();
        String simOperatorName = tMgr.getSimOperatorName();

        // Looked up from rootView, which onCreateView assigns, so this method must not run before
        // it.
        deviceIdView = (TextView) rootView.findViewById(R.id.device_id);
        softwareVersionView = (TextView) rootView.findViewById(R.id.software_version);
        serialNumberView = (TextView) rootView.findViewById(R.id.serial_number);
        voiceMailView = (TextView) rootView.findViewById(R.id.voice_mail_no);
        simOperatorView = (TextView) rootView.findViewById(R.id.sim_operator_name);

        deviceIdView.setText(deviceId);
        softwareVersionView.setText(softwareVersion);
        serialNumberView.setText(simSerialNumber);
        voiceMailView.setText(voiceMail);
        simOperatorView.setText(simOperatorName);

        // Build fields are fixed for the device, so this text is the same on every call. Numbers
        // such as SDK_INT and TIME are appended in decimal, and TIME is in milliseconds since the
        // epoch. The UNKNOWN line is a fixed literal, not a Build field.
        String output = "VERSION.RELEASE : " + Build.VERSION.RELEASE
                +"\n\nVERSION.INCREMENTAL : " + Build.VERSION.INCREMENTAL
                +"\n\nVERSION.SDK.NUMBER : " + Build.VERSION.SDK_INT
                +"\n\nBOARD : " + Build.BOARD
                +"\n\nBOOTLOADER : " + Build.BOOTLOADER
                +"\n\nBRAND : " + Build.BRAND
                +"\n\nCPU_ABI : " + Build.CPU_ABI
                +"\n\nCPU_ABI2 : " + Build.CPU_ABI2
                +"\n\nDISPLAY : " + Build.DISPLAY
                +"\n\nFINGERPRINT : " + Build.FINGERPRINT
                +"\n\nHARDWARE : " + Build.HARDWARE
                +"\n\nHOST : " + Build.HOST
                +"\n\nID : " + Build.ID
                +"\n\nMANUFACTURER : " + Build.MANUFACTURER
                +"\n\nMODEL : " + Build.MODEL
                +"\n\nPRODUCT : " + Build.PRODUCT
                +"\n\nSERIAL : " + Build.SERIAL
                +"\n\nTAGS : " + Build.TAGS
                +"\n\nTIME : " + Build.TIME
                +"\n\nTYPE : " + Build.TYPE
                +"\n\nUNKNOWN : unknown"
                +"\n\nDEVICE : " + Build.DEVICE
                +"\n\nBuild release " + Build.VERSION.RELEASE
                +", Inc: '"+ Build.VERSION.INCREMENTAL
                +"'\n\nUSER : " + Build.USER;

        // Output to view
        TextView detailsView = (TextView) rootView.findViewById(R.id.details);
        detailsView.setText(output);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to 0 when the "4" key is absent.
        extraNumber = getArguments().getInt("4", 0);
        extraText = getArguments().getString("no.4");
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs each time the view is rebuilt, so every rebuild creates a new InterstitialAd and
        // sends a new ad request.
        rootView =
                inflater.inflate(R.layout.activity_device__information, container, false);

        // Create the interstitial.
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Begin loading your interstitial.
        interstitialAd.loadAd(adRequest);


        // Attached after loading starts; DeviceInfoAdListener calls show() on this interstitialAd.
        interstitialAd.setAdListener(new DeviceInfoAdListener(this));
        // Loading runs asynchronously, so the listener may show the ad after this view has been
        // returned.
        return rootView;
    }
}
