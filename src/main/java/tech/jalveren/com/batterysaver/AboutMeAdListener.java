package tech.jalveren.com.batterysaver;

import com.google.android.gms.ads.a_2;

class AboutMeAdListener extends a_2 {
    final AboutMe activity;

    AboutMeAdListener(AboutMe activity) {
        super();
        this.activity = activity;
    }

    /**
     * Calls a() on AboutMe's own k instance when this callback runs.
     */
    @Override
    public void a() {
        activity.mInterstitialAd.a();
    }
}
