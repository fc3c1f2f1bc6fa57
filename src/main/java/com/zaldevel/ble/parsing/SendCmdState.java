package com.zaldevel.ble.parsing;

/**
 * Outcome of one command sent to the device. The first five mirror the device's error code
 * (CommonProtos.SEErrorCode 0 to 4); the others are decided on the phone.
 */
public enum SendCmdState {
    SUCCEED,
    NOT_SUPPORT,
    DEPENDENCY_NOT_READY,
    FAILED,
    PARAM_ERROR,
    UNKNOWN,
    TIMEOUT,
    UNINITIALIZED
}
