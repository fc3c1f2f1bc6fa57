/*
 * Plain mutable holder pairing an integer capacity with an integer charge status.
 */
package com.zaldevel.agmnexus.ui.livedata.bean

class BatteryBean(var capacity: Int, var chargeStatus: Int) {
}
