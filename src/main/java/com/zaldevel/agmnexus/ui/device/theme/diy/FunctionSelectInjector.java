package com.zaldevel.agmnexus.ui.device.theme.diy;

/**
 * Contract for injecting dependencies into a FunctionSelectActivity instance.
 */
public interface FunctionSelectInjector {
    void injectFunctionSelectActivity(FunctionSelectActivity functionSelectActivity);
}
