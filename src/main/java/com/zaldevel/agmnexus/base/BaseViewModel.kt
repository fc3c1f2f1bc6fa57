package com.zaldevel.agmnexus.base

import com.zaldevel.agmnexus.utils.manager.AppTrackingManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Base of every view model. Screens that need no model of their own use it directly
 * (BaseViewModel::class.java), so it stays a public no-arg open class.
 */
open class BaseViewModel : ViewModel(), CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    /** Messages for the screen to show; observed by the screens that post server errors. */
    val toastMessage = MutableLiveData<Any?>()

    /** How long a request or a watch command may take before withTimeout gives up. */
    open fun getRequestTimeout(): Long = REQUEST_TIMEOUT

    fun newStateFlow(): MutableStateFlow<Any?> = MutableStateFlow(null)

    fun createStateFlow(): MutableStateFlow<UiStateResult> = MutableStateFlow(UiStateResult.Loading(false))

    /** Runs a network request off the main thread, tied to this model's life. */
    fun launchRequest(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(Dispatchers.IO, block = block)

    /** Runs a block on the main thread, tied to this model's life. */
    fun launchUI(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(Dispatchers.Main, block = block)

    /** The server answers "0000" on success; any other code fails the request. */
    fun checkResponseCode(code: String?) {
        if (code != SUCCESS_CODE) throw IllegalStateException("response code $code")
    }

    companion object {
        const val SUCCESS_CODE = "0000"
        const val REQUEST_TIMEOUT = 10_000L
    }

    /** Reports a function event of a page module to the app's tracking. */
    fun track(pageModule: String, moduleFunction: String) {
        AppTrackingManager.reportPageEvent(pageModule, moduleFunction)
    }

    /** Reports the status of an action the user confirmed. */
    fun submitAction(action: String) {
        AppTrackingManager.reportStatus(action.toIntOrNull() ?: 0)
    }
}
