package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.ESIMBigdataBean;
import com.zaldevel.ble.bean.EsimCommonDataBean;

public interface EsimEidSettingsCallBack {
    void onEsimEidSettings(ESIMBigdataBean bean);

    void onEsimCommonDataSetting(EsimCommonDataBean bean);
}
