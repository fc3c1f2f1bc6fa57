package com.zaldevel.agmnexus.utils

import com.zaldevel.ble.ControlBleTools

/**
 * The app's commands to the watch that are not bound to one screen: connecting to a device and
 * restarting it, all through the BLE layer (ControlBleTools).
 */
object SendCmdUtils {

    /** Connects to the saved device with its protocol (Home's auto-connect). */
    fun sendCmd(name: String, mac: String, protocol: String) = connectDevice(name, mac, protocol)

    /** Connects to a device found by a scan, with the protocol the scan gave it. */
    fun connectDevice(name: String, address: String, protocol: String) {
        ControlBleTools.getInstance().connect(name, address, protocol)
    }

    /** Connects to a device whose protocol is not known; the BLE layer works it out. */
    fun connectDevice(mac: String?, name: String?) {
        ControlBleTools.getInstance().connect(name, mac)
    }

    /**
     * Bind with a given protocol: the third value comes from DeviceModel.bindConnect's
     * protocolType, through the repository's pairDevice and WearDataSource.bindDevice.
     */
    fun connectDeviceWithTime(mac: String?, name: String?, time: String) {
        ControlBleTools.getInstance().connect(name, mac, time)
    }

    /** Sends the restart command to the watch. */
    fun sendRestartCommand(code: Any?, product: Any?, protocol: String) {
        ControlBleTools.getInstance().rebootDevice(null)
    }

    /**
     * Called when a ring sport ends; the ring's records then come in through the sport sync
     * that the caller starts (getFitnessSportIdsData). Nothing more can be read from the code.
     */
    fun sendGetRingSportData() {
    }

    /**
     * Called after the server's sport records were merged into the local ones. No screen in the
     * tree listens for this, so what it should tell is not known.
     */
    fun notifySportRecordsUpdated() {
    }
}
