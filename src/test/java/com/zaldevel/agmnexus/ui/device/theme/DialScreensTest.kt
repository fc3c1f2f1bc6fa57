package com.zaldevel.agmnexus.ui.device.theme

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListItemBinding
import app.ui.binding.TextItemBinding
import com.blankj.utilcode.util.GsonUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.databinding.ItemDialMoreBinding
import com.zaldevel.agmnexus.databinding.ItemMyDialBinding
import com.zaldevel.agmnexus.databinding.ItemOnlineDialBinding
import com.zaldevel.agmnexus.net.https.response.DialCenterListResponse
import com.zaldevel.agmnexus.testing.ShadowNetworkUtils
import com.zaldevel.agmnexus.testing.SignedInWithWatch
import com.zaldevel.agmnexus.ui.adapter.FeedbackItem
import com.zaldevel.agmnexus.ui.device.theme.deprecated.DialMoreActivity
import com.zaldevel.agmnexus.ui.device.theme.deprecated.ThemeCenterActivity
import com.zaldevel.agmnexus.ui.device.theme.details.DialDetailsByBleActivity
import com.zaldevel.agmnexus.ui.user.ImgPreviewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.yalantis.ucrop.UCropActivity
import com.zaldevel.agmnexus.ui.device.theme.details.DialDetailsByBerryActivity
import com.zaldevel.agmnexus.ui.device.theme.diy.DiyDialActivity
import com.zaldevel.agmnexus.ui.device.theme.diy.FunctionSelectActivity
import com.zaldevel.agmnexus.utils.FitInfoStore
import com.zaldevel.agmnexus.utils.PermissionUtils
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.robolectric.shadows.ShadowDialog
import watch.ShadowWatchGatt

/**
 * The watch-face screens as the app opens them, signed in to the stand-in backend (its dial
 * catalogue and collections) and linked to the stand-in watch (its installed faces).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWatchGatt::class, ShadowNetworkUtils::class], instrumentedPackages = ["com.blankj.utilcode.util"])
class DialScreensTest {
    private val s = SignedInWithWatch("dials@example.com")

    @After
    fun tearDown() = s.stop()

    private fun rows(list: RecyclerView): List<View> {
        s.await { list.adapter!!.itemCount > 0 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { list.getChildAdapterPosition(it) }
    }

    private fun find(view: View, text: String): View? = if (view is TextView && view.text.toString() == text) view
        else (0 until ((view as? ViewGroup)?.childCount ?: 0)).firstNotNullOfOrNull { find((view as ViewGroup).getChildAt(it), text) }

    /** The watch-face centre lists the server's categories (no empty retry buttons over them); a category opens its watch faces. */
    @Test
    fun dialCentreOpensACategoryOfTheServer() {
        val centre = s.open(DialCenterActivity::class.java)
        val categories = rows(centre.binding.listView)
        assertEquals(listOf("Classic", "Sport"), categories.map { TextItemBinding.bind(it).messageView.text.toString() })
        assertEquals(listOf(View.GONE, View.GONE), centre.binding.includedHeader.run { listOf(btnRetry.visibility, retryButton.visibility) })
        categories[1].performClick()
        val type = s.openStarted(DialTypeActivity::class.java)
        assertEquals("2", GsonUtils.fromJson(type.intent.getStringExtra("data"), DialCenterListResponse.Data::class.java).dialTypeId)
    }

    /** A category's grid holds the server's faces of it; a face opens its details for the linked watch. */
    @Test
    fun dialTypeOpensTheDetailsOfAFace() {
        val category = DialCenterListResponse.Data(dialTypeId = "2", dialTypeName = "Sport")
        val type = s.open(DialTypeActivity::class.java, Intent(s.app, DialTypeActivity::class.java).putExtra(DialTypeActivity.getDataKey(), GsonUtils.toJson(category)))
        s.await { type.binding.listView.adapter!!.itemCount == 2 }
        val faces = rows(type.binding.listView).map { ListItemBinding.bind(it) }
        assertEquals(listOf("Ocean", "Sport"), faces.map { it.detailText.text.toString() })
        faces[0].containerLayout.performClick()
        assertEquals("101", s.openStarted(DialDetailsByBleActivity::class.java).intent.getStringExtra("dialId"))
    }

    /** The collection button of a category lists the faces this user collected on the server. */
    @Test
    fun collectedFacesAreListed() {
        val category = DialCenterListResponse.Data(dialTypeId = "1", dialTypeName = "Classic")
        val type = s.open(DialTypeActivity::class.java, Intent(s.app, DialTypeActivity::class.java).putExtra(DialTypeActivity.getDataKey(), GsonUtils.toJson(category)))
        type.viewModel.dialCollectSave("102")
        s.await { type.viewModel.dialCollectSaveLiveData.value == "0000" }
        type.getRightView()!!.performClick()
        val collect = s.openStarted(DialCollectActivity::class.java)
        s.await { collect.binding.listView.visibility == View.VISIBLE }
        val faces = rows(collect.binding.listView).map { ListItemBinding.bind(it) }
        assertEquals(listOf("Sport"), faces.map { it.detailText.text.toString() })
        faces[0].containerLayout.performClick()
        assertEquals("102", s.openStarted(DialDetailsByBleActivity::class.java).intent.getStringExtra("dialId"))
    }

    private fun myDials(): MyDialActivity {
        val centre = s.open(DialCenterActivity::class.java)
        centre.binding.includedHeader.button.performClick()
        val mine = s.openStarted(MyDialActivity::class.java)
        s.await { mine.binding.listView.adapter!!.itemCount == 3 }
        return mine
    }

    /** My dials lists the faces on the watch, the current one marked, with no other view above them; a face opens its dial centre. */
    @Test
    fun myDialsListsTheFacesOnTheWatch() {
        val mine = myDials()
        assertEquals(mine.getString(R.string.my_dials_title), mine.findViewById<TextView>(R.id.title_text).text.toString())
        // With faces listed, neither the empty state nor the banner page's other views stand above them.
        assertEquals(listOf(false, false, false), mine.binding.run { listOf(emptyState.button.isShown, actionButton.isShown, banner.isShown) })
        val faces = rows(mine.binding.listView).map { ItemMyDialBinding.bind(it) }
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), faces.map { it.currentMark.visibility })
        faces[1].clickArea.performClick()
        val centre = s.openStarted(MyDialCenterActivity::class.java)
        assertEquals(listOf(false, true), centre.watchSystemBean!!.let { listOf(it.isCurrent, it.isRemove) })
        assertEquals(View.VISIBLE, centre.binding.RemoveTextView.visibility)
    }

    /** The dial centre of a face sets it current on the watch; my dials then marks it. */
    @Test
    fun aFaceIsSetCurrentOnTheWatch() {
        val mine = myDials()
        rows(mine.binding.listView)[2].let { ItemMyDialBinding.bind(it).clickArea.performClick() }
        val centre = s.openStarted(MyDialCenterActivity::class.java)
        centre.binding.SetTextView.performClick()
        s.await { centre.isFinishing }
        s.await { ItemMyDialBinding.bind(rows(mine.binding.listView)[2]).currentMark.visibility == View.VISIBLE }
        assertEquals(View.GONE, ItemMyDialBinding.bind(rows(mine.binding.listView)[0]).currentMark.visibility)
    }

    /** Removing a face, once confirmed, deletes it from the watch; my dials then lists the rest. */
    @Test
    fun aFaceIsRemovedFromTheWatch() {
        val mine = myDials()
        rows(mine.binding.listView)[1].let { ItemMyDialBinding.bind(it).clickArea.performClick() }
        val centre = s.openStarted(MyDialCenterActivity::class.java)
        centre.binding.RemoveTextView.performClick()
        find(ShadowDialog.getLatestDialog().window!!.decorView, centre.getString(R.string.txt_global_confirm_basic))!!.performClick()
        s.await { centre.isFinishing }
        s.await { mine.binding.listView.adapter!!.itemCount == 2 }
        assertEquals("D101", s.watch.receivedCommands().single { it.id == 82 }.watchFace.watchFaceList.getList(0).id)
    }

    /** The theme centre (which no screen opens any more) lists the watch's faces and the server's categories; "more" opens one. */
    @Test
    fun themeCentreListsTheWatchAndTheServerFaces() {
        val theme = s.open(ThemeCenterActivity::class.java)
        s.await { theme.binding.listTop.adapter!!.itemCount == 3 && theme.binding.listBottom.adapter!!.itemCount == 1 }
        val online = ItemOnlineDialBinding.bind(rows(theme.binding.listBottom)[0])
        assertEquals(listOf("Ocean", "Sport", "Night"), listOf(online.tvDialName1, online.tvDialName2, online.tvDialName3).map { it.text.toString() })
        online.tvMore.performClick()
        val more = s.openStarted(DialMoreActivity::class.java)
        assertEquals("Classic", more.typeName)
    }

    /** The "more" page of a category lists its server faces; a face opens its details. */
    @Test
    fun dialMoreOpensTheDetailsOfAFace() {
        val more = s.open(DialMoreActivity::class.java, Intent(s.app, DialMoreActivity::class.java).putExtra("dialId", "1").putExtra("typeName", "Classic"))
        val faces = rows(more.binding.recyclerView).map { ItemDialMoreBinding.bind(it) }
        assertEquals(listOf("Ocean", "Sport"), faces.map { it.txtLabel.text.toString() })
        faces[1].container.performClick()
        assertEquals("102", s.openStarted(DialDetailsByBleActivity::class.java).intent.getStringExtra("dialId"))
    }

    /** A feedback's pictures, as its details hand them on, are paged in the preview. */
    @Test
    fun feedbackPicturesArePaged() {
        val pictures = listOf("a.png", "b.png").map { FeedbackItem(3).apply { payload = "http://127.0.0.1/$it" } }
        val preview = s.open(ImgPreviewActivity::class.java, Intent(s.app, ImgPreviewActivity::class.java).putExtra("data", GsonUtils.toJson(pictures)))
        assertEquals(2, preview.binding.banner.realCount)
    }

    /**
     * A photo face of a Berry watch (its details): a picture picked from the album is cropped to the
     * watch's screen shape and shown as the face's background.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun photoFaceTakesACroppedAlbumPicture() {
        FitInfoStore.spUtils.put("SCREEN_WIDTH", 240)
        FitInfoStore.spUtils.put("SCREEN_HEIGHT", 280)
        shadowOf(s.app).grantPermissions(*PermissionUtils.getPhotoPermissions())
        val details = s.open(DialDetailsByBerryActivity::class.java, Intent(s.app, DialDetailsByBerryActivity::class.java).putExtra("url", "").putExtra("dialId", "201"))
        s.await { details.binding.textFive.text.toString() == "Photo" }
        details.binding.headerLayout.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_album).performClick()
        val picker = shadowOf(details).nextStartedActivityForResult
        val picture = File(s.app.cacheDir, "album.png")
        ImageIO.write(BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB), "png", picture)
        shadowOf(details).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        val cropRequest = shadowOf(details).nextStartedActivityForResult
        val crop = s.open(UCropActivity::class.java, cropRequest.intent)
        shadowOf(details).receiveResult(cropRequest.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        s.await { (details.binding.iconLeft.drawable as? BitmapDrawable)?.bitmap?.width == 240 }
        assertEquals(280, (details.binding.iconLeft.drawable as BitmapDrawable).bitmap.height)
    }

    /** A DIY face (as its category opens it) shows the watch's complication slots; a function picked for one is set on the watch. */
    @Test
    fun diyFaceSlotTakesThePickedFunction() {
        val diy = s.open(DiyDialActivity::class.java, Intent(s.app, DiyDialActivity::class.java).putExtra("dialId", "301"))
        s.await { diy.binding.functionList.adapter!!.itemCount == 2 }
        rows(diy.binding.functionList)[0].findViewById<View>(R.id.container).performClick()
        val request = shadowOf(diy).nextStartedActivityForResult
        val select = s.open(FunctionSelectActivity::class.java, request.intent)
        rows(select.binding.recyclerView).last().findViewById<View>(R.id.itemLayout).performClick()
        select.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        shadowOf(diy).receiveResult(request.intent, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        s.await { s.watch.receivedCommands().any { it.id == 86 } }
        val slots = s.watch.receivedCommands().last { it.id == 86 }.watchFace.watchFaceConfig.complexFunctionsConfigList.listList
        assertEquals(listOf(3, 2), slots.map { it.complexFunctionsConfigTypeChoose })
    }
}
