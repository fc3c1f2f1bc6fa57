/*
 * Deletes one exercise record on the server, then locally. It builds the request from the
 * data-source string and the record id, then passes the response code to impl.handleResultCode.
 * Only when that code equals "0000" does it remove the row through impl.delDbSportRecordData. When
 * that call returns anything other than -1, it reloads the selected day's records into the shared
 * Ref, so the caller sees the shortened list.
 */
package com.zaldevel.agmnexus.datasource.impl

import com.blankj.utilcode.util.LogUtils
import com.zaldevel.agmnexus.db.model.sport.SportModleInfo
import com.zaldevel.agmnexus.net.https.MyRetrofitClient
import com.zaldevel.agmnexus.net.https.params.DelRecordParam
import com.zaldevel.agmnexus.utils.RequestBodyBuilder
import kotlin.jvm.internal.Ref

@Suppress("UNCHECKED_CAST")
internal suspend fun delSportRecordData(
    dataSourcesString: String,
    uid: String,
    impl: NetworkDataSourceImpl,
    sportLocalList: Ref.ObjectRef<MutableList<SportModleInfo>>,
    mSelectionDate: String
) {
    val param = DelRecordParam(
        dataSources = dataSourcesString,
        sportId = uid
    )
    val response =
        MyRetrofitClient.client.getInfoWearApi().deleteExerciseRecord(
            RequestBodyBuilder.buildRequestBody(param, DelRecordParam::class.java)
        )
    LogUtils.i("delRecord result = $response")
    impl.handleResultCode(code = response.code)
    if (response.code == "0000") {
        //移除本地数据库
        val delState: Int =
            impl.delDbSportRecordData(id = uid)
        if (delState == -1) {
            LogUtils.i("delDbSportRecordData result = fail")
        } else {
            LogUtils.i("delDbSportRecordData result = success")
            //接口删除成功
            sportLocalList.element = impl.queryLocalSportRecords(mSelectionDate)

        }

    } else {
        // On this path neither the database row nor sportLocalList is changed.
        LogUtils.i("delSportRecordData result = fail")
    }
}
