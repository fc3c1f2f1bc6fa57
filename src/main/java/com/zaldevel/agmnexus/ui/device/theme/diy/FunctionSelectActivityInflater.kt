package com.zaldevel.agmnexus.ui.device.theme.diy

import android.view.LayoutInflater
import com.zaldevel.agmnexus.databinding.ActivityFunctionSelectBinding

/**
 * Used as the binding factory for the base activity. It only forwards to
 * ActivityFunctionSelectBinding.inflate.
 */
internal object FunctionSelectActivityInflater : Function1<LayoutInflater, ActivityFunctionSelectBinding> by ActivityFunctionSelectBinding::inflate
