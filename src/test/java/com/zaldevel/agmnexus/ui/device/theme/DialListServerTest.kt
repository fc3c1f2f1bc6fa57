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
import com.zaldevel.agmnexus.viewmodel.DeviceModel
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
 * The dial screens' server jobs through DeviceModel as the screens use it (DialTypeActivity's watch
 * faces, DialCenterActivity's categories, the detail screen's collect switch), against the stand-in
 * backend at the manifest's server url.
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

    private fun newModel(): DeviceModel {
        val context = BaseApplication.getAppContext()
        val local = WearLocalDataSourceImpl(context)
        val wear = WearDataSourceImpl(local, context)
        val network = NetworkDataSourceImpl(context, Dispatchers.IO, wear, local, EcgDataSourceImpl())
        return DeviceModel(DeviceRepositoryImpl(local, network, wear))
    }

    private fun <T> await(value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (value() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        return value()!!
    }

    @Test
    fun watchFacesOfACategoryComeFromTheServer() {
        val model = newModel()
        model.loadDialPages("1", false)
        val page = await { model.getMoreDialPageResult().value }
        assertEquals("0000", page.code)
        assertEquals(listOf("Ocean", "Sport"), page.data!!.list.map { it.dialName })
    }

    @Test
    fun dialCategoriesComeFromTheServer() {
        val model = newModel()
        model.getDialCenterList()
        val response = await { model.getTopHotDial().value } as Response<*>
        assertEquals(listOf("Classic", "Sport"), (response.data as DialCenterListResponse).dataList.map { it.dialTypeName })
    }

    @Test
    fun aWatchFaceIsCollectedAndUncollected() {
        val model = newModel()
        model.dialCollectSave("101")
        assertEquals("0000", await { model.dialCollectSaveLiveData.value })
        model.dialUnFavorite("101")
        assertEquals("0000", await { model.dialUnFavoriteLiveData.value })
    }
}
