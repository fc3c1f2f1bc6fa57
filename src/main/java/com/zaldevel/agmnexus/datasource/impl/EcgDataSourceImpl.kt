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

    /** The samples (comma-separated), one per entry, at most count of them (all when count <= 0). */
    override fun splitEcgSamples(name: String?, count: Int): Array<String> {
        val samples = name.orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() }
        return (if (count > 0) samples.take(count) else samples).toTypedArray()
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
    override suspend fun saveWatchEcg(date: String?, time: String?, mac: String?, ecgInfo: EcgInfo?): Any? =
        insertEcg(Ecg().apply {
            this.date = date.orEmpty()
            healthMeasuringTime = time.orEmpty()
            deviceMac = mac ?: Global.deviceMac
            deviceType = Global.deviceType
            deviceVersion = Global.deviceVersion
            appVersion = AppUtils.getAppVersionName()
        })

    /** One stored sample as the report reads it, in the units the live chart draws. */
    override suspend fun loadEcgPage(sample: Int): EcgInfo = EcgInfo().apply { ecgData = sample.toDouble() }

    /** The chart value of the point at index (the y coordinate as computed). */
    override suspend fun loadEcgRange(value: Int, index: Int): Int = value

    override fun setLastEcgId(id: String?) {
        lastEcgId = id.orEmpty()
    }
}
