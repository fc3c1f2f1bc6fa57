/*
 * Runs a live ECG measurement. Starting registers this screen as the BLE ECG callback and asks the
 * watch to measure; each incoming batch of samples is kept and drawn. Stopping unregisters, saves
 * the samples as an Ecg both locally and to the server, and opens the report on it. measuring
 * decides what the single button does. A start command that does not succeed also ends listening,
 * and destroying the screen stops a running measurement.
 */
package com.zaldevel.agmnexus.ui.healthy.ecg

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.ui.binding.EcgViewBinding
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.db.model.Ecg
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.utils.ToastHelper
import com.zaldevel.agmnexus.viewmodel.EcgModel
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.callback.CallBackUtils
import com.zaldevel.ble.callback.EcgCallBack
import com.zaldevel.ble.parsing.ParsingStateManager
import com.zaldevel.ble.parsing.SendCmdState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 心电测量：开始后手表把心电数据点发过来，实时画在滚动心电图上；结束时把这次测量存成一条心电记录，
 * 并在心电报告页打开它。
 */
@AndroidEntryPoint
class EcgMeasureActivity : Hilt_EcgMeasureActivity<EcgViewBinding, EcgModel>(EcgViewBinding::inflate, EcgModel::class.java),
    EcgCallBack {

    /**
     * All samples of the current run, in arrival order; emptied at each start.
     */
    private val samples = ArrayList<Int>()
    var measuring = false
        private set

    override fun getTitleBarViewId(): Int = binding.titleBar.titleBar.id

    override fun initView() {
        super.initView()
        binding.titleBar.titleText.text = getString(R.string.ecg)
        EcgChartHelper.configureView(binding.ecgView)
        binding.actionButton.text = getString(R.string.ecg_start)
        binding.actionButton.setOnClickListener { if (measuring) stopMeasure() else startMeasure() }
    }

    private fun startMeasure() {
        // Without a connected watch nothing is registered and the button stays on start.
        if (!ControlBleTools.getInstance().isConnect) {
            ToastHelper.showResToast(R.string.device_not_connected)
            return
        }
        samples.clear()
        binding.ecgView.clear()
        // Registered before the command is sent, so data that follows it reaches this screen.
        CallBackUtils.ecgCallBack = this
        ControlBleTools.getInstance().requestEcgMeasurement(object : ParsingStateManager.SendCmdStateListener() {
            override fun onState(state: SendCmdState) {
                // Any state other than SUCCEED ends listening. stopListening changes the button,
                // so it runs on the UI thread.
                if (state != SendCmdState.SUCCEED) runOnUiThread { stopListening() }
            }
        })
        // Set without waiting for the command's result; a failed command resets it through the
        // listener above.
        measuring = true
        binding.actionButton.text = getString(R.string.ecg_stop)
    }

    override fun onEcgCommandSet(command: Int) {
    }

    /**
     * Each sample is kept for saving and drawn at once, one point per value.
     */
    override fun onEcgDataSend(data: IntArray) {
        for (value in data) {
            samples.add(value)
            binding.ecgView.setLinePoint(EcgChartHelper.toCenteredYCoordinate(value.toDouble()).toInt())
        }
    }

    override fun onEcgRespond(respond: Int) {
    }

    private fun stopListening() {
        CallBackUtils.ecgCallBack = null
        measuring = false
        binding.actionButton.text = getString(R.string.ecg_start)
    }

    /** 结束测量，保存并打开报告 */
    private fun stopMeasure() {
        ControlBleTools.getInstance().stopEcgMeasurement(null)
        stopListening()
        // A run where no samples arrived saves nothing and opens no report.
        if (samples.isEmpty()) return
        val now = Date()
        val ecg = Ecg()
        ecg.userId = Global.userId()
        // Comma-joined, the form EcgDetailsActivity splits back into points.
        ecg.ecgData = samples.joinToString(",")
        ecg.healthMeasuringTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now)
        ecg.date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now)
        // Seconds since the epoch, as text.
        ecg.timeStamp = (now.time / 1000).toString()
        ecg.deviceMac = Global.deviceMac
        lifecycleScope.launch { viewModel.saveEcgData(ecg) }
        viewModel.uploadEcg(ecg)
        // Set before the report starts, so that screen reads this record.
        EcgChartHelper.currentEcg = ecg
        startActivity(Intent(this, EcgReportActivity::class.java))
    }

    override fun onDestroy() {
        // Stops a still-running measurement on the watch before the screen goes away.
        if (measuring) ControlBleTools.getInstance().stopEcgMeasurement(null)
        super.onDestroy()
        // Cleared only if it still points here, so a registration made by another instance is left
        // alone.
        if (CallBackUtils.ecgCallBack === this) CallBackUtils.ecgCallBack = null
    }
}
