/*
 * Represents the states a screen renders: a loading flag, an optional success result, or an error
 * with an optional message and result.
 */
package com.zaldevel.agmnexus.base

sealed class UiStateResult {
    data class Loading(val loading: Boolean) : UiStateResult()
    data class Success<T>(val result: T? = null) : UiStateResult()
    data class Error(val errMsg: String? = null) : UiStateResult()
    data class ErrorResult(val result: Any? = null, val errMsg: String? = null) : UiStateResult()
}
