package com.zaldevel.ble;

/**
 * Has no members, and being abstract it is never instantiated directly.
 */
public abstract class BleStateMonitor {
}
