/*
 * Delivers an EID string or a common data settings bean via separate methods.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.EsimCommonDataBean;

public interface EsimEidSettingsCallBack {
    void onEsimEidSettings(String eid);

    void onEsimCommonDataSetting(EsimCommonDataBean bean);
}
