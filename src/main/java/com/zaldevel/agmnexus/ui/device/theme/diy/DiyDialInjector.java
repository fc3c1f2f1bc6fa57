package com.zaldevel.agmnexus.ui.device.theme.diy;

/**
 * Contract for injecting dependencies into a DiyDialActivity instance.
 */
public interface DiyDialInjector {
    void injectDiyDialActivity(DiyDialActivity diyDialActivity);
}
