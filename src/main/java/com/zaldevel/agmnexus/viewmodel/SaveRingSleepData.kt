/*
 * Saves one RingSleepResultBean through healthDataApi, suspending until SaveRingSleepCollector has
 * consumed the whole returned flow.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.ble.bean.RingSleepResultBean

internal class SaveRingSleepData(private val model: DailyModel, private val bean: RingSleepResultBean) {
    suspend fun run() {
        model.healthDataApi.saveRingSleepData(bean).collect(SaveRingSleepCollector(model))
    }
}
