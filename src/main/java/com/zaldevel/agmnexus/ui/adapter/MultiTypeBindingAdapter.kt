/*
 * Adds view types to BaseBindingAdapter: resolveItemType maps each item to a type number, which
 * RecyclerView passes to createBinding so the subclass can pick a layout per type.
 */
package com.zaldevel.agmnexus.ui.adapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class MultiTypeBindingAdapter<T, VB : ViewBinding>(
    mData: List<T>
) : BaseBindingAdapter<T, VB>(mData) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        binding = createBinding(parent, viewType)
        return BindingViewHolder(binding!!)
    }

    override fun getItemViewType(position: Int): Int {
        // Returns 0 for an empty list instead of indexing into it.
        return if (mData.isNotEmpty()) resolveItemType(mData[position]) else 0
    }

    protected abstract fun resolveItemType(item: T): Int
}
