/*
 * Fulfils the LocalCacheStore contract, mostly by handing calls straight to localDataSource. The
 * cached app and system lists are returned as new mutable copies, and null stays null.
 * reportNotifySwitches reads both cached lists and the master switch and encodes the lists into
 * one string. It then calls AppTrackingManager.reportFunctionStatus and sends the master switch
 * and the string through saveTrace.
 */
package com.zaldevel.agmnexus.repository.impl

import com.zaldevel.agmnexus.base.UiStateResult
import kotlinx.coroutines.flow.Flow
import android.graphics.drawable.Drawable
import app.repository.TrackingDataService
import app.repository.WatchFaceRepository
import app.repository2.LocalCacheStore
import com.zaldevel.agmnexus.repository.callGetUiStateFun
import com.zaldevel.agmnexus.ui.device.bean.NotifyItem
import com.zaldevel.agmnexus.utils.manager.AppTrackingManager

/**
 * Dial and notify lists are read from and saved to localDataSource; only reportNotifySwitches reaches the
 * network.
 */
class MsgNotifyRepositoryImpl(
    private val localDataSource: WatchFaceRepository,
    private var networkDataSource: TrackingDataService
) : LocalCacheStore {
    override fun getCachedAppNotifyItem(): MutableList<NotifyItem>? {
        // toMutableList builds a new list, so edits made by the caller do not touch the list
        // localDataSource returned.
        return localDataSource.getCachedAppNotifyItem()?.toMutableList()
    }

    override fun getCachedSysNotifyItem(): MutableList<NotifyItem>? {
        return localDataSource.getCachedSysNotifyItem()?.toMutableList()
    }

    override fun saveAppNotifyItems(list: MutableList<NotifyItem>) {
        localDataSource.saveAppNotifyItems(list)
    }

    override fun saveSysNotifyItems(list: MutableList<NotifyItem>) {
        localDataSource.saveSysNotifyItems(list)
    }

    override fun isMasterSwitch(): Boolean {
        return localDataSource.isMasterSwitch()
    }

    override fun getAppNotifyJson(): String {
        return localDataSource.getAppNotifyJson()
    }

    override fun loadAppIcon(packageName: String): Drawable? {
        return localDataSource.loadAppIcon(packageName)
    }

    override fun getSysNotifyJson(): String? {
        return localDataSource.getSysNotifyJson()
    }

    override suspend fun reportNotifySwitches() {
        // coveredNotifyRemoteList holds the cached system items and coveredNotifyLocalList the
        // cached app items; either is null when nothing is cached.
        val coveredNotifyRemoteList = localDataSource.getCachedSysNotifyItem()?.toMutableList()
        val coveredNotifyLocalList = localDataSource.getCachedAppNotifyItem()?.toMutableList()

        // 系统
        val sb = StringBuilder()
        // The sys: prefix is written only for a non-empty list; a null or empty list skips the
        // whole section.
        if (coveredNotifyRemoteList?.isNotEmpty() == true) {
            sb.append("sys:")
            // 封装成指令结构
            coveredNotifyRemoteList.forEach {
                // A system item is included only when isShowLine is true and isCanNext is false;
                // it becomes title:1 when open or title:0 otherwise, then #. For example, an open
                // item titled Call gives Call:1#.
                if (it.isShowLine && !it.isCanNext) {
                    sb.append(it.title).append(":").append(if (it.isOpen) "1" else "0")
                        .append("#")
                }
            }
        }
        // The master switch travels as its own saveTrace argument, not inside the encoded string.
        val shakeModel = if (localDataSource.isMasterSwitch()) "1" else "0"
        // 本地
        if (coveredNotifyLocalList?.isNotEmpty() == true) {
            // App items are appended unfiltered right after the system section, so a full string
            // reads like sys:A:1#app:B:0#; if both lists are null or empty, an empty string is
            // sent.
            sb.append("app:")
            // 封装成指令结构
            coveredNotifyLocalList.forEach {
                sb.append(it.title).append(":").append(if (it.isOpen) "1" else "0")
                    .append("#")
            }
        }
        // The status report always runs before the upload, whatever the lists contain.
        AppTrackingManager.reportFunctionStatus("7", "9")

        /**数据上传到服务器*/
        networkDataSource.saveTrace(
            "device_set",
            "message_switch",
            shakeModel,
            sb.toString()
        )
    }

    /**
     * Both update queries run on localDataSource, not the network, and are wrapped so results
     * arrive as a Flow of UiStateResult.
     */
    override suspend fun getUpdateAppNotifyItem(): Flow<UiStateResult> =
        callGetUiStateFun {
            localDataSource.getUpdateAppNotifyItem()
        }

    override suspend fun getUpdateSysNotifyItem(): Flow<UiStateResult> =
        callGetUiStateFun {
            localDataSource.getUpdateSysNotifyItem()
        }
}
