/*
 * Wraps ActivityDialDetailsBinding.inflate as a function object, so the dial details binding can
 * be passed as a (LayoutInflater) -> binding function.
 */
package com.zaldevel.agmnexus.ui.device.theme.details

import android.view.LayoutInflater
import com.zaldevel.agmnexus.databinding.ActivityDialDetailsBinding
import kotlin.jvm.functions.Function1

/**
 * 表盘详情页视图绑定
 */
internal object DialBindingInflater :
    Function1<LayoutInflater, ActivityDialDetailsBinding> {
    override fun invoke(p1: LayoutInflater): ActivityDialDetailsBinding {
        return ActivityDialDetailsBinding.inflate(p1) }
}
