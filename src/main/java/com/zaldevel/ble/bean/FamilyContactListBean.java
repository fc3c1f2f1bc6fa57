/*
 * Turns an SEContactsAvatarData message into a list of FamilyContactBean entries, one per message
 * entry and in the same order. Each entry holds a name, a number and an avatar flag.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FamilyContactListBean implements Serializable {
    public List<FamilyContactBean> list = new ArrayList<>();

    public FamilyContactListBean() {
    }

    public FamilyContactListBean(com.zh.ble.wear.protobuf.NotificationProtos.SEContactsAvatarData bean) {
        // A message with no entries gives an empty list, never null.
        for (int i = 0; i < bean.getListCount(); i++) {
            list.add(new FamilyContactBean(bean.getList(i)));
        }
    }

    /**
     * Carries only whether an avatar exists, not the image data itself.
     */
    public static class FamilyContactBean implements Serializable {
        public String name;
        public String number;
        public boolean hasAvatar;

        public FamilyContactBean() {
        }

        public FamilyContactBean(com.zh.ble.wear.protobuf.NotificationProtos.SEContactsAvatar bean) {
            this.name = bean.getName();
            this.number = bean.getNumber();
            this.hasAvatar = bean.getHasAvatar();
        }
    }
}
