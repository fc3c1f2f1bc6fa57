package com.zaldevel.agmnexus.datasource.impl

import app.repository.EcgRepository
import com.zaldevel.agmnexus.db.model.Ecg
import com.zaldevel.agmnexus.net.https.response.EcgLastDataResponse
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.ble.bean.OffEcgDataBean
import com.zjw.healthdata.bean.EcgInfo
import org.litepal.LitePal

/**
 * The local ECG source: the signed-in user's ECG measurements stored in LitePal (newest first),
 * the list last loaded, and the split of a measurement's samples into display rows.
 */
class EcgDataSourceImpl : EcgRepository {
    private val ecgList = ArrayList<Any?>()
    private var lastEcgId = ""

    private fun userId() = FitInfoStore.getInfo("USER_ID", "")

    override fun toEcgInfo(bean: OffEcgDataBean?): EcgInfo = EcgInfo()

    override fun toEcg(response: EcgLastDataResponse?): Ecg = Ecg().apply {
        userId = userId()
        heart = response?.heart ?: ""
        healthMeasuringTime = response?.healthMeasuringTime ?: ""
        date = response?.date ?: ""
    }

    /** Stores a measurement of the signed-in user (replacing the one of the same time). */
    override suspend fun insertEcg(ecg: Ecg?): Any? {
        ecg ?: return null
        ecg.userId = userId()
        ecg.timeStamp = System.currentTimeMillis().toString()
        return ecg.saveUpdate(Ecg::class.java, "userId = ? and healthMeasuringTime = ?", ecg.userId, ecg.healthMeasuringTime)
    }

    /** The samples (comma-separated) in rows of size samples each. */
    override fun queryEcgPaths(name: String?, index: Int): Array<String> {
        val samples = name.orEmpty().split(",").filter { it.isNotBlank() }
        if (index <= 0) return arrayOf(samples.joinToString(","))
        return samples.chunked(index).map { it.joinToString(",") }.toTypedArray()
    }

    override suspend fun deleteEcg(id: String?): Any? =
        LitePal.deleteAll(Ecg::class.java, "userId = ? and healthMeasuringTime = ?", userId(), id.orEmpty())

    override fun clearEcgCache() {
        ecgList.clear()
    }

    override fun listEcgs(): ArrayList<Any?> = ecgList

    override suspend fun loadEcgList(): Any? {
        ecgList.clear()
        ecgList.addAll(LitePal.where("userId = ?", userId()).order("healthMeasuringTime desc").find(Ecg::class.java))
        return ecgList
    }

    /** Stores a measurement taken on the watch (date, time and the watch's MAC). */
    override suspend fun uploadEcg(date: String?, time: String?, mac: String?, ecgInfo: EcgInfo?): Any? =
        insertEcg(Ecg().apply {
            this.date = date.orEmpty()
            healthMeasuringTime = time.orEmpty()
            deviceMac = mac ?: Global.deviceMac
            deviceType = Global.deviceType
            deviceVersion = Global.deviceVersion
            appVersion = AppUtils.getAppVersionName()
        })

    override suspend fun loadEcgPage(page: Int): Any? = loadEcgRange(page, PAGE_SIZE)

    override suspend fun loadEcgRange(start: Int, end: Int): Any? =
        LitePal.where("userId = ?", userId()).order("healthMeasuringTime desc").limit(end)
            .offset(start * end).find(Ecg::class.java)

    override fun setLastEcgId(id: String?) {
        lastEcgId = id.orEmpty()
    }

    companion object {
        private const val PAGE_SIZE = 10
    }
}
