/*
 * Contract for injecting dependencies into a DialDetailsByBerryActivity instance.
 */
package com.zaldevel.agmnexus.ui.device.theme.details;

public interface DialDetailsByBerryInjector {
    void injectDialDetailsByBerryActivity(DialDetailsByBerryActivity dialDetailsByBerryActivity);
}
