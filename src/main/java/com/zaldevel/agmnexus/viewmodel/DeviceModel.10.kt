package com.zaldevel.agmnexus.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.zaldevel.agmnexus.base.BaseViewModel
import com.zaldevel.ble.bean.CommonReminderBean
import com.zaldevel.ble.bean.DoNotDisturbModeBean
import com.zaldevel.ble.bean.EmergencyContactBean
import com.zaldevel.ble.bean.EventInfoBean
import com.zaldevel.ble.bean.HeartRateMonitorBean
import kotlinx.coroutines.flow.l_2
import kotlinx.coroutines.launch
import app.repository2.WatchSettingsApi

/**
 * Every setter and loader launches in viewModelScope, so any request still in flight is cancelled
 * when this model is cleared.
 */
class DeviceModel(application: Application) : BaseViewModel(application) {

    private val repository: WatchSettingsApi

    /**
     * The getters return these same instances on every call, so all observers share one stream.
     */
    private val emergencyContactsFlow: l_2<*>

    private val bpdImageFlow: l_2<*>

    private val deviceSettingFlow: l_2<*>

    private val bloodOxygenNightFlow: l_2<*>

    private val applicationListLive: LiveData<*>

    private val doNotDisturbLive: LiveData<*>

    private val drinkWaterReminderFlow: l_2<*>

    private val bondListFlow: l_2<*>

    private val eventInfoListFlow: l_2<*>

    private val cardStatusFlow: l_2<*>

    private val cardListFlow: l_2<*>

    private val heartRateMonitorFlow: l_2<*>

    private val heartRateDataFlow: l_2<*>

    // 获取紧急联系人
    fun getEmergencyContacts() = emergencyContactsFlow

    // 设置紧急联系人
    fun setEmergencyContacts(emBean: EmergencyContactBean) {
        viewModelScope.launch {
            // Each call starts its own coroutine, so two quick calls collect two flows at once,
            // with no order guaranteed between their results.
            repository.saveContact(emBean).collect(EmergencyContactsCollector(this@DeviceModel))
        }
    }

    fun getBpdImage() = bpdImageFlow

    // 按手机类型和模块获取表盘图片
    fun getBPDImageByPhoneType(phoneType: Int, module: String) {
        viewModelScope.launch {
            repository.setTimeFormat(phoneType, module).collect(BpdImageCollector(this@DeviceModel))
        }
    }

    // 设备功能
    fun getDeviceSetting() = deviceSettingFlow

    // 获取夜间血氧观测
    fun getBloodOxygenNight() = bloodOxygenNightFlow

    fun getApplicationList() = applicationListLive

    // 获取勿扰模式
    fun getDoNotDisturbMode() = doNotDisturbLive

    // 获取喝水提醒
    fun getDrinkWaterReminder() = drinkWaterReminderFlow

    // 设置喝水提醒
    fun setDrinkWaterReminder(bean: CommonReminderBean) {
        viewModelScope.launch {
            repository.saveReminder(bean)
                .collect(DrinkWaterReminderCollector(this@DeviceModel))
        }
    }

    fun getBondList() = bondListFlow

    fun getEventInfoList() = eventInfoListFlow

    fun getCardStatus() = cardStatusFlow

    fun getCardListState() = cardListFlow

    fun getHeartRateMonitor() = heartRateMonitorFlow

    fun getHeartRateData() = heartRateDataFlow

    // 设置勿扰模式
    fun setDoNotDisturbMode(bean: DoNotDisturbModeBean) {
        viewModelScope.launch {
            repository.saveDoNotDisturb(bean).collect(DoNotDisturbModeCollector(this@DeviceModel))
        }
    }

    // 设置事件列表
    fun setEventInfoList(list: List<EventInfoBean>) {
        viewModelScope.launch {
            repository.sendFiles(list).collect(EventInfoListCollector(this@DeviceModel))
        }
    }

    // 设置心率监测
    fun setHeartRateMonitor(bean: HeartRateMonitorBean) {
        viewModelScope.launch {
            repository.saveHeartRateMonitor(bean)
                .collect(HeartRateMonitorCollector(this@DeviceModel))
        }
    }

    // 加载绑定列表
    fun getBindList(isV10: Boolean) {
        viewModelScope.launch {
            // isV10 goes to the collector as well as the repository, so the result is handled with
            // the same flag as the request.
            repository.setEnabledFlag(isV10).collect(BindListCollector(this@DeviceModel, isV10))
        }
    }

    // 加载应用列表
    fun getApplicationListSrc(enable: Int) {
        viewModelScope.launch {
            repository.setVibration(enable).collect(ApplicationListCollector(this@DeviceModel))
        }
    }

    // 加载卡片列表
    fun getCardList(index: Int) {
        viewModelScope.launch {
            repository.setStrength(index).collect(CardListCollector(this@DeviceModel))
        }
    }
}
