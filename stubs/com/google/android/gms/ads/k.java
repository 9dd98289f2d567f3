// Stand-in for the ad service's interstitial ad: there is no ad server, so a load completes on the
// main looper and show only logs a line.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class k {
    private String adUnitId;
    private a_2 listener;

    public k(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a();
                }
            }
        });
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void a() {
        Log.i("Ads", "Interstitial shown for " + adUnitId);
    }
}
