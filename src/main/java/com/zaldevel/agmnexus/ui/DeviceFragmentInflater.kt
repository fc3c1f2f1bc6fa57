package com.zaldevel.agmnexus.ui

import android.view.LayoutInflater
import com.zaldevel.agmnexus.databinding.FragmentDeviceBinding

/**
 * Inflates the view binding of the device fragment.
 */
internal object DeviceFragmentInflater : (LayoutInflater) -> FragmentDeviceBinding {
    /**
     * Lets this object be passed wherever a LayoutInflater-to-binding function is expected.
     */
    override fun invoke(p1: LayoutInflater): FragmentDeviceBinding {
        return FragmentDeviceBinding.inflate(p1)
    }
}
