package com.zaldevel.ble.custom;

import android.graphics.Bitmap;

import com.zaldevel.ble.utils.BleLogger;
import com.zaldevel.ble.utils.BleUtils;
import com.zaldevel.ble.utils.lzo.BmpCompressionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Custom clock faces of data version 1: the version byte, the colour of the clock digits
 * (3 bytes) and the face template, followed by the background with the digit layer on top, as a
 * 16-bit image of the template's size (width and height, 2 bytes each, at bytes 4 to 7).
 */
class HandleUtilsV1 {
    private static final String TAG = "HandleUtilsV1";

    static byte[] getData(boolean isBerry, byte[] sourceData, int r, int g, int b, Bitmap bgBmp, Bitmap ftBmp) {
        if (sourceData == null || sourceData.length < 8 || bgBmp == null || ftBmp == null) {
            BleLogger.e(TAG, "RETURN_NULL illegal data");
            return null;
        }
        int width = BleUtils.byte2Int(Arrays.copyOfRange(sourceData, 4, 6), false);
        int height = BleUtils.byte2Int(Arrays.copyOfRange(sourceData, 6, 8), false);
        if (width <= 0 || height <= 0) {
            width = bgBmp.getWidth();
            height = bgBmp.getHeight();
        }
        Bitmap text = HandleUtilsV2.getNewTextBitmap(ftBmp, r, g, b);
        Bitmap face = CustomClockSubUtils.zoomImg(CustomClockSubUtils.combineBitmap(bgBmp, text, 0, 0), width, height);
        byte[] template = Arrays.copyOf(sourceData, sourceData.length);
        template[1] = (byte) r;
        template[2] = (byte) g;
        template[3] = (byte) b;
        List<byte[]> parts = new ArrayList<>();
        parts.add(template);
        parts.add(isBerry ? BmpCompressionUtils.get24ImgData(face) : BmpCompressionUtils.get16ImgData(face));
        return BinUtils.byteMergerList(parts);
    }
}
