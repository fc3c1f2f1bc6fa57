/*
 * Holds one stock quote (symbol, name, price and change), all filled in by callers.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class StockInfoBean implements Serializable {
    public String symbol;
    public String name;
    public float price;
    public float change;

    public StockInfoBean() {
    }
}
