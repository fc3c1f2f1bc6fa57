/*
 * Builds a sharing image from the bitmaps carried by a sticky EventBus message: the subscriber
 * stacks them top to bottom into one bitmap and previews it, and the share button writes that
 * bitmap to a JPEG in the app's external cache and starts the share intent for it. Registration
 * happens in initView and unregistration in onDestroy.
 */
package com.zaldevel.agmnexus.ui.sport

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.PathUtils
import com.zaldevel.agmnexus.base.BaseViewModel
import com.zaldevel.agmnexus.databinding.ActivitySportShareBinding
import com.zaldevel.agmnexus.ui.eventbus.EventMessage
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.io.FileOutputStream

/**
 * 运动分享页：把运动详情页发来的轨迹、数据和图表截图（粘性事件 EVENT_SHARE_SPORT_DATA）按顺序上下拼成一张图预览，
 * 点击分享后存成 JPEG 交给系统分享。
 */
@AndroidEntryPoint
class SportShareActivity : Hilt_SportShareActivity<ActivitySportShareBinding, BaseViewModel>(
    ActivitySportShareBinding::inflate,
    BaseViewModel::class.java
) {
    /**
     * Null until the event arrives, so until then, or when the message held no bitmaps, the share
     * button does nothing.
     */
    var shareBitmap: Bitmap? = null
        private set

    override fun initView() {
        super.initView()
        EventBus.getDefault().register(this)
        binding.shareButton.setOnClickListener { shareBitmap?.let { share(it) } }
    }

    /**
     * Sticky delivery hands over a message posted before this screen registered. Removing it stops
     * a later instance from getting the same images.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEventMessage(msg: EventMessage) {
        if (msg.action != "EVENT_SHARE_SPORT_DATA") return
        EventBus.getDefault().removeStickyEvent(msg)
        // Entries that are not bitmaps are dropped, and an obj that is not a list gives an empty
        // list and so a null image.
        shareBitmap = merge((msg.obj as? List<*>)?.filterIsInstance<Bitmap>().orEmpty())
        binding.shareImage.setImageBitmap(shareBitmap)
    }

    /** 宽度取最宽的一张，高度相加 */
    private fun merge(bitmaps: List<Bitmap>): Bitmap? {
        if (bitmaps.isEmpty()) return null
        // E.g. 1080×600 over 720×400 gives 1080×1000, and narrower pieces sit at the left on
        // white.
        val result = Bitmap.createBitmap(bitmaps.maxOf { it.width }, bitmaps.sumOf { it.height }, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawColor(Color.WHITE)
        var top = 0f
        for (b in bitmaps) {
            canvas.drawBitmap(b, 0f, top, null)
            top += b.height
        }
        return result
    }

    private fun share(bitmap: Bitmap) {
        // The file name is fixed, so each share overwrites the previous file.
        val path = PathUtils.getExternalAppCachePath() + File.separator + "image" + File.separator + "sport_share.jpg"
        FileUtils.createFileByDeleteOldFile(path)
        FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        startActivity(IntentUtils.getShareImageIntent(File(path)))
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
