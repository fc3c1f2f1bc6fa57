package com.zaldevel.agmnexus.ui.device.theme

import android.os.Looper
import backend.BackendServer
import com.zaldevel.agmnexus.base.BaseApplication
import com.zaldevel.agmnexus.datasource.impl.EcgDataSourceImpl
import com.zaldevel.agmnexus.datasource.impl.NetworkDataSourceImpl
import com.zaldevel.agmnexus.datasource.impl.WearDataSourceImpl
import com.zaldevel.agmnexus.datasource.impl.WearLocalDataSourceImpl
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.response.DialCenterListResponse
import com.zaldevel.agmnexus.repository.impl.DeviceRepositoryImpl
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.net.https.response.BindListResponse
import com.zaldevel.agmnexus.viewmodel.DeviceModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URI
import java.time.Duration

/**
 * The dial and device screens' server jobs through DeviceModel as the screens use it (DialTypeActivity's
 * watch faces, DialCenterActivity's categories, the detail screen's collect switch, unbinding, watch
 * languages), against the stand-in backend at the manifest's server url.
 */
@RunWith(RobolectricTestRunner::class)
class DialListServerTest {
    private lateinit var server: BackendServer

    @Before
    fun startServer() {
        server = BackendServer.start(URI(AppUtils.getStringValue("com.zaldevel.agmnexus.serverUrl")).port)
    }

    @After
    fun stopServer() = server.stop()

    private val context = BaseApplication.getAppContext()
    private val local = WearLocalDataSourceImpl(context)
    private val wear = WearDataSourceImpl(local, context)
    private val repository = DeviceRepositoryImpl(local, NetworkDataSourceImpl(context, Dispatchers.IO, wear, local, EcgDataSourceImpl()), wear)
    private val model = DeviceModel(repository)

    private fun <T> await(value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (value() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        return value()!!
    }

    /** Runs a repository call in the model's scope, as its jobs do, and waits for its answer. */
    private fun <T> call(block: suspend () -> T): T {
        var out: Result<T>? = null
        model.runInScope { out = runCatching { block() } }
        return await { out }.getOrThrow()
    }

    @Test
    fun watchFacesOfACategoryComeFromTheServer() {
        model.loadDialPages("1", false)
        val page = await { model.getMoreDialPageResult().value }
        assertEquals("0000", page.code)
        assertEquals(listOf("Ocean", "Sport"), page.data!!.list.map { it.dialName })
    }

    @Test
    fun dialCategoriesComeFromTheServer() {
        model.getDialCenterList()
        val response = await { model.getTopHotDial().value } as Response<*>
        assertEquals(listOf("Classic", "Sport"), (response.data as DialCenterListResponse).dataList.map { it.dialTypeName })
    }

    @Test
    fun aWatchFaceIsCollectedAndUncollected() {
        model.dialCollectSave("101")
        assertEquals("0000", await { model.dialCollectSaveLiveData.value })
        model.dialUnFavorite("101")
        assertEquals("0000", await { model.dialUnFavoriteLiveData.value })
    }

    /** The dial system info of the watch faces on the watch reaches getDialSystemInfo's observers as well. */
    @Test
    fun theDialSystemInfoReachesItsFlow() {
        model.loadDialSystemInfo("101")
        val response = await { model.getDialSystemInfo().value.takeIf { it != 0 } } as Response<*>
        assertEquals("0000", response.code)
        assertEquals("0000", (await { model.getDialSystemResult().value } as Response<*>).code)
    }

    /** UnBindDeviceActivity: the watch leaves the account's list on the server, and the screen hears so. */
    @Test
    fun aWatchUnboundOnTheServerLeavesTheBindList() {
        call { repository.bindDevice("B1", "", "Band", "AA:BB:CC:DD:EE:01", "").collect() }
        model.unbindServerDevice("B1", "AA:BB:CC:DD:EE:01")
        assertEquals("0000", (await { model.serverUnbind.value } as Response<*>).code)
        val bound = call { repository.listBoundDevices(false) } as Response<*>
        assertEquals(emptyList<Any>(), (bound.data as BindListResponse).dataList)
    }

    /** LanguageSetActivity / GuideConfigFragment: the server's language list reaches both readers. */
    @Test
    fun theWatchLanguagesComeFromTheServer() {
        model.queryLanguageList(0)
        await { model.screenSettingLiveData.value }
        assertEquals("0000", model.screenDisplayLiveData.value)
        assertEquals(listOf(1, 2), model.screenSettingLiveData.value!!.dataList.map { it.languageCode })
    }
}
