package com.zaldevel.agmnexus.ui.device.theme.diy

import android.view.LayoutInflater
import app.ui.binding.ContactListBinding

/**
 * Used as the binding factory for the base activity. It only forwards to
 * ContactListBinding.inflate.
 */
internal object FunctionSelectActivityInflater : Function1<LayoutInflater, ContactListBinding> by ContactListBinding::inflate
