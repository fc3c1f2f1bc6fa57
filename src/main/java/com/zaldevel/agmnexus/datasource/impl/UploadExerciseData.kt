/*
 * Sends the sport records that are not yet uploaded to the server in one bulk request for the
 * stored user. When the server answers with code 0000, those dates are marked as uploaded in the
 * local store. Each record is cloned before transformSportInfo is applied to it, and the response
 * code is then passed to handleResultCode.
 */
package com.zaldevel.agmnexus.datasource.impl

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.GsonUtils
import com.zaldevel.agmnexus.db.model.sport.SportModleInfo
import com.zaldevel.agmnexus.net.https.MyRetrofitClient
import com.zaldevel.agmnexus.net.https.response.SportExerciseResponse
import com.zaldevel.agmnexus.utils.RequestBodyBuilder
import com.zaldevel.agmnexus.utils.FitInfoStore

internal suspend fun NetworkDataSourceImpl.uploadExerciseData(list: List<SportModleInfo>) {
    val sportExerciseResponse = SportExerciseResponse()
    sportExerciseResponse.dataList = ArrayList()
    val userId = FitInfoStore.getInfo("USER_ID", "")
    // An empty user id ends the upload before any request is built.
    if (userId.isEmpty()) return
    // Only entries that have not been uploaded yet are sent
    list.forEach { info ->
        if (!info.isUpLoad) {
            sportExerciseResponse.dataList!!.add(transformSportInfo(info.clone()))
        }
    }
    val api = MyRetrofitClient.Companion.getApiService()
    val requestBody = RequestBodyBuilder.buildRequestBody(
        sportExerciseResponse, SportExerciseResponse::class.java
    )
    val response = api.uploadExerciseBulk(requestBody)
    LogUtils.iTag("上传多运动数据", "上报运动数据成功 infos = ${GsonUtils.toJson(list)}")
    if (response.code == "0000") {
        // Every date in the input list is marked, including entries that were already uploaded.
        // updateAll with a fresh model sets isUpLoad on each row that matches both userId and
        // date.
        for (i in 0 until list.size) {
            val sportModleInfo = SportModleInfo()
            sportModleInfo.isUpLoad = true
            sportModleInfo.updateAll(
                "userId = ? and date = ?", userId, list[i].date
            )
        }
    }
    handleResultCode(response.code)
}
