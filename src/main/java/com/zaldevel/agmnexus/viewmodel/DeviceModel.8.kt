package com.zaldevel.agmnexus.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository2.WatchSettingsApi
import com.zaldevel.agmnexus.base.BaseViewModel
import com.zaldevel.agmnexus.db.model.track.TrackingLog
import com.zaldevel.agmnexus.ui.device.bean.WorldClockItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Every request runs in viewModelScope, so work still in flight is cancelled once this view model
 * is cleared.
 */
class DeviceModel(private val repository: WatchSettingsApi) : BaseViewModel() {

    fun postWorldClockToDevice(items: List<WorldClockItem>, type: Int) {
        viewModelScope.launch {
            // The request runs only while it is collected; emitted values are dropped here, so no
            // result is passed on from this call.
            repository.setQuickReply(items, type).collect {

            }
        }
    }

    fun deleteDialDefault(id: String) {
        viewModelScope.launch {
            repository.setBloodOxygen(id).collect {

            }
        }
    }

    /**
     * No replay or buffer, so a value emitted while nobody collects is lost. The read-only type
     * stops outside code from emitting.
     */
    val dialCollectList: SharedFlow<Any?> = MutableSharedFlow()

    val dialInfoFlow: SharedFlow<Any?> = MutableSharedFlow()

    fun queryLanguageList(type: Int) {
        viewModelScope.launch {
            repository.setStrength(type).collect {

            }
        }
    }

    /*表盘收藏*/
    fun dialCollectSave(dialId: String) {
        viewModelScope.launch {
            repository.setNotCommon(dialId).collect {

            }
        }
    }

    val wearState: SharedFlow<Any?> = MutableSharedFlow()

    val cameraFlow: SharedFlow<Any?> = MutableSharedFlow()

    fun rebootDevice() {
        viewModelScope.launch {
            repository.setChildSafe().collect {

            }
        }
    }

    /**
     * tracks may be empty; they are passed on unchanged.
     */
    fun dialInfo(dialId: String, vararg tracks: TrackingLog) {
        viewModelScope.launch {
            repository.setAppCategory(dialId, *tracks).collect {

            }
        }
    }

    val languageList: SharedFlow<Any?> = MutableSharedFlow()

    val worldClockFlow: SharedFlow<Any?> = MutableSharedFlow()

    fun sendFindWear() {
        viewModelScope.launch {
            repository.setLocation().collect {

            }
        }
    }

    fun dialUnFavorite(dialId: String) {
        viewModelScope.launch {
            repository.setNickname(dialId).collect {

            }
        }
    }

    val connectionState: SharedFlow<Any?> = MutableSharedFlow()

    val trackFlow: SharedFlow<Any?> = MutableSharedFlow()

    fun sendPhonePhotogragh(type: Int) {
        viewModelScope.launch {
            repository.setBrightness(type).collect {

            }
        }
    }

    /**
     * 断开连接
     */
    fun disconnect() {
        viewModelScope.launch {
            repository.setLimitAndPriority()
        }
    }

    /**
     * Holds no value until one is set, so observers receive nothing before then.
     */
    val deviceState: LiveData<Any?> = MutableLiveData()

    val rebootFlow: SharedFlow<Any?> = MutableSharedFlow()
}
