/*
 * Describes one widget by its function id, its order, and its enable and hide flags. The values
 * are read from a protobuf SEWidget message or left at their defaults.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class WidgetBean implements Serializable {
    public int functionId;
    public int order;
    public boolean isEnable;
    public boolean haveHide;

    public WidgetBean() {
    }

    public WidgetBean(com.zh.ble.wear.protobuf.MicroFunctionProtos.SEWidget bean) {
        this.functionId = bean.getFunctionId();
        this.order = bean.getOrder();
        this.isEnable = bean.getIsEnable();
        this.haveHide = bean.getHaveHide();
    }
}
