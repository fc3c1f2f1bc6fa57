package app.repository

import com.zaldevel.agmnexus.net.https.response.DialCenterListResponse
import com.zaldevel.agmnexus.net.https.response.DiyDialInfoResponse
import com.zaldevel.agmnexus.ui.device.bean.BulkDownloadListener
import com.zaldevel.ble.bean.WorldClockBean

/**
 * The local dial and world-clock source (WearLocalDataSourceImpl): dial texts and paths, the
 * world clock cities and the download of a DIY dial's resources.
 */
interface DialRepository {
    fun getDialTypeName(item: DialCenterListResponse.Data): String

    fun getDialLanguageId(): String

    fun getLanguageCode(languageId: Int?): String

    fun getWorldClockCityName(cityId: Int, languageType: String?): String

    suspend fun getWorldClockCities(filter: String, filterData: List<WorldClockBean>?): List<WorldClockBean>

    suspend fun downloadInfoRes(data: DiyDialInfoResponse, listener: BulkDownloadListener)
}
