package com.zaldevel.agmnexus.viewmodel

import kotlinx.coroutines.CancellableContinuation

/**
 * 查询未上传血氧数据协程挂起函数
 *
 * 从 [DailyModel.queryUnUploadBloodOxygen] 的 lambda 中提取的独立协程函数实现，
 * 通过 FlowCollector 收集结果并恢复协程续体。
 *
 */
internal class QueryUnUploadBloodOxygen(
    /** DailyModel 引用 */
    private val model: DailyModel,
    /** Switch 开关参数 */
    private val switch: Boolean,
    private val continuation: CancellableContinuation<Any?>
) {
    /**
     * Collects the setSwitch flow. The caller's continuation is resumed from inside the collector,
     * on Success, else with an empty list once the flow ends.
     */
    suspend operator fun invoke() {
        model.healthDataApi.queryUnUploadBloodOxygen(switch).collect(
            QueryUnUploadBloodOxygenCollector(
                continuation = continuation
            )
        )
        if (continuation.isActive) continuation.resumeWith(Result.success(emptyList<Any>()))
    }
}
