package com.zaldevel.agmnexus.service;

public abstract class NotificationServiceUtils {
    /**
     * Reads and changes no state, so calling it has no effect.
     */
    public static void noOp() {
        // No-op method that does nothing
    }

}
