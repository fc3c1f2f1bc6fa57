/*
 * Hands nap sleep items to healthDataApi's bulk upload, posting nothing to any LiveData.
 */
package com.zaldevel.agmnexus.viewmodel

import com.zaldevel.agmnexus.db.model.Sleep

suspend fun DailyModel.upLoadNapSleep(items: List<Sleep>){
    healthDataApi.uploadSleepNapBulk(items)
}
