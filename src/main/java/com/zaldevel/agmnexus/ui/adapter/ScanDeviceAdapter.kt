/*
 * Lists BLE scan results. Each ScanDeviceBean row shows the device name and address, plus an icon
 * taken from the first Global.productList entry with a matching deviceType, or a default watch
 * image when there is none. sortByRssi reorders the shared lists in place by signal strength. Row
 * taps go to the optional listener with the row index.
 */
package com.zaldevel.agmnexus.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.net.https.response.ProductListResponse
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.utils.ImageLoader
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.bean.ScanDeviceBean
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator

class ScanDeviceAdapter(
    private val mContext: Context,
    val lists: ArrayList<Any>,
    private val viewModel: DeviceModel
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return lists.size
    }


    var listener: OnItemClickListener? = null

    /**
     * Sorts in place with the strongest signal first and does not notify, so the caller must
     * refresh the view afterwards.
     */
    fun sortByRssi() {
        Collections.sort(lists, SortByBleDevice())
    }


    @SuppressLint("CheckResult")
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // This is always a NormalHolder, since onCreateViewHolder creates no other kind.
        val normalHolder = holder as NormalHolder
        val scanDeviceBean =
            (lists[position] as ScanDeviceBean)

        normalHolder.nameText.text = scanDeviceBean.name
        scanDeviceBean.address.let {
            normalHolder.addressText.text = it
        }
        // Starts empty, so both outcomes lead to the default icon through TextUtils.isEmpty: no
        // matching product, or a match with an empty or null productImg.
        var icon: String? = ""
        // Linear scan that stops at the first product whose deviceType equals the device's; each
        // entry is cast to ProductListResponse.Data.
        for (index in 0 until Global.productList.size) {
            if (scanDeviceBean.deviceType.equals((Global.productList[index] as ProductListResponse.Data).deviceType)) {
                icon = (Global.productList[index] as ProductListResponse.Data).productImg
                break
            }
        }
        if (TextUtils.isEmpty(icon)) {
            ImageLoader.with(mContext)
                .load(R.mipmap.ic_device_default_watch)
                .dontAnimate()
                .into(normalHolder.icon)
        } else {
            ImageLoader.with(mContext)
                .load(icon)
                .dontAnimate()
                .into(normalHolder.icon)
        }
        // The index given to onItemClick is the position captured when this row was bound.
        normalHolder.container.setOnClickListener {
            listener?.onItemClick(position)
        }
    }

    inner class NormalHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameText: TextView = itemView.findViewById(R.id.tv_name)
        var addressText: TextView = itemView.findViewById(R.id.tv_address)
        var icon: ImageView = itemView.findViewById(R.id.iv_icon)
        var container: ConstraintLayout = itemView.findViewById(R.id.container)
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(mContext)
            .inflate(R.layout.item_scan_devices, parent, false)

        return NormalHolder(
            view
        )
    }


    interface OnItemClickListener {
        fun onItemClick(index: Int)
    }

    class SortByBleDevice : Comparator<Any?> {
        override fun compare(
            ele1: Any?,
            ele2: Any?
        ): Int {
            // Example: rssi1 = -50 and rssi2 = -70 give -20, so ele1 sorts first. Both unequal
            // branches return rssi2 - rssi1, so the higher RSSI always comes first.
            val rssi1 = (ele1 as ScanDeviceBean).rssi
            val rssi2 = (ele2 as ScanDeviceBean).rssi
            return if (rssi2 < rssi1) {
                rssi2 - rssi1
            } else if (rssi2 > rssi1) {
                rssi2 - rssi1
            } else {
                0
            }
        }
    }
}
