package com.zaldevel.ble.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;

import com.zaldevel.ble.callback.DialDataCallBack;

/**
 * Custom clock faces: the preview effect and the dial data built from a background, the clock
 * digit layer and the face template.
 */
public class CustomClockDialNewUtils extends CustomClockDialNewUtilsFather {

    /**
     * The effect preview: the background image (or the background colour) with the mask on top.
     */
    public static Bitmap MyCustomClockUtils(byte[] type, int width, int height, int bgColor, Bitmap bgImgBitmap, Bitmap bgMaskBitmap) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        if (bgImgBitmap != null) {
            canvas.drawBitmap(CustomClockSubUtils.zoomImg(bgImgBitmap, width, height), 0, 0, null);
        } else {
            canvas.drawColor(bgColor);
        }
        if (bgMaskBitmap != null) {
            canvas.drawBitmap(CustomClockSubUtils.zoomImg(bgMaskBitmap, width, height), 0, 0, null);
        }
        return result;
    }

    /**
     * Dial data of a custom clock face: the background is scaled to the face (and mirrored when
     * asked); the digits take the colour of the overlay's first opaque pixel.
     */
    public static void getMyNewCustomClockDialData(boolean flipHorizontal, byte[] plateConstructData, int width, int height, int dialType,
                                                   Bitmap backgroundOriginalDialBitmap, Bitmap overlayBitmap, DialDataCallBack callback) {
        if (backgroundOriginalDialBitmap == null || overlayBitmap == null || plateConstructData == null || plateConstructData.length == 0) {
            if (callback != null) callback.onDialData(null);
            return;
        }
        Bitmap background = CustomClockSubUtils.zoomImg(backgroundOriginalDialBitmap, width, height);
        if (flipHorizontal) {
            Matrix matrix = new Matrix();
            matrix.preScale(-1, 1);
            background = Bitmap.createBitmap(background, 0, 0, background.getWidth(), background.getHeight(), matrix, false);
        }
        int color = Color.WHITE;
        search:
        for (int y = 0; y < overlayBitmap.getHeight(); y++) {
            for (int x = 0; x < overlayBitmap.getWidth(); x++) {
                int pixel = overlayBitmap.getPixel(x, y);
                if (Color.alpha(pixel) == 0xFF) {
                    color = pixel;
                    break search;
                }
            }
        }
        Bitmap overlay = CustomClockSubUtils.zoomImg(overlayBitmap, width, height);
        getNewCustomClockDialData(dialType == 1, plateConstructData, Color.red(color), Color.green(color), Color.blue(color), background, overlay, callback);
    }

    /**
     * The logo scaled to the given size.
     */
    public static Bitmap getNewTextBitmap(Bitmap logoBitmap, int width, int height, int textTypeFace) {
        if (logoBitmap == null) {
            return null;
        }
        return CustomClockSubUtils.zoomImg(logoBitmap, width, height);
    }
}
