/*
 * Holds one stock symbol string, either set by callers or read from a protobuf SEStockSymbol
 * message.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class StockSymbolBean implements Serializable {
    public String symbol;

    public StockSymbolBean() {
    }

    public StockSymbolBean(com.zh.ble.wear.protobuf.SettingMenuProtos.SEStockSymbol bean) {
        this.symbol = bean.getSymbol();
    }
}
