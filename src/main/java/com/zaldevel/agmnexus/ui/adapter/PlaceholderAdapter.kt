/*
 * BindingListAdapter that reports three rows while showPlaceholder is true, which is its initial
 * state, and reports data.size once it is switched off.
 */
package com.zaldevel.agmnexus.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class PlaceholderAdapter<T, VB : ViewBinding>(
    data: List<T>,
    inflater: (LayoutInflater, ViewGroup, Boolean) -> VB
) :
    BindingListAdapter<T, VB>(data, inflater) {

    private var showPlaceholder: Boolean = true

    override fun getItemCount(): Int {
        // 显示占位时固定返回 3 项
        return if (showPlaceholder) 3 else data.size
    }

    /**
     * Does not notify, so call a notify method after switching for the row count to be read again.
     */
    fun setShowPlaceholder(show: Boolean) {
        showPlaceholder = show
    }
}
