package com.google.android.gms.common.stats;

import android.os.SystemClock;
import android.support.v4.util.SimpleArrayMap;
import android.util.Log;

/**
 * Keeps the last elapsed-realtime stamp per key, at most maxCapacity of them, evicting old ones to
 * make room.
 */
public class ConnectionTracker {
    private final long durationThreshold;
    private final int maxCapacity;
    private final SimpleArrayMap<String, Long> stamps;

    public ConnectionTracker() {
        this.durationThreshold = 60000;
        this.maxCapacity = 10;
        this.stamps = new SimpleArrayMap<>(10);
    }

    public ConnectionTracker(int maxCapacity, long durationThreshold) {
        this.durationThreshold = durationThreshold;
        this.maxCapacity = maxCapacity;
        this.stamps = new SimpleArrayMap<>();
    }

    /**
     * Walks indexes from the end down to zero and calls removeAt(i) on each index whose stored Long is
     * more than maxAge before now.
     */
    private void evictOlderThan(long maxAge, long now) {
        // Walks backwards so that removeAt(i) shifts only indexes already visited.
        for (int i = this.stamps.size() - 1; i >= 0; i--) {
            if (now - this.stamps.valueAt(i) > maxAge) {
                this.stamps.removeAt(i);
            }
        }
    }

    /**
     * Stamps serviceIntent with the elapsed-realtime clock, which keeps counting through sleep and
     * ignores wall-clock changes, so the age checks stay monotonic.
     */
    public Long stamp(String serviceIntent) {
        long currentTime = SystemClock.elapsedRealtime();
        long dynamicDuration = this.durationThreshold;
        synchronized (this) {
            // Evict old entries, halving the age limit each round until there is room
            while (this.stamps.size() >= this.maxCapacity) {
                evictOlderThan(dynamicDuration, currentTime);
                dynamicDuration /= 2;
                // The logged threshold is the already halved value that the next round will use.
                Log.w("ConnectionTracker", "The max capacity " + this.maxCapacity + " is not enough. Current durationThreshold is: " + dynamicDuration);
            }
            // Gives the key's previous stamp, or null for a key not held.
            return this.stamps.put(serviceIntent, currentTime);
        }
    }

    public boolean remove(String serviceIntent) {
        synchronized (this) {
            // True only when the key held a stamp.
            return this.stamps.remove(serviceIntent) != null;
        }
    }
}
