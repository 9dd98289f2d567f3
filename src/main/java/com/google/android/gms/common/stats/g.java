package com.google.android.gms.common.stats;

import android.os.SystemClock;
import android.support.v4.util.SimpleArrayMap;
import android.util.Log;

public class g {
    private final long a;
    private final int b;
    private final SimpleArrayMap c;

    public g() {
        this.a = 60000;
        this.b = 10;
        this.c = new SimpleArrayMap(10);
    }

    public g(int maxCapacity, long durationThreshold) {
        this.a = durationThreshold;
        this.b = maxCapacity;
        this.c = new SimpleArrayMap();
    }

    /**
     * Walks indexes from the end down to zero and calls removeAt(i) on each index whose stored Long is
     * more than maxAge before now.
     */
    private void a(long maxAge, long now) {
        for (int i = this.c.size() - 1; i >= 0; i--) {
            if (now - ((Long) this.c.valueAt(i)).longValue() > maxAge) {
                this.c.removeAt(i);
            }
        }
    }

    /**
     * Stamps serviceIntent with the elapsed-realtime clock, which keeps counting through sleep and
     * ignores wall-clock changes, so the age checks stay monotonic.
     */
    public Long a(String serviceIntent) {
        Long l;
        long currentTime = SystemClock.elapsedRealtime();
        long dynamicDuration = this.a;
        synchronized (this) {
            // Evict old entries, halving the age limit each round until there is room
            while (this.c.size() >= this.b) {
                a(dynamicDuration, currentTime);
                dynamicDuration /= 2;
                // The logged threshold is the already halved value that the next round will use.
                Log.w("ConnectionTracker", "The max capacity " + this.b + " is not enough. Current durationThreshold is: " + dynamicDuration);
            }
            l = (Long) this.c.put(serviceIntent, Long.valueOf(currentTime));
        }
        return l;
    }

    public boolean b(String serviceIntent) {
        boolean z;
        synchronized (this) {
            z = this.c.remove(serviceIntent) != null;
        }
        return z;
    }
}
