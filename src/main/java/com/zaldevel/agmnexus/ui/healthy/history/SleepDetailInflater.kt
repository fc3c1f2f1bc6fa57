package com.zaldevel.agmnexus.ui.healthy.history

import android.view.LayoutInflater
import com.zaldevel.agmnexus.databinding.SleepHistoryActivityBinding

// File: SleepDetailInflater.kt
object SleepDetailInflater : (LayoutInflater) -> SleepHistoryActivityBinding {
    /**
     * As a function object it can be passed wherever a (LayoutInflater) -> binding is expected.
     */
    override fun invoke(inflater: LayoutInflater): SleepHistoryActivityBinding =
        SleepHistoryActivityBinding.inflate(inflater)
}
