package com.zaldevel.agmnexus.viewmodel

/**
 * 加载指定日期范围内的戒指睡眠数据
 *
 * @param model 数据模型实例
 * @param startDate 开始日期
 * @param endDate 结束日期
 */
suspend fun loadRingSleepListByDateRange(model: DailyModel, startDate: String, endDate: String) {
    // Suspends the caller until the flow completes. Every emitted state goes to the collector.
    model.healthDataApi.getRingSleepListByDateRange(startDate, endDate)
        .collect(RingSleepListResultCollector(model))
}
