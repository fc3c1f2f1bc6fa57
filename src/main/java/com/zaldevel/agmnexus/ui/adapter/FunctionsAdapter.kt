/*
 * Lists the function slots of a DIY watch face. Each row shows a location name derived from the
 * item's position and a detail name derived from its typeChoose, both resolved through
 * MyDiyDialUtils. A tap passes the row's index to the click callback.
 */
package com.zaldevel.agmnexus.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.ui.device.bean.diydial.MyDiyDialUtils
import com.zaldevel.ble.bean.DiyWatchFaceConfigBean

class FunctionsAdapter(
    private val context: Context,
    data: List<DiyWatchFaceConfigBean.FunctionsConfig>,
    click: (Int) -> Unit
) : RecyclerView.Adapter<FunctionsAdapter.FunctionsViewHolder>() {

    inner class FunctionsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var container: LinearLayout = view.findViewById(R.id.container)
        var locationText: TextView = view.findViewById(R.id.tv_location)
        var detailText: TextView = view.findViewById(R.id.tv_detail)
    }

    /**
     * Public and replaceable; assigning a new list does not notify, so the owner must refresh the
     * RecyclerView.
     */
    var items: List<DiyWatchFaceConfigBean.FunctionsConfig> = data
    private var clickListener = click

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FunctionsViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_functions, parent, false)
        return FunctionsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: FunctionsViewHolder, position: Int) {
        val item =
            items[position]

        // item.position is a field of the config and is separate from the adapter position
        // argument.
        holder.locationText.text =
            MyDiyDialUtils.getFunctionsLocationNameByType(
                context,
                item.position
            )
        holder.detailText.text =
            MyDiyDialUtils.getFunctionsDetailNameByType(
                context,
                item.typeChoose
            )

        // applySingleDebouncing ignores rapid repeat taps, and the index passed on is the position
        // captured at bind time.
        ClickUtils.applySingleDebouncing(holder.container) {
            clickListener.invoke(position)
        }

    }
}
