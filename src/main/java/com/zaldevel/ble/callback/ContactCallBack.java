/*
 * Single-method listener receiving contacts as one List of ContactBean.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.ContactBean;
import java.util.List;

public interface ContactCallBack {
    void onContactResult(List<ContactBean> list);
}
