package com.zaldevel.agmnexus.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.zaldevel.agmnexus.base.BaseViewModel
import com.zaldevel.agmnexus.base.UnFlawedLiveData
import com.zaldevel.agmnexus.db.model.track.TrackingLog
import kotlinx.coroutines.flow.l_2
import kotlinx.coroutines.launch
import app.repository2.WatchSettingsApi

// View model for the device: exposes device state and starts binding, dial,
// screen, reminder and event requests in the background.
class DeviceModel(
    application: Application
) : BaseViewModel(application) {
    /**
     * Each model builds its own repository instance, which is not shared with other models.
     */
    private val repository = WatchSettingsApi()

    val deviceLiveData: LiveData<*>
    val eventFlow: l_2<*>
    val infoLiveData: LiveData<*>
    val resultLiveData: LiveData<*>
    val unFlawedData: UnFlawedLiveData<*>
    val resultFlow: l_2<*>

    fun isConnecting(): Boolean = repository.isConnecting()

    fun moreDialPageByProductList(dialId: String, index: String, refresh: Boolean) {
        // viewModelScope is cancelled when this model is cleared, so a request still running here
        // stops with it.
        viewModelScope.launch {
            // The empty collect runs the flow to completion and drops every emitted value.
            repository.moreDialPageByProductList(dialId, index, refresh).collect {
            }
        }
    }

    fun getEventInfoList() {
        viewModelScope.launch {
            repository.getEventInfoList().collect {
            }
        }
    }

    // Binds without an explicit protocol type.
    fun bindConnect(name: String, address: String) {
        viewModelScope.launch {
            repository.bindConnect(name, address, null)
        }
    }

    fun getScreenDisplay() {
        viewModelScope.launch {
            repository.getScreenDisplay().collect {
            }
        }
    }

    fun postDeviceShortReply(datas: ArrayList<String>) {
        viewModelScope.launch {
            repository.postDeviceShortReply(datas).collect {
            }
        }
    }

    fun bindConnect(name: String, address: String, protocolType: String) {
        viewModelScope.launch {
            // Both overloads make the same repository call. This one forwards the caller's
            // protocol type instead of null.
            repository.bindConnect(name, address, protocolType)
        }
    }

    fun getScreenSetting() {
        viewModelScope.launch {
            repository.getScreenSetting().collect {
            }
        }
    }

    fun postDialLog(dialId: String, type: Int, status: Int) {
        viewModelScope.launch {
            repository.postDialLog(dialId, type, status)
        }
    }

    fun checkFirewareUpgrade(vararg tracks: TrackingLog) {
        viewModelScope.launch {
            // The spread operator passes the varargs on as an array. Calling with no logs passes
            // an empty one.
            repository.checkFirewareUpgrade(*tracks).collect {
            }
        }
    }

    fun getSedentaryReminder() {
        viewModelScope.launch {
            repository.getSedentaryReminder().collect {
            }
        }
    }
}
