/*
 * Connects an ECG repository to its callers in two ways. Suspend functions run one repository call
 * on the IO dispatcher inside viewModelScope and return its result through a cancellable
 * continuation, bounded by getRequestTimeout(). Fire-and-forget functions launch a repository call
 * with no way for the caller to await it. Detail and per-day list results reach observers only
 * through detailLiveData and listLiveData, which are posted from flows that are collected in the
 * background.
 */
package com.zaldevel.agmnexus.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository2.EcgApi
import com.zaldevel.agmnexus.base.BaseViewModel
import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.db.model.Ecg
import com.zaldevel.ble.bean.OffEcgDataBean
import com.zjw.healthdata.bean.EcgInfo
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.resume

class EcgModel(private val repository: EcgApi) : BaseViewModel() {

    private val tag = EcgModel::class.java.simpleName

    /**
     * Both LiveData start with a String rather than null, so an observer receives that placeholder
     * before any real result. The Any type lets whatever a flow's Success carries be posted
     * unchanged.
     */
    private val listData = MutableLiveData<Any>("")
    val listLiveData: LiveData<Any> get() = listData
    private val detailData = MutableLiveData<Any>("")
    val detailLiveData: LiveData<Any> get() = detailData

    /**
     * Fails with TimeoutCancellationException if the repository has not returned within
     * getRequestTimeout(). The same wrapper is used by the other suspend methods here.
     */
    suspend fun getReportValue(min: Int, max: Int) =
        withTimeout(getRequestTimeout()) {
            suspendCancellableCoroutine { c ->
                viewModelScope.launch(IO) {
                    // runCatching turns a repository exception into a failed Result, so the
                    // exception is rethrown from this suspend call to its caller rather than
                    // raised inside the launched coroutine.
                    c.resumeWith(runCatching { repository.getEcgRange(min, max) })
                }
            }
        }

    suspend fun getNewReportEcgData(result: String?, length: Int) = withTimeout(getRequestTimeout()) {
        suspendCancellableCoroutine { c ->
            viewModelScope.launch(IO) {
                // A null result string is passed on as an empty string, so the repository never
                // receives null here.
                c.resume(repository.splitEcgData(result.orEmpty(), length))
            }
        }
    }

    /**
     * Unlike the other methods, this runs on the caller's thread with no coroutine or timeout.
     */
    fun reload() {
        repository.clearEcg()
    }

    suspend fun queryEcgDataList(deviceId: String?): ArrayList<Ecg>? =
        withTimeout(getRequestTimeout()) {
            suspendCancellableCoroutine { c ->
                viewModelScope.launch(IO) {
                    // The cast is unchecked because of type erasure, so a list holding other
                    // element types would only fail later, when its elements are read as Ecg.
                    @Suppress("UNCHECKED_CAST")
                    c.resume(repository.getEcgList() as ArrayList<Ecg>?)
                }
            }
        }

    suspend fun saveEcgData(ecg: Ecg?) = withTimeout(getRequestTimeout()) {
        suspendCancellableCoroutine { c ->
            viewModelScope.launch(IO) {
                c.resume(repository.insertEcg(ecg))
            }
        }
    }

    suspend fun saveOffEcgData(bean: OffEcgDataBean?) = withTimeout(getRequestTimeout()) {
        suspendCancellableCoroutine { c ->
            viewModelScope.launch(IO) {
                c.resume(repository.saveOfflineEcg(bean))
            }
        }
    }

    fun updateHealthFragmentUi() {
        viewModelScope.launch(IO) {
           repository.getEcgList()
        }
    }

    fun uploadEcg(ecg: Ecg?) {
        viewModelScope.launch(IO) {
           repository.uploadEcgRecord(ecg)
        }
    }

    fun uploadEcgListToService() {
        viewModelScope.launch(IO) {
           repository.loadEcgList()
        }
    }

    fun getEcgDetailedData(t: Ecg) {
        viewModelScope.launch(IO) {
            // The collection lasts until the flow completes. Only a Success with a non-null result
            // is posted, and other states are ignored. postValue is needed because this runs off
            // the main thread.
            repository.getEcgDetailedData(t).collect {
                if (it is UiStateResult.Success<*>) {
                    it.result?.let { it1 -> detailData.postValue(it1) }
                }
            }
        }
    }

    suspend fun getEcgInfo(data: String?, date: String?, time: String?, ecgInfo: EcgInfo?) =
        withTimeout(getRequestTimeout()) {
            suspendCancellableCoroutine { c ->
                viewModelScope.launch(IO) {
                    c.resume(repository.saveEcgInfo(data, date, time, ecgInfo))
                }
            }
        }

    fun getEcgLastlyData() {
        viewModelScope.launch(IO) {
            repository.getLatestEcg()
        }
    }

    fun getEcgListByDay(date: String) {
        viewModelScope.launch(IO) {
            // Each call starts its own collector, so overlapping calls for different days can post
            // to listData in either order.
            repository.getEcgListByDay(date).collect {
                if (it is UiStateResult.Success<*>) {
                    it.result?.let { it1 -> listData.postValue(it1) }
                }
            }
        }
    }

    suspend fun getEcgToInfo(length: Int) = withTimeout(getRequestTimeout()) {
        suspendCancellableCoroutine { c ->
            viewModelScope.launch(IO) {
                c.resume(repository.getEcgPage(length))
            }
        }
    }
}
