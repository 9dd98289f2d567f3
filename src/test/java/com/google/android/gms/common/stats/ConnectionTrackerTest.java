/*
 * Exercises ConnectionTracker under Robolectric. The tests rely on SystemClock.sleep to move the
 * elapsed-realtime clock that stamp reads. Without a sleep, the clock does not move, so the value
 * read into first matches the stamp taken just before it.
 */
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
 * The connection tracker: stamps on the elapsed-realtime clock, eviction at capacity, removal.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionTrackerTest {

    @Test
    public void stampsAKeyReturningItsPreviousStampAndRemovesIt() {
        ConnectionTracker tracker = new ConnectionTracker();
        assertNull(tracker.stamp("service"));
        long first = SystemClock.elapsedRealtime();
        SystemClock.sleep(5);
        assertEquals(Long.valueOf(first), tracker.stamp("service"));
        assertTrue(tracker.remove("service"));
        assertFalse(tracker.remove("service"));
    }

    @Test
    public void atCapacityEvictsStampsOlderThanTheThreshold() {
        // Capacity two and a 1000 ms threshold make every third stamp run the eviction loop inside
        // stamp.
        ConnectionTracker tracker = new ConnectionTracker(2, 1000);
        tracker.stamp("old");
        SystemClock.sleep(1500);
        tracker.stamp("recent");
        // Trace: two entries fill capacity and the limit is 1000 ms. old is 1500 ms old and is
        // removed, while recent is 0 ms old and stays, which leaves room for new.
        tracker.stamp("new");
        assertFalse(tracker.remove("old"));
        assertTrue(tracker.remove("recent"));
        assertTrue(tracker.remove("new"));
    }

    @Test
    public void atCapacityHalvesTheThresholdUntilAStampIsOldEnough() {
        ConnectionTracker tracker = new ConnectionTracker(2, 1000);
        tracker.stamp("older");
        SystemClock.sleep(600);
        tracker.stamp("younger");
        SystemClock.sleep(100);
        // Trace: older is 700 ms old and younger 100 ms. The 1000 ms round removes nothing, the
        // 500 ms round removes older, and the size of 1 then ends the loop.
        tracker.stamp("new");
        assertFalse(tracker.remove("older"));
        assertTrue(tracker.remove("younger"));
    }
}
