/*
 * Single-method listener handed one ESIMHttpdataBean per call.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.ESIMHttpdataBean;

public interface EsimHttpDataCallBack {
    void onEsimHttpData(ESIMHttpdataBean bean);
}
