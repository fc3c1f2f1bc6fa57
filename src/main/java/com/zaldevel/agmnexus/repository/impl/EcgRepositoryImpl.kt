/*
 * Splits ECG work between two injected sources. Clearing, listing, paging, sample splitting,
 * inserting, saving watch records and deleting go to ecgLocalDataSource. Uploads, detail and
 * per-day queries, the latest-record fetch and offline saves go to networkDataSource. Only the
 * detail and per-day queries are wrapped in callGetUiStateFun, so they reach callers as a Flow of
 * UiStateResult. The class keeps no state beyond the two sources.
 */
package com.zaldevel.agmnexus.repository.impl

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.Flow
import app.repository.EcgRepository
import app.repository.TrackingDataService
import app.repository2.EcgApi
import com.zaldevel.agmnexus.db.model.Ecg
import com.zaldevel.agmnexus.repository.callGetUiStateFun
import com.zaldevel.ble.bean.OffEcgDataBean
import com.zjw.healthdata.bean.EcgInfo

class EcgRepositoryImpl(
    private val ecgLocalDataSource: EcgRepository,
    private val networkDataSource: TrackingDataService
) : EcgApi {
    /**
     * A null ecgRecord is passed on to the network source; nothing is checked here.
     */
    override suspend fun uploadEcgRecord(ecgRecord: Ecg?) {
        networkDataSource.uploadEcgRecord(ecgRecord)
    }

    override fun clearEcg() {
        ecgLocalDataSource.clearEcgCache()
    }

    /**
     * The declared type is Any?, so callers must cast whatever loadEcgList produces.
     */
    override suspend fun getEcgList(): Any? =
        ecgLocalDataSource.loadEcgList()

    /**
     * The array from splitEcgSamples is returned unchanged, and no check is made here on
     * sampleDivisionRate, including zero.
     */
    override fun splitEcgData(inputData: String, sampleDivisionRate: Int): Array<String> {
        return ecgLocalDataSource.splitEcgSamples(inputData, sampleDivisionRate)
    }

    override suspend fun insertEcg(ecg: Ecg?) {
        ecgLocalDataSource.insertEcg(ecg)
    }

    override suspend fun saveEcgInfo(date: String?, time: String?, mac: String?, ecgInfo: EcgInfo?) {
        ecgLocalDataSource.saveWatchEcg(date, time, mac, ecgInfo)
    }

    override suspend fun deleteEcg(dayTime: String?) {
        ecgLocalDataSource.deleteEcg(dayTime)
    }

    /**
     * Details come from the network source, wrapped by callGetUiStateFun instead of being returned
     * directly.
     */
    override suspend fun getEcgDetailedData(ecg: Ecg?): Flow<UiStateResult> =
        callGetUiStateFun {
            networkDataSource.getEcgDetails(ecg)
        }

    override suspend fun getLatestEcg() {
        networkDataSource.getLatestEcg()
    }

    /**
     * Paging is local: getEcgPage takes a page index and getEcgRange a page number and size, all
     * handed to ecgLocalDataSource unchanged.
     */
    override suspend fun getEcgPage(page: Int) =
        ecgLocalDataSource.loadEcgPage(page)

    override suspend fun getEcgRange(pageNum: Int, pageSize: Int) =
        ecgLocalDataSource.loadEcgRange(pageNum, pageSize)

    override suspend fun getEcgListByDay(dayTime: String?): Flow<UiStateResult> =
        callGetUiStateFun {
            networkDataSource.getEcgByDay(dayTime)
        }

    /**
     * Calls loadEcgList on the network source; no count is returned.
     */
    override suspend fun loadEcgList() {
        networkDataSource.loadEcgList()
    }

    override suspend fun saveOfflineEcg(offEcgDataBean: OffEcgDataBean?) {
        networkDataSource.saveOffEcg(offEcgDataBean)
    }
}
