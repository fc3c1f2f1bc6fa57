/*
 * Binding factory for the DIY dial activity; invoking it forwards to
 * ActivityDiyDialBinding.inflate.
 */
package com.zaldevel.agmnexus.ui.device.theme.diy

import android.view.LayoutInflater
import com.zaldevel.agmnexus.databinding.ActivityDiyDialBinding

internal object DiyDialActivityInflater : Function1<LayoutInflater, ActivityDiyDialBinding> by ActivityDiyDialBinding::inflate
