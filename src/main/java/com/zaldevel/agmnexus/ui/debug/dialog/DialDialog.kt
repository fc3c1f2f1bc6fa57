/*
 * Lists the watch faces reported by the device and lets the user switch to one by tapping it. On
 * creation, an adapter is set over the shared dials list and viewModel is asked to load faces. The
 * observer on connectionState2 turns each emitted list into WatchSystemBean rows and redraws them.
 * A tap sends the chosen face id over BLE, and on any reply state the list is loaded again.
 * Observing runs while the dialog is started and is removed in onStop.
 */
package com.zaldevel.agmnexus.ui.debug.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.Utils
import com.zaldevel.agmnexus.R
import app.ui.binding.RecyclerTextBinding
import com.zaldevel.agmnexus.databinding.ItemDialDebugBinding
import com.zaldevel.agmnexus.ui.adapter.BindingListAdapter
import com.zaldevel.agmnexus.ui.device.bean.WatchSystemBean
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.bean.WatchFaceListBean
import com.zaldevel.ble.parsing.ParsingStateManager
import com.zaldevel.ble.parsing.SendCmdState

/**
 * 表盘列表对话框
 *
 */
class DialDialog(context: Context, private val lifecycleOwner: LifecycleOwner, val viewModel: DeviceModel) :
    BaseBindingDialog<RecyclerTextBinding>(context, RecyclerTextBinding::inflate) {
    /**
     * This is the list handed to the adapter. refreshDials refills it in place rather than
     * replacing it.
     */
    private var dials: MutableList<WatchSystemBean> = ArrayList()

    private val dialObserver = Observer<List<WatchFaceListBean>?> { dialListBean ->
        refreshDials(dialListBean)
    }

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupRecyclerView()
        loadWatchFaces()
    }

    override fun onStart() {
        super.onStart()
        viewModel.connectionState2.observe(lifecycleOwner, dialObserver)
    }

    override fun onStop() {
        viewModel.connectionState2.removeObserver(dialObserver)
        super.onStop()
    }

    private fun setupRecyclerView() {
        binding.list.adapter = createAdapter()
    }

    fun createAdapter(): BindingListAdapter<WatchSystemBean, ItemDialDebugBinding> {
        return object : BindingListAdapter<WatchSystemBean, ItemDialDebugBinding>(dials, ItemDialDebugBinding::inflate) {
            override fun onBindItem(
                binding: ItemDialDebugBinding,
                t: WatchSystemBean,
                position: Int
            ) {
                binding?.label?.text = "表盘编号：" + t.dialCode

                // Only the face the device reports as current shows the icon.
                binding?.icon?.visibility = if (t.isCurrent) View.VISIBLE else View.GONE

                binding?.container?.setOnClickListener { view ->
                    if (!ControlBleTools.getInstance()
                            .isConnect
                    ) {
                        val string = Utils.getApp()
                            .getString(R.string.str_key_device_unconnected)
                        ToastHelper.showToast(string)
                        return@setOnClickListener
                    }
                    ControlBleTools.getInstance().setDeviceWatchFromId(t.dialCode,
                        object : ParsingStateManager.SendCmdStateListener() {
                            override fun onState(state: SendCmdState?) {
                                // Reloads whatever state is received.
                                viewModel.loadDialFromDevice()
                            }

                        })
                }
            }
        }
    }

    fun loadWatchFaces() {
        // The observer is tied to lifecycleOwner's lifecycle and is removed when this dialog stops.
        viewModel.connectionState2.observe(lifecycleOwner, dialObserver)
        viewModel.loadDialFromDevice()
    }

    private fun refreshDials(dialList: List<WatchFaceListBean>?) {
        // A null emission leaves the current rows untouched.
        if (dialList == null) {
            return
        }

        dials.clear()
        // Example: three faces with the second one current become three rows, with the icon shown
        // only on the second row.
        for (i in dialList.indices) {
            val watchSystemBean = WatchSystemBean()
            watchSystemBean.isCurrent = dialList[i].isCurrent
            watchSystemBean.isRemove = dialList[i].isCanDelete
            watchSystemBean.dialCode = dialList[i].id
            dials.add(watchSystemBean)
        }
        // The adapter is set in onCreate before the observer is registered, so it exists whenever
        // this runs.
        binding.list.adapter!!.notifyDataSetChanged()
    }
}
