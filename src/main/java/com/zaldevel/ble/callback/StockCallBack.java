/*
 * Listener that receives a StockSymbolBean list, plus a no-argument onWearRequestStock signal.
 */
package com.zaldevel.ble.callback;

import com.zaldevel.ble.bean.StockSymbolBean;
import java.util.List;

public interface StockCallBack {
    void onStockInfoList(List<StockSymbolBean> list);

    void onWearRequestStock();
}
