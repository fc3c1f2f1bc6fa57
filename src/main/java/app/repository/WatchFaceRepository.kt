package app.repository

import android.graphics.drawable.Drawable
import com.zaldevel.agmnexus.ui.device.bean.NotifyItem

/**
 * The local source of the notification switches (MsgNotifyLocalDataSourceImpl): the system and
 * app notification lists, cached and refreshed, their master switch and app icons.
 */
interface WatchFaceRepository {
    fun getUpdateSysNotifyItem(): List<NotifyItem>

    fun getAppNotifyJson(): String

    fun getCachedSysNotifyItem(): List<NotifyItem>?

    fun getCachedAppNotifyItem(): List<NotifyItem>?

    fun saveAppNotifyItems(list: List<NotifyItem>)

    fun saveSysNotifyItems(list: List<NotifyItem>)

    fun isMasterSwitch(): Boolean

    fun getUpdateAppNotifyItem(): List<NotifyItem>

    fun getSysNotifyJson(): String

    fun loadAppIcon(packageName: String): Drawable?
}
