package tech.jalveren.com.batterysaver;

import com.google.android.gms.ads.AdListener;

class DeviceInfoAdListener extends AdListener {
    final DeviceInfoFragment fragment;

    DeviceInfoAdListener(DeviceInfoFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Calls show() on the fragment's current interstitialAd when this callback fires.
     */
    @Override
    public void onAdLoaded() {
        fragment.interstitialAd.show();
    }
}
