/*
 * Contract that Hilt_BackgroundDetailsActivity casts its component to before injecting itself.
 */
package com.zaldevel.agmnexus.ui.device.backgroundpermission;

public interface BackgroundDetailsActivityInjector {
    void injectBackgroundDetailsActivity(BackgroundDetailsActivity activity);
}
