/*
 * Contract that Hilt_KeepaliveActivity casts its component to before injecting itself.
 */
package com.zaldevel.agmnexus.ui.device.backgroundpermission;

public interface KeepaliveActivityInjector {
    void injectKeepaliveActivity(KeepaliveActivity activity);
}
