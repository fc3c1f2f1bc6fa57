/*
 * Single-method listener handed one GlodFriendEmojiBean per call.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.GlodFriendEmojiBean;

public interface GlodFriendEmojiCallBack {
    void onEmojiData(GlodFriendEmojiBean bean);
}
