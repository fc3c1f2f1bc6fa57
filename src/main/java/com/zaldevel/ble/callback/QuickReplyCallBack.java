/*
 * Delivers the reply list as strings, or one phone number with its text.
 */
package com.zaldevel.ble.callback;

import java.util.List;

public interface QuickReplyCallBack {
    void onQuickReplyResult(List<String> list);

    void onMessage(String phoneNumber, String text);
}
