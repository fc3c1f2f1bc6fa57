package com.zaldevel.agmnexus.ui

import com.zaldevel.agmnexus.ui.healthy.bean.DragBean
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.blankj.utilcode.util.GsonUtils
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.binding.FragmentHealthyBinding
import app.ui.binding.HealthyItemBinding
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.db.model.Daily
import com.zaldevel.agmnexus.db.model.HeartRate
import com.zaldevel.agmnexus.db.model.track.TrackingLog
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.healthy.ecg.EcgActivity
import com.zaldevel.agmnexus.ui.healthy.history.BloodOxygenActivity
import com.zaldevel.agmnexus.ui.healthy.history.EffectiveStandActivity
import com.zaldevel.agmnexus.ui.healthy.history.HeartRateActivity
import com.zaldevel.agmnexus.ui.healthy.history.OfflineStressActivity
import com.zaldevel.agmnexus.ui.healthy.history.SleepHistoryActivity
import com.zaldevel.agmnexus.ui.healthy.history.StressActivity
import com.zaldevel.agmnexus.ui.healthy.history.womenhealth.WomenHealthActivity
import com.zaldevel.agmnexus.ui.livedata.RefreshHealthyFragment
import com.zaldevel.agmnexus.viewmodel.DailyModel
import com.zaldevel.agmnexus.viewmodel.EcgModel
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
            item.clickArea.setOnClickListener { screenFor(t.topTitleText)?.let { startActivity(Intent(activity, it)) } }
        }
    }

    /** Pressure opens the offline screen when the watch keeps offline pressure (as its upload does). */
    private fun screenFor(title: String): Class<*>? = when (title) {
        getString(R.string.heart_rate) -> HeartRateActivity::class.java
        getString(R.string.sleep) -> SleepHistoryActivity::class.java
        getString(R.string.blood_oxygen) -> BloodOxygenActivity::class.java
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
        override fun onOfflineHeartRateData(bean: OfflineHeartRateBean) {}
        override fun onOfflineBloodOxygenData(bean: OfflineBloodOxygenBean) {}
        override fun onOfflinePressureData(bean: OfflinePressureDataBean) {}
        override fun onRingSleepResult(bean: RingSleepResultBean) {}
        /** A workout from the watch is stored as a watch record (source 2) and uploaded. */
        override fun onSportData(bean: DevSportInfoBean) {
            SendCmdUtils.saveWatchSportRecord(bean)
            fragment.viewmodel.queryUnUploadSportRecordData()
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
