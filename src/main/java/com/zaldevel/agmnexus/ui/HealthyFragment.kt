package com.zaldevel.agmnexus.ui

import com.zaldevel.agmnexus.ui.healthy.bean.DragBean
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.blankj.utilcode.util.GsonUtils
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.binding.FragmentHealthyBinding
import app.ui.binding.HealthyItemBinding
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.db.model.Daily
import com.zaldevel.agmnexus.db.model.HeartRate
import com.zaldevel.agmnexus.db.model.sport.SportModleInfo
import com.zaldevel.agmnexus.db.model.track.TrackingLog
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.healthy.EditCardActivity
import com.zaldevel.agmnexus.ui.healthy.ecg.EcgActivity
import com.zaldevel.agmnexus.ui.healthy.history.BloodOxygenActivity
import com.zaldevel.agmnexus.ui.healthy.history.ContinuousBloodOxygenActivity
import com.zaldevel.agmnexus.ui.healthy.history.DailyDataActivity
import com.zaldevel.agmnexus.ui.healthy.history.EffectiveStandActivity
import com.zaldevel.agmnexus.ui.healthy.history.HeartRateActivity
import com.zaldevel.agmnexus.ui.healthy.history.OfflineStressActivity
import com.zaldevel.agmnexus.ui.healthy.history.RingSleepHistoryActivity
import com.zaldevel.agmnexus.ui.healthy.history.SleepHistoryActivity
import com.zaldevel.agmnexus.ui.healthy.history.StressActivity
import com.zaldevel.agmnexus.ui.healthy.history.womenhealth.WomenHealthActivity
import com.zaldevel.agmnexus.ui.livedata.RefreshHealthyFragment
import com.zaldevel.agmnexus.viewmodel.DailyModel
import com.zaldevel.agmnexus.viewmodel.EcgModel
import com.zaldevel.agmnexus.viewmodel.SaveRingSleepData
import com.zaldevel.agmnexus.viewmodel.SportModel
import com.zaldevel.ble.BleCommonAttributes
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.bean.ContinuousBloodOxygenBean
import com.zaldevel.ble.bean.ContinuousHeartRateBean
import com.zaldevel.ble.bean.ContinuousPressureBean
import com.zaldevel.ble.bean.DailyBean
import com.zaldevel.ble.bean.DevSportInfoBean
import com.zaldevel.ble.bean.EffectiveStandingBean
import com.zaldevel.ble.bean.OffEcgDataBean
import com.zaldevel.ble.bean.OfflineBloodOxygenBean
import com.zaldevel.ble.bean.OfflineHeartRateBean
import com.zaldevel.ble.bean.OfflinePressureDataBean
import com.zaldevel.ble.bean.RingSleepResultBean
import com.zaldevel.ble.bean.SleepBean
import com.zaldevel.ble.callback.CallBackUtils
import com.zaldevel.ble.callback.FitnessDataCallBack
import com.zaldevel.ble.parsing.ParsingStateManager
import com.zaldevel.ble.parsing.SendCmdState
import com.zaldevel.agmnexus.ui.eventbus.EventMessage
import com.zaldevel.agmnexus.ui.healthy.bean.SyncDailyInfoBean
import com.zaldevel.agmnexus.utils.SendCmdUtils
import com.zaldevel.agmnexus.utils.DateTimeUtils
import com.zaldevel.agmnexus.utils.RealTimeRefreshDataUtils
import com.zaldevel.agmnexus.utils.SportTypeUtils
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.launch

/**
 * Health tab: syncs the day records of the connected watch into the local store (the sync view
 * starts it again), and the watch's sport records after them.
 */
@AndroidEntryPoint
class HealthyFragment : HiltHealthyFragment<FragmentHealthyBinding, DailyModel>(FragmentHealthyBinding::inflate, DailyModel::class.java) {

    val handler = Handler(Looper.getMainLooper())
    var isAutoRefreshing = false
    val ecgModel: EcgModel by lazy { ViewModelProvider(this)[EcgModel::class.java] }
    val sportModel: SportModel by lazy { ViewModelProvider(this)[SportModel::class.java] }

    /** One sync of the watch's day records, then of its sport records; tag 1 while it runs. */
    val refreshRunnable = Runnable {
        if (!hasBinding() || !ControlBleTools.getInstance().isConnect || isAutoRefreshing) return@Runnable
        isAutoRefreshing = true
        binding.syncView.tag = 1
        CallBackUtils.fitnessDataCallBack = MyFitnessDataCallBack(this)
        ControlBleTools.getInstance().getDailyHistoryData(object : ParsingStateManager.SendCmdStateListener(lifecycle) {
            override fun onState(state: SendCmdState) {
                Global.setSportRunning(true)
                ControlBleTools.getInstance().getFitnessSportIdsData(
                    FitnessProgressListener(TrackingLog.getAppTypeTrack("SPORT"), this@HealthyFragment, lifecycle))
            }
        })
    }

    /** A stored day record or heart-rate series goes up to the server, then today's totals come back from it. */
    fun uploadAndRefresh() = lifecycleScope.launch {
        runCatching {
            viewmodel.queryUnUploadDailyData(true)
            viewmodel.queryUnUploadHeartRate(true)
        }
        viewmodel.refreshData(true)
    }

    override fun initData() {
        super.initData()
        viewmodel.getTotalDataLiveData.observe(this) { if (it is Daily) uploadAndRefresh() }
        viewmodel.getHeartRate().observe(this) { if (it is HeartRate) uploadAndRefresh() }
        RefreshHealthyFragment.observe(this) { if (it == true) loadHealthyItemList() }
    }

    /** One card (icon, title) per chosen health item (the list the card editor saved for this user); a tap opens the history screen of its title. */
    fun loadHealthyItemList() {
        if (!hasBinding()) return
        binding.panelLayout.removeAllViews()
        if (Global.editCardList.isEmpty()) {
            val saved = FitInfoStore.getInfo("EDIT_CARD_ITEM_LIST_VALUE" + FitInfoStore.getInfo("USER_ID", ""), "")
            if (saved.isNotEmpty()) Global.editCardList.addAll(GsonUtils.fromJson<List<DragBean>>(saved, GsonUtils.getListType(DragBean::class.java)))
        }
        for (t in Global.getHealthyItemList()) {
            val item = HealthyItemBinding.inflate(layoutInflater, binding.panelLayout, true)
            item.topIcon.setImageResource(t.topTitleImg)
            item.topTitle.text = t.topTitleText
            val open = { _: View -> screenFor(t.topTitleText)?.let { startActivity(Intent(activity, it)) }; Unit }
            item.clickArea.setOnClickListener(open)
            item.root.setOnClickListener(open)
        }
    }

    /**
     * A new user's cards, all shown: the seven kinds that the home preview's loadHealthyItemList tells apart, in its
     * order, then the title row above which the editor keeps the shown ones. The code keeps no other first list: the
     * watch's features (DeviceSettingBean.dataRelated) only choose a card's screen (screenFor), and their ECG flag is never set.
     */
    private fun firstCardList(): List<DragBean> =
        (listOf(R.string.sleep, R.string.heart_rate, R.string.blood_oxygen, R.string.daily_health_women, R.string.daily_health_standing,
            R.string.pressure, R.string.ecg).map { getString(it) } + getString(R.string.edit_card_hidden))
            .map { DragBean().apply { centerTextId = it; isTitle = it == getString(R.string.edit_card_hidden) } }

    /** The last workout (hidden with none); a tap opens its detail, which the server keeps. */
    fun showSportCard() {
        if (!hasBinding()) return
        val sport = Global.getLastSportInfo()
        binding.sportCard.root.visibility = if (sport == null) View.GONE else View.VISIBLE
        if (sport == null) return
        binding.sportCard.sportTypeText.text = SportTypeUtils.getSportName(sport.dataSources, sport.exerciseType)
        binding.sportCard.sportIcon.setImageDrawable(SportTypeUtils.getSportIcon(sport.dataSources, sport.exerciseType))
        binding.sportCard.timeText.text = DateTimeUtils.getDateFormat("MM-dd HH:mm").format(sport.sportTime * 1000L)
        binding.sportCard.durationText.text = DateTimeUtils.formatDuration(sport.sportDuration * 1000L)
        binding.sportCard.caloriesText.text = "${sport.burnCalories} ${getString(R.string.common_calories)}"
        binding.sportCard.root.setOnClickListener { openWorkout(sport) }
    }

    private fun openWorkout(sport: SportModleInfo) = lifecycleScope.launch {
        val info = runCatching { sportModel.querySportDetailsData(sport) }.getOrNull()
        if (info == null) return@launch showSportDetailError()
        Global.setSportInfo(info)
        openSportDetail()
    }

    /** By the watch's features: pressure opens the offline screen when the watch keeps offline pressure (as its upload does), blood oxygen the continuous one when it measures continuously, and a ring's sleep the ring's screen. */
    private fun screenFor(title: String): Class<*>? = when (title) {
        getString(R.string.heart_rate) -> HeartRateActivity::class.java
        getString(R.string.sleep) -> if (ControlBleTools.getInstance().currentProtocol == BleCommonAttributes.DEVICE_PROTOCOL_BERRY_RING)
            RingSleepHistoryActivity::class.java else SleepHistoryActivity::class.java
        getString(R.string.blood_oxygen) ->
            if (Global.getDeviceSettingBean().dataRelated.continuous_blood_oxygen) ContinuousBloodOxygenActivity::class.java else BloodOxygenActivity::class.java
        getString(R.string.pressure) ->
            if (Global.getDeviceSettingBean().dataRelated.offline_pressure) OfflineStressActivity::class.java else StressActivity::class.java
        getString(R.string.daily_health_standing) -> EffectiveStandActivity::class.java
        getString(R.string.daily_health_women) -> WomenHealthActivity::class.java
        getString(R.string.ecg) -> EcgActivity::class.java
        else -> null
    }

    override fun initView() {
        super.initView()
        binding.syncView.tag = 0
        binding.syncView.setOnClickListener { handler.post(refreshRunnable) }
        binding.editCardView.setOnClickListener {
            if (Global.editCardList.isEmpty()) Global.editCardList.addAll(firstCardList())
            startActivity(Intent(activity, EditCardActivity::class.java))
        }
        // Today's totals open the day's statistics, with the synced values the tab shows.
        listOf(binding.stepsValue, binding.caloriesValue, binding.distanceValue).forEach { total ->
            total.setOnClickListener {
                startActivity(Intent(activity, DailyDataActivity::class.java)
                    .putExtra("currentStepData", RealTimeRefreshDataUtils.getCurrentStepData())
                    .putExtra("currentCaloriesData", RealTimeRefreshDataUtils.getCurrentCaloriesData())
                    .putExtra("currentDistanceData", RealTimeRefreshDataUtils.getCurrentDistanceData()))
            }
        }
        loadHealthyItemList()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    /** Today's totals, as the server holds them after the upload (DailyLatelyDataCollector). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(msg: EventMessage) {
        val info = msg.obj as? SyncDailyInfoBean ?: return
        if (msg.action != "ACTION_SYNC_DAILY_INFO" || !hasBinding()) return
        binding.stepsValue.text = info.getSteps()
        binding.caloriesValue.text = info.getCalories()
        binding.distanceValue.text = info.getDistance()
    }

    override fun onResume() {
        super.onResume()
        Companion.isVisible = true
        showSportCard()
        handler.post(refreshRunnable)
    }

    override fun onPause() {
        super.onPause()
        Companion.isVisible = false
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
        if (CallBackUtils.fitnessDataCallBack is MyFitnessDataCallBack) CallBackUtils.fitnessDataCallBack = null
    }

    /** Stores each record the watch sends through the health view models. */
    class MyFitnessDataCallBack(private val fragment: HealthyFragment) : FitnessDataCallBack {
        val tag = "MyFitnessDataCallBack"

        override fun onProgress(progress: Int, total: Int) {
            if (progress >= total && fragment.hasBinding()) fragment.binding.syncView.tag = 0
            if (progress >= total) fragment.viewmodel.upLoadFitnessData()
        }

        override fun onDailyData(bean: DailyBean) = fragment.viewmodel.saveDailyData(bean)
        override fun onSleepData(bean: SleepBean) = fragment.viewmodel.saveSleepData(bean)
        override fun onContinuousHeartRateData(bean: ContinuousHeartRateBean) = fragment.viewmodel.saveHeartRateData(bean)
        override fun onContinuousBloodOxygenData(bean: ContinuousBloodOxygenBean) = fragment.viewmodel.saveBloodOxygenData(bean)
        override fun onContinuousPressureData(bean: ContinuousPressureBean) = fragment.viewmodel.savePressureData(bean)
        override fun onEffectiveStandingData(bean: EffectiveStandingBean) = fragment.viewmodel.saveEffectiveStandData(bean)
        override fun onOfflineHeartRateData(bean: OfflineHeartRateBean) = fragment.viewmodel.saveSingleHeartRateData(bean)
        override fun onOfflineBloodOxygenData(bean: OfflineBloodOxygenBean) = fragment.viewmodel.saveSingleBloodOxygenData(bean)
        override fun onOfflinePressureData(bean: OfflinePressureDataBean) = fragment.viewmodel.saveSinglePressureData(bean)
        override fun onRingSleepResult(bean: RingSleepResultBean) {
            fragment.lifecycleScope.launch { SaveRingSleepData(fragment.viewmodel, bean).run() }
        }
        /** A workout from the watch is stored as a watch record (source 2) and uploaded. */
        override fun onSportData(bean: DevSportInfoBean) {
            SendCmdUtils.saveWatchSportRecord(bean)
            fragment.viewmodel.queryUnUploadSportRecordData()
            fragment.handler.post { fragment.showSportCard() }
        }

        override fun onOffEcgData(bean: OffEcgDataBean) {
            fragment.lifecycleScope.launch { logOffEcgData(bean, fragment) }
        }
    }

    companion object {
        /** Whether the tab is on screen; Home keeps the real-time values refreshed while it is. */
        var isVisible = false

        /** A sync counts as done only while the tab shows it. */
        fun shouldRecordSyncTime(): Boolean = isVisible
    }
}
