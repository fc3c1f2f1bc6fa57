/*
 * Fetches one exercise's details from the server, keyed by uid and sport.sportId. It writes
 * response.data into the caller's Ref, then hands the response code to impl.handleResultCode.
 */
package com.zaldevel.agmnexus.datasource.impl

import com.blankj.utilcode.util.LogUtils
import com.zaldevel.agmnexus.db.model.sport.SportModleInfo
import com.zaldevel.agmnexus.net.https.MyRetrofitClient
import com.zaldevel.agmnexus.net.https.params.QueryExerciseDetailsParam
import com.zaldevel.agmnexus.utils.RequestBodyBuilder
import kotlin.jvm.internal.Ref

@Suppress("UNCHECKED_CAST")
internal suspend fun querySportDetailsData(
    uid: String,
    sport: SportModleInfo,
    sportModleInfo: Ref.ObjectRef<SportModleInfo>,
    impl: NetworkDataSourceImpl
) {
    val param = QueryExerciseDetailsParam(
        dataSourcesString = uid,
        sportId = sport.sportId
    )
    val response =
        MyRetrofitClient.client.getInfoWearApi().getExerciseInfo(
            RequestBodyBuilder.buildRequestBody(param, QueryExerciseDetailsParam::class.java)
        )
    LogUtils.i("QueryExerciseDetails result = $response")
    // This is assigned before handleResultCode runs and without looking at the code, so the caller
    // gets response.data on every returned response.
    sportModleInfo.element = response.data
    LogUtils.i("获取运动详情---->")
    LogUtils.w(sportModleInfo.element)
    impl.handleResultCode(code = response.code)
}
