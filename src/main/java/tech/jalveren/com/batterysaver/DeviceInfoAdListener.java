package tech.jalveren.com.batterysaver;

import com.google.android.gms.ads.a_2;

class DeviceInfoAdListener extends a_2 {
    final DeviceInfoFragment fragment;

    DeviceInfoAdListener(DeviceInfoFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Calls a() on the fragment's current interstitialAd when this callback fires.
     */
    @Override
    public void a() {
        fragment.interstitialAd.a();
    }
}
