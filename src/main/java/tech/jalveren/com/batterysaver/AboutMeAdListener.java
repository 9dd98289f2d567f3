package tech.jalveren.com.batterysaver;

import com.google.android.gms.ads.AdListener;

class AboutMeAdListener extends AdListener {
    final AboutMe activity;

    AboutMeAdListener(AboutMe activity) {
        super();
        this.activity = activity;
    }

    /**
     * Calls show() on AboutMe's own InterstitialAd when this callback runs.
     */
    @Override
    public void onAdLoaded() {
        activity.mInterstitialAd.show();
    }
}
