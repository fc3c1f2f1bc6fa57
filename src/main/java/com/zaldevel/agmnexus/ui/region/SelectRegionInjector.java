/*
 * Entry point that fills a SelectRegionActivity's injected dependencies.
 */
package com.zaldevel.agmnexus.ui.region;

public interface SelectRegionInjector{
    void inject(SelectRegionActivity injector);
}
