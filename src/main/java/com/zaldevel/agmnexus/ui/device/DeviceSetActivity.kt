package com.zaldevel.agmnexus.ui.device

/**
 * The device settings screen under the name the Hilt component gives it; it is DeviceSettingActivity.
 */
class DeviceSetActivity : DeviceSettingActivity()
