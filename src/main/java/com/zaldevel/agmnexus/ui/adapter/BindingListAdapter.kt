/*
 * Binding adapter with a single view type: the constructor's inflater function builds a VB for
 * every new holder, and each bind casts it back to VB and passes the item at that position to
 * onBindItem.
 */
package com.zaldevel.agmnexus.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BindingListAdapter<T, VB : ViewBinding>(
    open var data: List<T>,
    open val inflater: (LayoutInflater, ViewGroup, Boolean) -> VB
) : RecyclerView.Adapter<BindingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // RecyclerView adds the row to parent itself, so the inflater is told not to attach it
        // here.
        val binding = inflater(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(binding)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        @Suppress("UNCHECKED_CAST")
        val binding = holder.binding as VB
        onBindItem(binding, data[position], position)
    }

    protected abstract fun onBindItem(binding: VB, item: T, position: Int)

    override fun getItemViewType(position: Int): Int {
        return 0
    }
}
