/*
 * Listener that is handed one FailureReason constant per reported failure.
 */
package com.zaldevel.ble.callback;

public interface BerryConnectionFailureCallBack {
    void onFailureReasons(FailureReason reason);

    /**
     * These constants carry no numeric code, so any ordinal() use depends on this declared order.
     */
    public enum FailureReason {
        BLE_CLOSE, BT_CONNECT_EXCEPTION, FAILED_TO_INITIATE_PAIRING, ILLEGAL_MAC, NO_PERMISSION, PAIRING_EXCEPTION, PAIRING_FAILED, SDK_PROTOCOL_NOT_SUPPORT, SDK_PROTOCOL_SEND_FAILED, SERVICE_NULL, SPP_SOCKET_EXCEPTION
    }
}
