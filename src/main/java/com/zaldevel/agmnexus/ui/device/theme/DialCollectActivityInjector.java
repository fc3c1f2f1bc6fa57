/*
 * Implemented by the activity component; Hilt_DialCollectActivity calls it to inject a
 * DialCollectActivity.
 */
package com.zaldevel.agmnexus.ui.device.theme;

public interface DialCollectActivityInjector {
    void injectDialCollectActivity(DialCollectActivity dialCollectActivity);
}
