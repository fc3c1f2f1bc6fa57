/*
 * Builds a title-less dialog anchored to the bottom and stretched to the display width, with
 * content from the supplied binding factory; any touch on its root dismisses it. Subclasses must
 * call super.onCreate before using binding.
 */
package com.zaldevel.agmnexus.ui.debug.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import androidx.viewbinding.ViewBinding
import com.zaldevel.agmnexus.R

/**
 * 支持泛型绑定的视图基本类
 *
 * @param VB 视图绑定类型
 */
abstract class BaseBindingDialog<VB : ViewBinding>(
    context: Context?,
    private val inflater: (LayoutInflater) -> VB
) :
    Dialog(context!!, R.style.BaseDialogStyle) {
    /**
     * Lateinit and assigned only in onCreate, so reading it before then throws.
     */
    lateinit var binding: VB

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android requires feature requests to come before setContentView, otherwise it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = inflater(layoutInflater)
        super.setContentView(binding.root)
        binding.root.setOnTouchListener { _, _ ->
            dismiss()
            true
        }

        window?.setGravity(Gravity.BOTTOM)
        val defaultDisplay = window?.windowManager?.defaultDisplay!!
        val lp = window?.attributes!!
        lp.width = defaultDisplay.width
        window?.attributes = lp
    }
}
