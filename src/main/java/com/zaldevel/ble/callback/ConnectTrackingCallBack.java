/*
 * Each stage pairs a start method with a state method that takes a ConnectTrackingState and a
 * message; onAbnormalDisconnection has no start partner.
 */
package com.zaldevel.ble.callback;

/**
 * Stage log of one connect attempt (connect, discover services, enable services, MTU).
 */
public interface ConnectTrackingCallBack {
    void onStartConnect();

    void onConnectState(ConnectTrackingState state, String msg);

    void onStartDiscoverServices();

    void onDiscoverServicesState(ConnectTrackingState state, String msg);

    void onStartEnableService();

    void onEnableState(ConnectTrackingState state, String msg);

    void onStartMTU();

    void onMTUState(ConnectTrackingState state, String msg);

    void onAbnormalDisconnection(String msg);

    /**
     * Only two outcomes and no numeric codes; any detail goes in the message string.
     */
    public enum ConnectTrackingState {
        SUCCESS, FAILED
    }
}
