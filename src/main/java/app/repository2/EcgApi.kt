/*
 * Declares the ECG operations as a contract and holds no logic of its own. Most members suspend,
 * so callers need a coroutine. Only two of them hand results back as a Flow of UiStateResult; the
 * rest return a plain value or nothing.
 */
package app.repository2

import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.db.model.Ecg
import com.zaldevel.ble.bean.OffEcgDataBean
import com.zjw.healthdata.bean.EcgInfo
import kotlinx.coroutines.flow.Flow

/**
 * The ECG repository (EcgRepositoryImpl): ECG measurements stored on the phone, their upload and
 * the server's day list and details.
 */
interface EcgApi {
    suspend fun uploadEcgRecord(ecgRecord: Ecg?)

    fun clearEcg()

    /**
     * The result is typed Any?, so callers must check what they got before using it.
     */
    suspend fun getEcgList(): Any?

    fun splitEcgData(inputData: String, sampleDivisionRate: Int): Array<String>

    suspend fun insertEcg(ecg: Ecg?)

    suspend fun saveEcgInfo(date: String?, time: String?, mac: String?, ecgInfo: EcgInfo?)

    suspend fun deleteEcg(dayTime: String?)

    suspend fun getEcgDetailedData(ecg: Ecg?): Flow<UiStateResult>

    suspend fun getLatestEcg()

    suspend fun getEcgPage(page: Int): EcgInfo?

    suspend fun getEcgRange(pageNum: Int, pageSize: Int): Int

    suspend fun getEcgListByDay(dayTime: String?): Flow<UiStateResult>

    suspend fun loadEcgList()

    suspend fun saveOfflineEcg(offEcgDataBean: OffEcgDataBean?)
}
