/*
 * Lists one day's ECG records from the server and opens either a record's details or a new
 * measurement. The shown date comes from the "date" extra or is today. It is also the query key:
 * onResume reloads that date on each return. The LiveData observer rebuilds records, which the
 * adapter shows directly, then toggles the empty hint. The chosen record is handed to the details
 * screen through EcgChartHelper.currentEcg, not through the Intent.
 */
package com.zaldevel.agmnexus.ui.healthy.ecg

import android.content.Intent
import android.view.View
import app.ui.binding.PairTextBinding
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.databinding.ActivityEcgBinding
import com.zaldevel.agmnexus.db.model.Ecg
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.response.EcgResponse
import com.zaldevel.agmnexus.ui.adapter.BindingListAdapter
import com.zaldevel.agmnexus.utils.DateUtils
import com.zaldevel.agmnexus.viewmodel.EcgModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 心电记录：列出服务器上所选日期（默认今天）的心电测量（回到本页时重新读取），点一条即打开这次测量的详情；按钮开始一次新的测量。
 */
@AndroidEntryPoint
class EcgActivity : Hilt_EcgActivity<ActivityEcgBinding, EcgModel>(ActivityEcgBinding::inflate, EcgModel::class.java) {

    /**
     * The adapter holds this same list, so it is cleared and refilled in place and never replaced.
     */
    private val records = mutableListOf<Ecg>()

    override fun getTitleBarViewId(): Int = binding.titleText.id

    override fun initView() {
        super.initView()
        binding.titleText.text = getString(R.string.ecg)
        binding.measureButton.setOnClickListener { startActivity(Intent(this, EcgMeasureActivity::class.java)) }
        binding.recyclerView.adapter = object : BindingListAdapter<Ecg, PairTextBinding>(records, PairTextBinding::inflate) {
            override fun onBindItem(binding: PairTextBinding, item: Ecg, position: Int) {
                binding.titleText.text = item.healthMeasuringTime
                binding.infoText2.text = "${item.heart}${getString(R.string.nose_Bpm)}"
                binding.root.setOnClickListener { openDetails(item) }
            }
        }
    }

    override fun initData() {
        super.initData()
        // Formatted as yyyy-MM-dd, which is both what dateText shows and what getEcgListByDay
        // receives.
        val date = intent.getStringExtra("date") ?: DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd")
        binding.dateText.text = date
        // A result that is not a Response carrying an EcgResponse leaves the list empty and shows
        // the empty hint. Null fields are copied as empty strings.
        viewModel.listLiveData.observe(this) { result ->
            records.clear()
            ((result as? Response<*>)?.data as? EcgResponse)?.dataList?.forEach { day ->
                records.add(Ecg().apply { healthMeasuringTime = day.healthMeasuringTime.orEmpty(); heart = day.heart.orEmpty(); ecgData = day.ecgData.orEmpty(); this.date = day.date.orEmpty() })
            }
            binding.recyclerView.adapter?.notifyDataSetChanged()
            binding.emptyText.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, so the list is fetched again after a new
        // measurement. It reads back the date written into dateText in initData.
        viewModel.getEcgListByDay(binding.dateText.text.toString())
    }

    /** 详情页读 EcgChartHelper.currentEcg */
    private fun openDetails(ecg: Ecg) {
        EcgChartHelper.currentEcg = ecg
        startActivity(Intent(this, EcgDetailsActivity::class.java))
    }
}
