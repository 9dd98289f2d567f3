package com.google.android.gms.common.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The connection tracker g: stamps on the elapsed-realtime clock, eviction at capacity, removal.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionTrackerTest {

    @Test
    public void stampsAKeyReturningItsPreviousStampAndRemovesIt() {
        g tracker = new g();
        assertNull(tracker.a("service"));
        long first = SystemClock.elapsedRealtime();
        SystemClock.sleep(5);
        assertEquals(Long.valueOf(first), tracker.a("service"));
        assertTrue(tracker.b("service"));
        assertFalse(tracker.b("service"));
    }

    @Test
    public void atCapacityEvictsStampsOlderThanTheThreshold() {
        g tracker = new g(2, 1000);
        tracker.a("old");
        SystemClock.sleep(1500);
        tracker.a("recent");
        tracker.a("new");
        assertFalse(tracker.b("old"));
        assertTrue(tracker.b("recent"));
        assertTrue(tracker.b("new"));
    }

    @Test
    public void atCapacityHalvesTheThresholdUntilAStampIsOldEnough() {
        g tracker = new g(2, 1000);
        tracker.a("older");
        SystemClock.sleep(600);
        tracker.a("younger");
        SystemClock.sleep(100);
        tracker.a("new");
        assertFalse(tracker.b("older"));
        assertTrue(tracker.b("younger"));
    }
}
