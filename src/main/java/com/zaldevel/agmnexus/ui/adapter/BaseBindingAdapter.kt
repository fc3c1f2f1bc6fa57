/*
 * Base RecyclerView adapter for view-binding rows: the subclass makes a VB in createBinding, which
 * is wrapped in a BindingViewHolder, and each bind casts it back to VB and passes it with
 * mData[position] to onBindItem.
 */
package com.zaldevel.agmnexus.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseBindingAdapter<T, VB : ViewBinding>(
    var mData: List<T>
) : RecyclerView.Adapter<BindingViewHolder>() {

    /**
     * Each onCreateViewHolder call overwrites this, so it refers only to the most recently created
     * row, not to any row being bound.
     */
    protected var binding: VB? = null

    override fun getItemCount(): Int = mData.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        binding = createBinding(parent, viewType)
        return BindingViewHolder(binding!!)
    }

    protected abstract fun createBinding(parent: ViewGroup, viewType: Int): VB

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        @Suppress("UNCHECKED_CAST")
        onBindItem(holder.binding as VB, mData[position], position)
    }

    abstract fun onBindItem(binding: VB, item: T, position: Int)

    @Suppress("UNCHECKED_CAST")
    var data: MutableList<T>
        /**
         * Casts the same list object that mData holds, and assigning it does not notify the
         * RecyclerView, so callers must trigger a refresh themselves.
         */
        @JvmName("getDataList") get() = mData as MutableList<T>
        @JvmName("setDataList") set(value) {
            mData = value
        }
}
