/*
 * Delivers either the whole FamilyContactListBean or, separately, a list of its nested
 * FamilyContactBean entries.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.FamilyContactListBean;
import java.util.List;

public interface FamilyContactListCallback {
    void onFamilyContactResult(FamilyContactListBean bean);

    void onLostAvatarFamilyContactResult(List<FamilyContactListBean.FamilyContactBean> list);
}
