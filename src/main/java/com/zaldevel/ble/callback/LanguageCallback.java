/*
 * Single-method listener handed the language list as one LanguageListBean.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.LanguageListBean;

public interface LanguageCallback {
    void onResult(LanguageListBean bean);
}
