package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * UiStateResult Flow 收集器
 *
 * 从 [QueryUnUploadDailyData] 的 lambda 中提取的独立 FlowCollector 实现，
 * 用于收集查询未上传日常数据的结果，并通过协程续体恢复调用方协程。
 *
 */
internal class QueryUnUploadDailyDataCollector(
    /** 协程续体引用，用于将结果传递回调用方 */
    private val continuation: CancellableContinuation<Any?>
) : FlowCollector<UiStateResult> {

    override suspend fun emit(value: UiStateResult) {
        if (value is UiStateResult.Success<*>) {
            // Passes value.result unchanged, null included. A continuation can be resumed only
            // once, so one Success is expected.
            continuation.resumeWith(Result.success(value.result))
        }
        // 注意：非 Success 状态不恢复 continuation
    }
}
