package com.zaldevel.agmnexus.utils;

import com.zaldevel.agmnexus.ui.HealthyFragment;

/**
 * 限制同步频率
 */
public final class SyncThrottle {

    public static final SyncThrottle INSTANCE = new SyncThrottle();

    /**
     * This starts at 0, so the first check with any current epoch time is due.
     */
    private static long lastSyncTime;
    private static boolean forceUpdate;

    private SyncThrottle() {
    }

    /**
     * Checks whether the time difference since the last sync is greater than 3 minutes.
     * @param syncTime current time in milliseconds
     * @return true if time difference greater than 3 minutes or a forced update is pending, false otherwise
     */
    public final boolean shouldUpdate(long syncTime) {
        // Taking the absolute value means a clock moved back by more than 180 s also counts as
        // due.
        long timeDiff = Math.abs(syncTime - lastSyncTime);
        if (timeDiff > 180 * 1000 || forceUpdate) {
            // When HealthyFragment says not to record, lastSyncTime stays unchanged, so later
            // calls stay due. The force flag is cleared either way.
            if (HealthyFragment.Companion.shouldRecordSyncTime()) {
                lastSyncTime = syncTime;
            }
            forceUpdate = false;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets the force update flag.
     * @param forceUpdate boolean indicating whether to force update
     */
    public final void setForceUpdate(boolean forceUpdate) {
        SyncThrottle.forceUpdate = forceUpdate;
    }
}
