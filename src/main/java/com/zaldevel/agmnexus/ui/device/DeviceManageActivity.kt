/*
 * Shows the devices in DeviceManager.dataList in a recycler by copying them into a local list that
 * the adapter reads. initView builds the adapter and registers with EventBus, initData fills the
 * list, a "REF_BIND_DEVICE" event refills it, and onDestroy unregisters. A row's click compares
 * its MAC with Global.deviceMac to choose the next screen.
 */
package com.zaldevel.agmnexus.ui.device

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ImageTextRowBinding
import app.ui.binding.RecyclerTitleBinding3
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.net.https.response.BindListResponse
import com.zaldevel.agmnexus.ui.adapter.BaseBindingAdapter
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.device.devicecontrol.NotEnabledActivity
import com.zaldevel.agmnexus.ui.device.scan.ScanDeviceActivity
import com.zaldevel.agmnexus.ui.eventbus.EventMessage
import com.zaldevel.agmnexus.utils.DeviceManager
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The devices bound to the account. The active one opens its settings, another one opens the
 * enable/unbind screen; the title bar's right button adds a device. Bind and unbind screens close
 * this one when they finish.
 */
@AndroidEntryPoint
class DeviceManageActivity :
    Hilt_DeviceManageActivity<RecyclerTitleBinding3, DeviceModel>(RecyclerTitleBinding3::inflate, DeviceModel::class.java) {

    /**
     * Passed to the adapter once and then filled in place by refresh, never replaced; onBindItem
     * also reads its size for the divider.
     */
    private val devices = ArrayList<BindListResponse.DeviceItem>()

    override fun initView() {
        super.initView()
        setTitleText(R.string.device_list_title)
        setRightText(getString(R.string.bind_device)) {
            startActivity(Intent(this, ScanDeviceActivity::class.java))
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = object : BaseBindingAdapter<BindListResponse.DeviceItem, ImageTextRowBinding>(devices) {
            override fun createBinding(parent: ViewGroup, viewType: Int): ImageTextRowBinding =
                ImageTextRowBinding.inflate(layoutInflater, parent, false)

            override fun onBindItem(binding: ImageTextRowBinding, item: BindListResponse.DeviceItem, position: Int) {
                binding.titleView.text = item.deviceName
                binding.subtitleView.text = item.deviceMac
                // Hides the divider on the last row only: with 3 devices, position 2 has no line
                // and positions 0 and 1 keep it.
                binding.line.visibility = if (position == devices.size - 1) View.GONE else View.VISIBLE
                binding.container.setOnClickListener { openDevice(item) }
            }
        }
        // Must stay paired with the unregister in onDestroy; onEvent only receives messages while
        // registered.
        EventBus.getDefault().register(this)
    }

    override fun initData() {
        super.initData()
        refresh()
    }

    override fun getTitleBarViewId(): Int = binding.titleBar.root.id

    /**
     * Clears before copying so items are not added twice; an empty dataList leaves no rows.
     */
    private fun refresh() {
        devices.clear()
        devices.addAll(DeviceManager.dataList)
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    private fun openDevice(item: BindListResponse.DeviceItem) {
        // The active device is found only by exact MAC string equality; name and type play no
        // part.
        if (item.deviceMac == Global.deviceMac) {
            // The type is sent as a String made by toString, under the key "type".
            startActivity(
                Intent(this, DeviceSettingActivity::class.java)
                    .putExtra("name", item.deviceName)
                    .putExtra("type", item.deviceType.toString())
                    .putExtra("mac", item.deviceMac)
            )
        } else {
            // The whole item goes under "list" and the current device's name under "oldDevice".
            startActivity(
                Intent(this, NotEnabledActivity::class.java)
                    .putExtra("list", item)
                    .putExtra("oldDevice", Global.deviceName)
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: EventMessage) {
        // Other actions are ignored; the MAIN thread mode lets refresh touch the recycler
        // directly.
        if (msg.action == "REF_BIND_DEVICE") refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
