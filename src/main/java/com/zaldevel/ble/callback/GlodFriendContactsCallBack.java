/*
 * Single-method listener receiving a whole List of GlodFriendContactsBean entries.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.GlodFriendContactsBean;
import java.util.List;

public interface GlodFriendContactsCallBack {
    void onResponse(List<GlodFriendContactsBean> list);
}
