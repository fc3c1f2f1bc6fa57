/*
 * Function object that inflates BindDeviceActivityBinding and can be passed wherever a
 * (LayoutInflater) -> BindDeviceActivityBinding is expected.
 */
package com.zaldevel.agmnexus.ui.device.scan

import android.view.LayoutInflater
import com.zaldevel.agmnexus.databinding.BindDeviceActivityBinding

internal object DeviceInfoInflater : (LayoutInflater) -> BindDeviceActivityBinding {
    override fun invoke(inflater: LayoutInflater) = BindDeviceActivityBinding.inflate(inflater)
}
