package com.zaldevel.agmnexus.ui.device

/**
 * The device's "more settings" screen under the name the Hilt component gives it; its rows (wrist
 * raise, display, quick replies, brightness, do not disturb...) are DeviceSettingActivity's.
 */
class DevMoreSetActivity : DeviceSettingActivity()
