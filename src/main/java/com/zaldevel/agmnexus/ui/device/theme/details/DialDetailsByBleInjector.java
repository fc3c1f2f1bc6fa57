/*
 * Contract for injecting dependencies into a DialDetailsByBleActivity instance.
 */
package com.zaldevel.agmnexus.ui.device.theme.details;

public interface DialDetailsByBleInjector {
    void injectDialDetailsByBleActivity(DialDetailsByBleActivity dialDetailsByBleActivity);
}
