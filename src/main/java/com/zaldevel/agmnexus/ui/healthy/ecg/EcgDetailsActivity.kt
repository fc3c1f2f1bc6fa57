/*
 * Shows the record left in EcgChartHelper.currentEcg: measuring time, heart rate, number of
 * samples and the waveform drawn from its comma-separated samples. Its button opens the report
 * screen.
 */
package com.zaldevel.agmnexus.ui.healthy.ecg

import android.content.Intent
import app.ui.binding.EcgViewBinding
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.viewmodel.EcgModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 一条心电记录的详情（EcgChartHelper.currentEcg）：测量时间、心率和心电波形，按钮打开完整的心电报告。
 */
@AndroidEntryPoint
class EcgDetailsActivity : Hilt_EcgDetailsActivity<EcgViewBinding, EcgModel>(EcgViewBinding::inflate, EcgModel::class.java) {

    override fun getTitleBarViewId(): Int = binding.titleBar.titleBar.id

    override fun initView() {
        super.initView()
        binding.titleBar.titleText.text = getString(R.string.ecg)
        EcgChartHelper.configureView(binding.ecgView)
        // Without a record, the chart stays empty and the labels and button keep their inflated
        // state.
        val ecg = EcgChartHelper.currentEcg ?: return
        binding.labelOne.text = ecg.healthMeasuringTime
        binding.labelTwo.text = "${ecg.heart}${getString(R.string.nose_Bpm)}"
        // Samples are comma-separated integers. Spaces are trimmed and anything non-numeric is
        // dropped, so "12, 30,x" gives [12, 30] and a count of 2.
        val values = ecg.ecgData.split(",").mapNotNull { it.trim().toIntOrNull() }
        binding.labelThree.text = values.size.toString()
        values.forEach { binding.ecgView.setLinePoint(EcgChartHelper.toCenteredYCoordinate(it.toDouble()).toInt()) }
        binding.actionButton.text = getString(R.string.nose_history_detail)
        binding.actionButton.setOnClickListener { startActivity(Intent(this, EcgReportActivity::class.java)) }
    }
}
