/*
 * Starts seven health requests on the model at once as async children of the calling scope, then
 * waits for each in turn, so it returns only after all have finished. Afterwards, if the model's
 * refreshTime is within 3000 ms of now, it suspends another 2000 ms before returning.
 */
package com.zaldevel.agmnexus.viewmodel

import com.blankj.utilcode.util.LogUtils
import com.zaldevel.agmnexus.utils.LogManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlin.math.abs

internal class RefreshHealthyFromOnline(private val model: DailyModel) {
    suspend fun CoroutineScope.run() {
        LogManager.info(model.tag, "refreshHealthyFromOnline")

        // Every request is launched before any await, so all seven run concurrently; an exception
        // from one is thrown again at its await.
        val healthyRequest1Deferred = async { model.healthyRequest1() }
        val healthyRequest2Deferred = async { model.healthyRequest2() }
        val healthyRequest3Deferred = async { model.healthyRequest3() }
        val healthyRequest4Deferred = async { model.healthyRequest4() }
        val healthyRequest5Deferred = async { model.healthyRequest5() }
        val healthyRequest6Deferred = async { model.healthyRequest6() }
        val healthyRequest7Deferred = async { model.healthyRequest7() }

        LogUtils.i("refreshHealthyFromOnline start await")

        healthyRequest1Deferred.await()
        healthyRequest2Deferred.await()
        healthyRequest3Deferred.await()
        healthyRequest4Deferred.await()
        healthyRequest5Deferred.await()
        healthyRequest6Deferred.await()
        healthyRequest7Deferred.await()

        val currentTime = System.currentTimeMillis()
        // abs counts a refreshTime in the future too: a refreshTime 1000 ms ahead gives a timeDiff
        // of 1000, so the delay still runs.
        val timeDiff = abs(currentTime - model.refreshTime)
        if (timeDiff <= 3000) {
            delay(2000)
        }
    }
}
