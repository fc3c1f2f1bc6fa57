/*
 * Converts a bitmap to RGB565 bytes with ImageUtils and returns the result of sifliEzipUtil.a for
 * those bytes and the bitmap's dimensions.
 */
package com.zaldevel.ble.custom;

import android.graphics.Bitmap;

import com.sifli.ezip_m.sifliEzipUtil;
import com.zaldevel.ble.custom.colckvff.ImageUtils;

public class HandleAlbumByBerryUtils {
    public static byte[] sifliEzipUtilPixelToEzipMi(Bitmap bmp) {
        byte[] data = ImageUtils.bitmapToRgb565(bmp);
        return sifliEzipUtil.a(data, bmp.getWidth(), bmp.getHeight());
    }
}
