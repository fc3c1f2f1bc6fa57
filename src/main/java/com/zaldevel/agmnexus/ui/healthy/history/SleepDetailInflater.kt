/*
 * Adapts SleepDetailBinding.inflate to a plain function type, so it can be passed wherever a
 * LayoutInflater-to-binding factory is expected.
 */
package com.zaldevel.agmnexus.ui.healthy.history

import android.view.LayoutInflater
import app.ui.binding.SleepDetailBinding

// File: SleepDetailInflater.kt
object SleepDetailInflater : (LayoutInflater) -> SleepDetailBinding {
    override fun invoke(inflater: LayoutInflater): SleepDetailBinding =
        SleepDetailBinding.inflate(inflater)
}
