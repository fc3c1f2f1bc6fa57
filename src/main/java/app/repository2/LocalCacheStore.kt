package app.repository2

import android.graphics.drawable.Drawable
import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.ui.device.bean.NotifyItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The notification-switch repository (MsgNotifyRepositoryImpl): the cached switch lists, their
 * refresh as flows of UiStateResult, and the upload of the switches to the server.
 */
interface LocalCacheStore {
    fun getCachedAppNotifyItem(): MutableList<NotifyItem>?

    fun getCachedSysNotifyItem(): MutableList<NotifyItem>?

    fun saveAppNotifyItems(list: MutableList<NotifyItem>)

    fun saveSysNotifyItems(list: MutableList<NotifyItem>)

    fun isMasterSwitch(): Boolean

    fun getAppNotifyJson(): String

    fun loadAppIcon(packageName: String): Drawable?

    fun getSysNotifyJson(): String?

    suspend fun reportNotifySwitches()

    suspend fun getUpdateAppNotifyItem(): Flow<UiStateResult>

    suspend fun getUpdateSysNotifyItem(): Flow<UiStateResult>

    fun getCachedSysNotifyFlow(): Flow<UiStateResult.Success<List<NotifyItem>>>? =
        getCachedSysNotifyItem()?.let { flowOf(UiStateResult.Success<List<NotifyItem>>(it)) }
}
