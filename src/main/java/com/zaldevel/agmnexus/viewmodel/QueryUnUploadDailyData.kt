package com.zaldevel.agmnexus.viewmodel

import kotlinx.coroutines.CancellableContinuation

/**
 * 查询未上传日常数据协程挂起函数
 *
 * 从 [DailyModel.queryUnUploadDailyData] 的 lambda 中提取的独立协程函数实现，
 * 通过 FlowCollector 收集结果并恢复协程续体。
 *
 */
internal class QueryUnUploadDailyData(
    /** DailyModel 引用 */
    private val model: DailyModel,
    /** Enabled 开关参数 */
    private val enabled: Boolean,
    private val continuation: CancellableContinuation<Any?>
) {
    /**
     * Collects the setEnabled flow. The caller's continuation is resumed from inside the
     * collector on Success, else with an empty list once the flow ends.
     */
    suspend operator fun invoke() {
        model.healthDataApi.queryUnUploadDailyData(enabled).collect(
            QueryUnUploadDailyDataCollector(
                continuation = continuation
            )
        )
        if (continuation.isActive) continuation.resumeWith(Result.success(emptyList<Any>()))
    }
}
