/*
 * Injection entry point that the activity component is cast to for ApplicationSortActivity.
 */
package com.zaldevel.agmnexus.ui.device.setting.more;

public interface ApplicationSortActivityInjector {

    void injectApplicationSortActivity(ApplicationSortActivity activity);
}
