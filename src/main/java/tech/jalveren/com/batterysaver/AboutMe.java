package tech.jalveren.com.batterysaver;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.f;
import com.google.android.gms.ads.k;

public class AboutMe extends Activity
{
    k mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen flags are set before setContentView, the same way MainActivity does it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_about_me);

        // Create the interstitial.
        mInterstitialAd = new k(this);
        mInterstitialAd.a("ca-app-pub-0000000000000000/0000000000");

        // Create ad request.
        d_2 AdRequest = new f().a();

        // Begin loading your interstitial.
        mInterstitialAd.a(AdRequest);


        // The listener is attached after the load request; AboutMeAdListener calls a() on this
        // same k from its own a() callback.
        mInterstitialAd.a(new AboutMeAdListener(this));

    }

}
