/*
 * Shows one sport figure large, either fixed from the intent's "value" and "name" extras or live:
 * without "value", it observes the view model's statistics and reformats the chosen figure on each
 * update.
 */
package com.zaldevel.agmnexus.ui.sport

import app.ui.binding.SingleTextBinding
import com.zaldevel.agmnexus.ui.sport.bean.SportSingleDataBean
import com.zaldevel.agmnexus.ui.sport.bean.SportStatistics
import com.zaldevel.agmnexus.utils.DateTimeUtils
import com.zaldevel.agmnexus.viewmodel.SportModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 放大显示一项运动数据：运动详情宫格中的一项（extra "name"、"value"），
 * 或运动中的一项（extra "nameId" 为名称资源，-1 为无；"dataType" 为 1 时长、2 卡路里、3 距离、4 速度），随运动统计刷新。
 */
@AndroidEntryPoint
class SportSingleDataActivity : Hilt_SportSingleDataActivity<SingleTextBinding, SportModel>(
    SingleTextBinding::inflate,
    SportModel::class.java
) {
    lateinit var dataBean: SportSingleDataBean
        private set

    override fun initView() {
        super.initView()
        // Missing extras give no label (-1) and the elapsed-time figure (1).
        dataBean = SportSingleDataBean(intent.getIntExtra("nameId", -1), intent.getIntExtra("dataType", 1))
        val figure = intent.getStringExtra("value")
        if (figure != null) {
            dataBean.value = figure
            binding.messageText.text = intent.getStringExtra("name") + "\n" + figure
        } else {
            viewModel.statistics.observe(this) { show(it) }
        }
    }

    private fun show(statistics: SportStatistics) {
        dataBean.value = when (dataBean.dataType) {
            1 -> DateTimeUtils.formatElapsed(statistics.sportTime)
            2 -> statistics.calories.toString()
            // Distance arrives in metres and is shown in km. Any dataType other than 1 to 3 falls
            // through to speed in km/h.
            3 -> String.format("%.2f", statistics.distance / 1000f)
            else -> String.format("%.1f", statistics.speed * 3.6f)
        }
        // The resource label applies only in live mode; a fixed figure takes its label from the
        // "name" extra.
        val name = if (dataBean.nameId != -1) getString(dataBean.nameId) + "\n" else ""
        binding.messageText.text = name + dataBean.value
    }
}
