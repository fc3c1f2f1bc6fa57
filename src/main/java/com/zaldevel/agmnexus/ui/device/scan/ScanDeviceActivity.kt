/*
 * Finds nearby watches and leads to binding one. initData starts a Bluetooth scan, first asking
 * for the Bluetooth permissions on Android 12 and later. Each result from a known product is
 * added, or updated by address, in a list that the adapter sorts by signal. Tapping an entry stops
 * the scan and opens the bind screen that fits the watch. A delayed task stops the scan after
 * SCAN_TIME, and onDestroy cancels that task and stops the scan.
 */
package com.zaldevel.agmnexus.ui.device.scan

import android.content.Intent
import android.os.Build
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.RecyclerTitleBinding
import com.blankj.utilcode.util.ThreadUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.ui.adapter.ScanDeviceAdapter
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.utils.PermissionUtils
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.bean.ScanDeviceBean
import dagger.hilt.android.AndroidEntryPoint

/**
 * Scans for watches of the known products and lists them, strongest signal first; a tap opens
 * the bind screen (the classic-link one for a Berry watch), the title bar's right button the QR-code scan. The scan stops after 30 s.
 */
@AndroidEntryPoint
class ScanDeviceActivity :
    Hilt_ScanDeviceActivity<RecyclerTitleBinding, DeviceModel>(RecyclerTitleBinding::inflate, DeviceModel::class.java) {

    /**
     * The list is shared with the adapter; this class adds only ScanDeviceBean entries, which the
     * click handler and the address lookup cast back.
     */
    private val devices = ArrayList<Any>()
    private lateinit var adapter: ScanDeviceAdapter
    /**
     * A single Runnable instance is kept, so onDestroy can remove the same callback it scheduled.
     */
    private val stopScan = Runnable { ControlBleTools.getInstance().stopScanDevice() }

    override fun initView() {
        super.initView()
        setTitleText(R.string.bind_device)
        setRightText(getString(R.string.scan_code)) {
            startActivity(Intent(this, ScanCodeActivity::class.java))
        }
        adapter = ScanDeviceAdapter(this, devices, viewModel)
        adapter.listener = object : ScanDeviceAdapter.OnItemClickListener {
            // The index is the adapter position in the shared list, which the adapter has sorted
            // in place.
            override fun onItemClick(index: Int) = openBindDevice(devices[index] as ScanDeviceBean)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        super.initData()
        startScan()
    }

    override fun getTitleBarViewId(): Int = binding.titleBar.root.id

    private fun startScan() {
        // Below Android 12 no runtime check happens here. From Android 12 on, the scan waits for
        // the permissions, and the grant callback calls startScan again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            !com.blankj.utilcode.util.PermissionUtils.isGranted(*PermissionUtils.getBluetoothPermissions())
        ) {
            PermissionUtils.requestPermissions(lifecycle, getString(R.string.ble_permission_tips), PermissionUtils.getBluetoothPermissions()) {
                startScan()
            }
            return
        }
        ControlBleTools.getInstance().startScanDevice { device -> onDeviceFound(device) }
        // The stop is scheduled each time the scan starts; with SCAN_TIME of 30 000 ms the scan
        // ends 30 s later unless it is stopped first.
        ThreadUtils.runOnUiThreadDelayed(stopScan, SCAN_TIME)
    }

    /** Only watches of a known product are listed, each address once. */
    private fun onDeviceFound(device: ScanDeviceBean) {
        // A device whose type matches no product in Global.productList is dropped.
        if (Global.productList.none { TextUtils.equals(it.deviceType, device.deviceType) }) return
        // A repeat report for the same address replaces the old entry. For example, a second
        // report from one watch with a new RSSI updates its row instead of adding a row.
        val index = devices.indexOfFirst { (it as ScanDeviceBean).address == device.address }
        if (index >= 0) devices[index] = device else devices.add(device)
        // The whole list is re-sorted and redrawn on every result.
        adapter.sortByRssi()
        adapter.notifyDataSetChanged()
    }

    private fun openBindDevice(bean: ScanDeviceBean) {
        // Listed devices matched a product when they were found, so first() finds one as long as
        // productList has not changed since.
        val product = Global.productList.first { TextUtils.equals(it.deviceType, bean.deviceType) }
        ControlBleTools.getInstance().stopScanDevice()
        // A null protocolName does not count as Berry and leads to the normal bind screen.
        if (bean.protocolName?.startsWith("Berry") == true) {
            // A Berry watch binds over its classic link.
            startActivity(
                Intent(this, BindSppDeviceActivity::class.java)
                    .putExtra("pair_name", bean.name)
                    .putExtra("pair_address", bean.address)
                    .putExtra("pair_logo_url", product.homeLogo)
                    .putExtra("pair_device", bean.deviceType)
            )
            return
        }
        startActivity(
            Intent(this, BindDeviceActivity::class.java)
                .putExtra("name", bean.name)
                .putExtra("address", bean.address)
                .putExtra("url", product.homeLogo)
                .putExtra("deviceType", bean.deviceType)
                .putExtra("isScanCode", false)
                .putExtra("isBr", bean.isSupportHeadset && product.supportBt == "1")
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The pending stop is removed and the scan is stopped now, so neither outlives the screen.
        ThreadUtils.getMainHandler().removeCallbacks(stopScan)
        ControlBleTools.getInstance().stopScanDevice()
    }

    companion object {
        private const val SCAN_TIME = 30_000L
    }
}
