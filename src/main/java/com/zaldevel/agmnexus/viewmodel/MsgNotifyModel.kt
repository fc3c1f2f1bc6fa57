/*
 * Holds system and app notification lists as state flows fed from the repository, saves edited
 * lists, reports notification switches after a delay, and loads app icons with a time limit. Each
 * loader collects a repository flow in viewModelScope and emits into a private mutable state, and
 * callers only see the read-only view. Saves and the switch report run on Dispatchers.IO.
 */
package com.zaldevel.agmnexus.viewmodel

import android.graphics.drawable.Drawable
import android.os.Handler
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ThreadUtils
import com.zaldevel.agmnexus.base.BaseViewModel
import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.ui.device.bean.NotifyItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.repository2.LocalCacheStore
import kotlin.coroutines.resume

class MsgNotifyModel(val repository: LocalCacheStore) : BaseViewModel() {
    private val sysNotifyState: MutableStateFlow<UiStateResult> = createStateFlow()
    val sysNotifyFlow: StateFlow<UiStateResult> = sysNotifyState.asStateFlow()

    private val appNotifyState: MutableStateFlow<UiStateResult> = createStateFlow()
    val appNotifyFlow: StateFlow<UiStateResult> = appNotifyState.asStateFlow()

    /**
     * Built once and reused, because removeCallbacks only cancels a pending post of this same
     * Runnable instance.
     */
    private var traceSaveTask: Runnable? = null

    /**
     * 延迟5秒提交消息记录保存，重复调用会重新计时
     */
    fun postMessageTraceSave() {
        if (traceSaveTask == null) {
            traceSaveTask = Runnable {
                viewModelScope.launch(Dispatchers.IO) {
                    repository.reportNotifySwitches()
                }
            }
        }
        val h: Handler = ThreadUtils.getMainHandler()
        // Removing the pending post before posting again restarts the 5000 ms delay, so calls at 0
        // s and 3 s give a single report at 8 s.
        h.removeCallbacks(traceSaveTask!!)
        ThreadUtils.runOnUiThreadDelayed(traceSaveTask, 5000)
    }
    /**
     * 保存app推送通知信息
     * @param list MutableList<NotifyItem>
     */
    fun saveAppNotifyItemCacheJson(list: MutableList<NotifyItem>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.saveAppNotifyItems(list)
        }
    }
    /**
     * 保存系统推送通知信息
     * @param list MutableList<NotifyItem>
     */
    fun saveSysNotifyItemCacheJson(list: MutableList<NotifyItem>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.saveSysNotifyItems( list)
        }
    }

    /**
     * 加载app推送通知信息
     */
    fun getAppNotifyItem() {
        // Collection runs until viewModelScope is cancelled, and each call starts another
        // collector that emits into appNotifyState.
        viewModelScope.launch {
            repository.getUpdateAppNotifyItem()
                .collect {
                    appNotifyState.emit(it)
                }
        }
    }

    /**
     * Throws TimeoutCancellationException if no drawable is produced within getRequestTimeout().
     */
    suspend fun getIconByPageName(pageName: String): Drawable? = withTimeout(getRequestTimeout()) {
        suspendCancellableCoroutine { coroutine ->
            val job = viewModelScope.launch(Dispatchers.IO) {
                val drawable: Drawable? = repository.loadAppIcon(pageName)
                // The isActive check skips resume once the timeout has cancelled the continuation.
                if (coroutine.isActive) coroutine.resume(drawable)
            }
            // When the timeout cancels the continuation, the IO job loading the icon is cancelled
            // too.
            coroutine.invokeOnCancellation { job.cancel() }
        }
    }
    /**
     * 加载系统推送通知信息
     */
    fun getNotifyItem() {
        // Works like getAppNotifyItem, but feeds sysNotifyState from the system notification flow.
        viewModelScope.launch {
            repository.getUpdateSysNotifyItem()
                .collect {
                    sysNotifyState.emit(it)
                }
        }
    }

}
