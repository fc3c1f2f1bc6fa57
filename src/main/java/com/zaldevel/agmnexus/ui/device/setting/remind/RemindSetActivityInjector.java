/*
 * Single method through which a RemindSetActivity receives its injected dependencies.
 */
package com.zaldevel.agmnexus.ui.device.setting.remind;

public interface RemindSetActivityInjector {
  void injectRemindSetActivity(RemindSetActivity arg0);
}
