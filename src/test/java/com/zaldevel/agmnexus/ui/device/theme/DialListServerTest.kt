package com.zaldevel.agmnexus.ui.device.theme

import android.os.Looper
import backend.BackendServer
import com.zaldevel.agmnexus.base.BaseApplication
import com.zaldevel.agmnexus.datasource.impl.EcgDataSourceImpl
import com.zaldevel.agmnexus.datasource.impl.NetworkDataSourceImpl
import com.zaldevel.agmnexus.datasource.impl.WearDataSourceImpl
import com.zaldevel.agmnexus.datasource.impl.WearLocalDataSourceImpl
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
 * The watch-face list of DialTypeActivity through DeviceModel as the screen uses it, against the
 * stand-in backend at the manifest's server url.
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

    @Test
    fun watchFacesOfACategoryComeFromTheServer() {
        val context = BaseApplication.getAppContext()
        val local = WearLocalDataSourceImpl(context)
        val wear = WearDataSourceImpl(local, context)
        val network = NetworkDataSourceImpl(context, Dispatchers.IO, wear, local, EcgDataSourceImpl())
        val model = DeviceModel(DeviceRepositoryImpl(local, network, wear))

        model.loadDialPages("1", false)
        val end = System.currentTimeMillis() + 10_000
        while (model.getMoreDialPageResult().value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        val page = model.getMoreDialPageResult().value!!
        assertEquals("0000", page.code)
        assertEquals(listOf("Ocean", "Sport"), page.data!!.list.map { it.dialName })
    }
}
