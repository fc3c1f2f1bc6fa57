/*
 * Single method through which a MsgNotifySetActivity receives its injected dependencies.
 */
package com.zaldevel.agmnexus.ui.device.setting.notify;

public interface MsgNotifySetActivityInjector {
  void injectMsgNotifySetActivity(MsgNotifySetActivity arg0);
}
