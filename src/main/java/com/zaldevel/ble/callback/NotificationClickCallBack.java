/*
 * Single argument-free method; it carries no detail about the click.
 */
package com.zaldevel.ble.callback;

public interface NotificationClickCallBack {
    void onNotificationClick();
}
