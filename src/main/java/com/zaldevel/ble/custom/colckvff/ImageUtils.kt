/*
 * Turns Android bitmaps into resized, recolored, layered, text-stamped or round-cornered bitmaps,
 * and packs pixels into PNG bytes or two RGB565 byte layouts. The methods hold no state and do not
 * depend on one another, except that each composeImage overload recolors its top layer through
 * replaceColorPix before drawing it over the background. Each method reads its input bitmap and
 * returns a new bitmap or array. The one exception is getRoundCornerBitmap, which returns the
 * input bitmap itself when drawing throws.
 */
package com.zaldevel.ble.custom.colckvff

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import java.io.ByteArrayOutputStream
import java.io.IOException

object ImageUtils {
    fun scaleImage(bitmap: Bitmap, widthSize: Int, heightSize: Int): Bitmap {
        // 原图的大小
        val width = bitmap.width
        val height = bitmap.height
        //设置缩放比
        val matrix = Matrix()
        // Each axis scales by its own ratio, so the aspect ratio is not kept: scaling 200x100 to
        // 100x100 gives 0.5 by 1.0. The true passed to createBitmap turns on filtering while
        // scaling.
        matrix.postScale(widthSize / width.toFloat(), heightSize / height.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
    }

    @JvmStatic
    fun getBitmapBytes(bitmap: Bitmap): ByteArray {
        //输出流
        val byteArrayOutputStream = ByteArrayOutputStream()
        // PNG is lossless, so the quality of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        try {
            //确保所有数据都写了
            byteArrayOutputStream.flush()
            // Closing a ByteArrayOutputStream has no effect, so toByteArray below still returns
            // all the compressed bytes.
            byteArrayOutputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        //字节数据
        return byteArrayOutputStream.toByteArray()
    }

    /**
     * 修改图片颜色 R G B数值大小影响颜色变化
     * @param color_R 0-255
     * @param color_G 0-255
     * @param color_B 0-255
     */
    fun replaceColorPix(color_R: Int, color_G: Int, color_B: Int, src: Bitmap): Bitmap {
        val srcWidth = src.width
        val srcHeight = src.height
        var color: Int
        val temp = srcWidth * srcHeight
        val array = IntArray(temp)
        var alpha: Int
        // Here y runs over columns and x over rows, which matches getPixel(y, x) and the row-major
        // index x * srcWidth + y. A pixel at column 3, row 2 of a 10-wide bitmap lands at index
        // 23.
        for (y in 0 until srcWidth) {
            for (x in 0 until srcHeight) {
                alpha = Color.alpha(src.getPixel(y, x))
                // Fully transparent pixels are skipped and stay 0 in the array, so they stay
                // transparent. Every other pixel keeps its own alpha and takes the given RGB.
                if (alpha > 0) { //这里做了下判断,透明色不做处理
                    color = Color.argb(alpha, color_R, color_G, color_B)
                    array[x * srcWidth + y] = color
                }
            }
        }
        return Bitmap.createBitmap(array, srcWidth, srcHeight, src.config)
    }

    /**
     * 图片合成
     * @param color_R 0-255
     * @param color_G 0-255
     * @param color_B 0-255
     * @param previewResId 第一层图片
     */
    fun composeImage(bgPath: Bitmap?, previewResId: Bitmap, color_R: Int, color_G: Int, color_B: Int): Bitmap? {
        bgPath?.let {
            val destBitmap = Bitmap.createBitmap(bgPath.width, bgPath.height, Bitmap.Config.ARGB_8888)
            val paint = Paint()
            paint.isDither = true
            val canvas = Canvas(destBitmap)
            // The background sets the output size and is drawn first. The recolored layer goes on
            // top at the same origin, and anything past the background's edges is cut off.
            canvas.drawBitmap(bgPath, 0f, 0f, null)
            canvas.drawBitmap(replaceColorPix(color_R, color_G, color_B, previewResId), 0f, 0f, null)
            return destBitmap
        } ?: run {
            return null
        }
    }

    /**
     * 图片合成
     * @param resourceId 第一层图片
     * @param color_R 0-255
     * @param color_G 0-255
     * @param color_B 0-255
     * @param bg 背景图片
     */
    fun composeImage(resourceId: Bitmap, color_R: Int, color_G: Int, color_B: Int, bg: Bitmap?): Bitmap? {
        bg?.let {
            val destBitmap = Bitmap.createBitmap(bg.width, bg.height, Bitmap.Config.ARGB_8888)
            val paint = Paint()
            paint.isDither = true
            val canvas = Canvas(destBitmap)
            // Same layering as the other overload, with the arguments in a different order.
            canvas.drawBitmap(bg, 0f, 0f, null)
            canvas.drawBitmap(replaceColorPix(color_R, color_G, color_B, resourceId), 0f, 0f, null)
            return destBitmap
        } ?: run {
            return null
        }
    }

    /**
     * RGB565
     * 把bitmap 转成RGB565;
     */
    @JvmStatic
    fun bitmapToRgb565(bitmap: Bitmap): ByteArray? {
        val w = bitmap.width
        val h = bitmap.height
        val len = w * h
        val colors = IntArray(len)
        bitmap.getPixels(colors, 0, w, 0, 0, w, h)
        //将本色像素转rgb565的2为数
        val newColor = ByteArray(len * 2)
        var index = 0
        // Alpha is dropped. Red and blue keep their top 5 bits and green its top 6, packed as
        // RRRRRGGGGGGBBBBB.
        for (i in colors) {
            val r = i shr 16 and 0xff
            val g = i shr 8 and 0xff
            val b = i and 0xff
            var s = r shr 3 shl 11 or (g shr 2 shl 5) or (b shr 3)
            // Low byte first: opaque pure red gives 0xF800, written as 0x00 then 0xF8.
            newColor[index++] = (s and 0xff).toByte()
            newColor[index++] = (s shr 8 and 0xff).toByte()
        }
        return newColor
    }

    /**
     * 转成带透明度的RGB565数据, 每个像素3字节(alpha、高位、低位), 每行按4字节对齐
     */
    @JvmStatic
    fun getBitmapAlphaPix(bit: Bitmap): ByteArray? {
        val width = bit.width
        val height = bit.height
        // The row stride rounds width * 3 up to a multiple of 4: width 5 needs 15 bytes and gets
        // 18, and the padding bytes stay 0.
        val nDataSize = (width * 3 + 3) / 4 * 4
        val image = ByteArray(nDataSize * height)
        //循环提取RGB数据 转换为rgb565
        for (j in 0 until height) {
            for (i in 0 until width) {
                val pixel = bit.getPixel(i, j)
                // Same 5-6-5 packing as bitmapToRgb565, but here the alpha byte comes first, then
                // the high byte, then the low byte.
                val tmp = ((pixel and 0xff0000) shr 19 shl 11) + ((pixel and 0xff00) shr 10 shl 5) + ((pixel and 0xff) shr 3)
                val index = nDataSize * j + i * 3
                image[index] = ((pixel and -0x1000000) shr 24).toByte()
                image[index + 1] = (tmp shr 8 and 0xff).toByte()
                image[index + 2] = (tmp and 0xff).toByte()
            }
        }
        return image
    }

    /***
     * 文字合成图片
     * @param textColor 颜色
     * @param textSize 文字大小
     */
    fun drawTextOnBitmap(bitmap: Bitmap, text: String, textSize: Float = 4f, textColor: Int = Color.BLACK): Bitmap {
        //得到带有文字的Bitmap
        val textBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        //得到带有文字的Bitmap画布
        val canvas = Canvas(textBitmap)
        //初始化画笔
        val painter = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = textColor
            this.textSize = textSize //文字大小
            // With CENTER alignment the x passed to drawText is the text's midpoint, so width / 2
            // centers the text horizontally.
            textAlign = Paint.Align.CENTER
        }
        //计算文字的宽高
        val fontMetrics = painter.fontMetrics
        val fontHeight = fontMetrics.descent - fontMetrics.ascent
        val bounds = Rect()
        painter.getTextBounds(text, 0, text.length, bounds)

        // The y is a baseline: half the bitmap height, minus half the measured text height, plus
        // half the font line height. Both halves of Int values use integer division.
        canvas.drawText(
            text,
            (bitmap.width / 2).toFloat(),
            (bitmap.height / 2 - bounds.height() / 2 + fontHeight / 2).toFloat(), painter
        )
        return textBitmap
    }

    /**
     * 获取圆角的图片
     * @param bitmap 原图片
     * @param roundPx 图片角的弧度
     */
    fun getRoundCornerBitmap(bitmap: Bitmap, roundPx: Int): Bitmap? {
        return try {
            val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(output)

            val paint = Paint()
            val rect = Rect(0, 0, bitmap.width, bitmap.height)
            val rectF = RectF(rect)

            canvas.drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
            canvas.drawARGB(0, 0, 0, 0)
            paint.isAntiAlias = true
            paint.color = Color.RED
            // The rounded rectangle serves only as a mask; its red color never reaches the output,
            // only its coverage does.
            canvas.drawRoundRect(rectF, roundPx.toFloat(), roundPx.toFloat(), paint)

            // SRC_IN keeps the source bitmap's pixels only where the mask was drawn, so the
            // corners outside the arcs stay transparent.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            canvas.drawBitmap(bitmap, rect, rect, paint)

            output
        } catch (e: Exception) {
            // On any exception the original, unrounded bitmap is returned instead of a copy.
            bitmap
        }
    }


}
