/*
 * Pairs a contact id string with an integer emoji id, taken from an SEGlodFriendEmoji message or
 * set directly.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class GlodFriendEmojiBean implements Serializable {
    public String contactsId;
    public int emojiId;

    public GlodFriendEmojiBean() {
    }

    public GlodFriendEmojiBean(com.zh.ble.wear.protobuf.NotificationProtos.SEGlodFriendEmoji bean) {
        this.contactsId = bean.getContactsId();
        this.emojiId = bean.getEmojiId();
    }
}
