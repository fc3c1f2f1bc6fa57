/*
 * Contract that Hilt_BackgroundPermissionMainActivity casts its component to before injecting
 * itself.
 */
package com.zaldevel.agmnexus.ui.device.backgroundpermission;

public interface BackgroundPermissionMainActivityInjector {
    void injectBackgroundPermissionMainActivity(BackgroundPermissionMainActivity activity);
}
