/*
 * Turns one suspending call into a Flow of UI states: loading on, then success or error, then
 * loading off, with the call run on the IO dispatcher under a timeout and the flow body on the
 * given context.
 */
package com.zaldevel.agmnexus.repository

import com.zaldevel.agmnexus.base.UiStateResult
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun callGetUiStateFun(
    context: CoroutineContext = Dispatchers.Main,
    function: suspend () -> Any?
): Flow<UiStateResult> {
    return flow {
        try {
            emit(UiStateResult.Loading(true))
            // Add small delay
            kotlinx.coroutines.delay(100)
            val result = withContext(Dispatchers.IO) {
                // Calls past 32000 ms throw a timeout exception, which the catch below turns into
                // an Error state.
                withTimeout(32000){
                    UiStateResult.Success(function())
                }
            }
            emit(result)
            // Add small delay
            kotlinx.coroutines.delay(100)
            emit(UiStateResult.Loading(false))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(UiStateResult.Error(e.toString()))
            // Add small delay
            kotlinx.coroutines.delay(100)
            emit(UiStateResult.Loading(false)) // Hide loading even in case of error
        }
    }.flowOn(context).catch {
        emit(UiStateResult.Error(it.toString()))
        // Add small delay
        kotlinx.coroutines.delay(100)
        emit(UiStateResult.Loading(false)) // Hide loading even in case of error
    }
}
