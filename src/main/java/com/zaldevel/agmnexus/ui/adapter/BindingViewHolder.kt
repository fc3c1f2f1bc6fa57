/*
 * Holder that keeps a row's ViewBinding and uses its root as the item view.
 */
package com.zaldevel.agmnexus.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BindingViewHolder(var binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
