/*
 * Static setter that writes a MsgNotifyRepositoryImpl directly into a DeviceFragment's field,
 * replacing any previous value.
 */
package com.zaldevel.agmnexus.ui;

import com.zaldevel.agmnexus.repository.impl.MsgNotifyRepositoryImpl;

public abstract class DeviceFragmentFieldInjector {
    public static void setMsgNotifyRepository(
            DeviceFragment instance, MsgNotifyRepositoryImpl msgNotifyRepository) {
        instance.msgNotifyRepository = msgNotifyRepository;
    }
}
