/*
 * Builds a recoloured custom watch-face package from a template dial. getData reads header fields
 * from source_data and writes the chosen RGB into each colour slot listed in the template's
 * address table. It then renders a preview by tinting centerBmp with getNewTextBitmap and pasting
 * it onto bgBmp with getCustomBEffectImg. Preview and background are encoded at the template's
 * colour depth, joined with two sub-entry headers and followed by a checksum. Bad header values,
 * short input and exceptions all end in null.
 */
package com.zaldevel.ble.custom;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.zaldevel.ble.custom.colckvff.ImageUtils;
import com.zaldevel.ble.utils.BleLogger;
import com.zaldevel.ble.utils.BleUtils;
import com.zaldevel.ble.utils.CrcUtils;
import com.zaldevel.ble.utils.lzo.BmpCompressionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class HandleUtilsV2 {

    private static final String TAG = "HandleUtilsV2";

    /**
     * Returns null unless both bgBmp and textBmp are given; the text image is recoloured to (r, g,
     * b) and drawn at (0, 0) on the background, so its top-left corner lines up with the
     * background's.
     */
    public static Bitmap getCustomBEffectImg(
            byte[] dialData,
            int r, int g, int b,
            Bitmap bgBmp,
            Bitmap textBmp, boolean isZfz) {
        Bitmap showBitmap = null;
        // 背景图
        if (bgBmp != null) {
            // 文字图
            if (textBmp != null) {
                // 换字体颜色
                Bitmap newFontImg = getNewTextBitmap(textBmp, r, g, b);
                if (newFontImg == null) return null;
                // 将字体贴到背景上
                showBitmap = CustomClockSubUtils.combineBitmap(bgBmp, newFontImg, 0, 0);
            }
        }
        return showBitmap;
    }

    /**
     * Keeps each pixel's alpha and replaces its colour. An antialiased glyph edge at alpha 128
     * becomes argb(128, newR, newG, newB), so the glyph shape and soft edges survive in the new
     * colour. The result is always a new ARGB_8888 bitmap and the input is left untouched.
     */
    public static Bitmap getNewTextBitmap(Bitmap input, int newR, int newG, int newB) {
        if (input == null) {
            return null;
        }
        int width = input.getWidth();
        int height = input.getHeight();

        Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        int pixel;

        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                pixel = input.getPixel(j, i);

                int alpha = Color.alpha(pixel);

                // 将新的R、G、B值与原始图片的Alpha通道值组合
                int newPixel = Color.argb(alpha, newR, newG, newB);

                newBitmap.setPixel(j, i, newPixel);
            }
        }
        return newBitmap;
    }

    /**
     * Requires both bitmaps to be non-null and source_data to hold at least the 120-byte prefix
     * plus the address table. Any exception thrown inside, such as an out-of-range index, is
     * caught and turned into a null result.
     */
    static byte[] getData(boolean isZfz, byte[] source_data,
                          int r, int g, int b,
                          Bitmap bgBmp, Bitmap centerBmp) {
        try {
            if (bgBmp == null || centerBmp == null) return null;
            BleLogger.w(TAG, "source_data = " + source_data.length);
            BleLogger.w(TAG, "getNewCustomClockDialData source_data len = " + source_data.length);
            // Each channel is raised to at least 8; for example r = 3 becomes 8, while 200 stays
            // 200.
            if (r < 8) r = 8;
            if (g < 8) g = 8;
            if (b < 8) b = 8;
            int colorBitDigits, addressSize, imgIndex, defaultValue;

            byte[] newBgData;
            byte[] newThumbnailData;

            // The colour depth (offset 100), the address count (offset 101, two bytes) and the
            // image type (offset 103) select the table size and the pixel encoders used below.
            colorBitDigits = CustomClockSubUtils.getMyData(source_data, 100, 1);
            addressSize = CustomClockSubUtils.getMyData(source_data, 101, 2);
            imgIndex = CustomClockSubUtils.getMyData(source_data, 103, 1);
            BleLogger.i(TAG,"colorLen = "+colorBitDigits+",imgType = "+imgIndex+",AddressSize = "+addressSize);
            // The value computed over the 16 bytes at offset 104 must be 0, otherwise the template
            // is rejected.
            defaultValue = CustomClockSubUtils.getMyDataSun(source_data, 104, 16);

            if (defaultValue != 0) {
                BleLogger.e(TAG, "RETURN_NULL defaultValue = " + defaultValue);
                return null;
            }
            // 大小坐标
            if (source_data.length >= 20 + (addressSize * 4) + 100) {
                // Runs only when source_data holds at least 120 + 4 * addressSize bytes; shorter
                // input skips the block and returns null. headerIndex is where the payload starts
                // inside thumbnailData; for example, addressSize 3 gives 32, which is source
                // offset 132.
                int widthA, // 宽度  a
                        widthB, // 高度  b
                        startX, // 起点横坐标 x1
                        startY, // 起点纵坐标  y1
                        headerIndex = 20 + addressSize * 4; // 数据起点
                // Preview size comes from bytes 96–99 and its position from bytes 92–95, two bytes
                // per value, all decoded by byte2Int with the same false flag.
                byte[] widthBytesA = Arrays.copyOfRange(source_data, 96, 98);
                byte[] widthBytesB = Arrays.copyOfRange(source_data, 98, 100);
                widthA = BleUtils.byte2Int(widthBytesA, false);
                widthB = BleUtils.byte2Int(widthBytesB, false);

                byte[] startXBytes = Arrays.copyOfRange(source_data, 92, 94);
                byte[] startYBytes = Arrays.copyOfRange(source_data, 94, 96);
                startX = BleUtils.byte2Int(startXBytes, false);
                startY = BleUtils.byte2Int(startYBytes, false);

                // Drops the first 100 bytes, so offsets into thumbnailData are source offsets
                // minus 100.
                byte[] thumbnailData = Arrays.copyOfRange(source_data, 100, source_data.length);

                List<byte[]> dataByteList = new ArrayList<>();

                // x1DataA is a modifiable copy of everything after the address table; its first
                // bytes become the output header.
                byte[] x1DataA = new byte[thumbnailData.length - headerIndex];
                for (int i = 0; i < x1DataA.length; i++) {
                    x1DataA[i] = (thumbnailData[headerIndex + i]);
                }
                // The address table starts at thumbnailData offset 20, one 4-byte entry per
                // address.
                int nowIndex = 20;
                //注册图片数据
                BleLogger.i(TAG, "AddressSize = " + addressSize);
                if (addressSize > 0) {
                    for (int j = 0; j < addressSize; j++) {
                        // Each entry is an index into x1DataA where the three bytes r, g, b are
                        // written. An index above x1DataA.length - 3 throws, and the catch returns
                        // null.
                        int data = CustomClockSubUtils.getMyData(thumbnailData, nowIndex, 4);
                        BleLogger.i(TAG, "nowAddress = i = " + j + " data = " + data);
                        nowIndex = nowIndex + 4;
                        // 写入新的颜色
                        x1DataA[data] = (byte) r;
                        x1DataA[data + 1] = (byte) g;
                        x1DataA[data + 2] = (byte) b;
                    }
                }
                // The preview is the background with the recoloured center image on top; it is
                // null only if combineBitmap returns null.
                Bitmap centerBmp_new = getCustomBEffectImg(thumbnailData, r, g, b, bgBmp, centerBmp, false);
                Bitmap newThumbnailBitmap = null;
                // 缩放原始图片
                if (centerBmp_new != null) {
                    // Scaled to the width and height read from the header (widthA by widthB).
                    newThumbnailBitmap =
                            CustomClockSubUtils.zoomImg(centerBmp_new, widthA, widthB);
                }
                if (newThumbnailBitmap != null) {
                    // Depth 0 (16-bit) uses the alpha encoder for type 1 and the plain 16-bit
                    // encoder for type 0; depth 1 uses the 24-bit encoder; any other value aborts
                    // with null.
                    if (colorBitDigits == 0) {
                        //16位色
                        if (imgIndex == 1) {
                            newThumbnailData = ImageUtils.getBitmapAlphaPix(newThumbnailBitmap);
                        } else if (imgIndex == 0) {
                            newThumbnailData = BmpCompressionUtils.get16ImgData(newThumbnailBitmap);
                        } else {
                            //假定只有透明和普通两种类型
                            BleLogger.e(TAG, "RETURN_NULL newThumbnailData Illegal number of imgType：" + " = " + imgIndex);
                            return null;
                        }
                    } else if (colorBitDigits == 1) {
                        //24位色
                        newThumbnailData = BmpCompressionUtils.get24ImgData(newThumbnailBitmap);

                    } else {
                        //颜色为0或1
                        BleLogger.e(TAG, "RETURN_NULL newThumbnailBitmap Illegal number of color digits：" + "colorLen = " + colorBitDigits);
                        return null;
                    }
                } else {
                    // A null thumbnail here makes the size sum below throw, which the catch turns
                    // into null.
                    newThumbnailData = null;
                }

                // The background goes through the same depth and type rules, so both images share
                // one pixel format.
                if (colorBitDigits == 0) {
                    //16位色
                    if (imgIndex == 1) {
                        newBgData = ImageUtils.getBitmapAlphaPix(bgBmp);
                    } else if (imgIndex == 0) {
                        newBgData = BmpCompressionUtils.get16ImgData(bgBmp);
                    } else {
                        BleLogger.e(TAG, "RETURN_NULL newBgData Illegal number of imgType：" + " = " + imgIndex);
                        return null;
                    }
                } else if (colorBitDigits == 1) {
                    //24位色
                    newBgData = BmpCompressionUtils.get24ImgData(bgBmp);

                } else {
                    BleLogger.e(TAG, "RETURN_NULL bg_bmp Illegal number of color digits：" + "colorLen = " + colorBitDigits);
                    return null;
                }

                // 图片数据从偏移224开始
                int dataSize = newThumbnailData.length + 224 + newBgData.length;

                // Stores dataSize low byte first at indices 93–96; for example, 0x00012345 gives
                // [93]=0x45, [94]=0x23, [95]=0x01, [96]=0x00.
                x1DataA[96] = (byte) (dataSize >> 24);
                x1DataA[95] = (byte) ((dataSize & 0xff0000) >> 16);
                x1DataA[94] = (byte) ((dataSize & 0xff00) >> 8);
                x1DataA[93] = (byte) (dataSize & 0xff);
                // 缩略图子空间/
                BleLogger.i(TAG, "dataSize = " + dataSize);
                dataByteList.add(x1DataA);
                // The thumbnail sub-entry uses index 1, points at offset 224 with the thumbnail
                // length, and carries the header position; the background entry (index 2) follows
                // at 224 plus that length, positioned at 0,0.
                byte[] x1Data = CustomClockSubUtils.getX1Data(newThumbnailBitmap, 1, 224, newThumbnailData.length, startX, startY);
                BleLogger.i("Test001", BmpCompressionUtils.printHexString(x1Data));
                dataByteList.add(x1Data);
                // 背景图子空间
                byte[] bgData = CustomClockSubUtils.getX1Data(bgBmp, 2, 224 + newThumbnailData.length, newBgData.length, 0, 0);
                dataByteList.add(bgData);

                dataByteList.add(newThumbnailData);
                dataByteList.add(newBgData);
                // 合并数据
                byte[] dataByteFinal = BmpCompressionUtils.byteMergerList(dataByteList);
                List<byte[]> dataList = new ArrayList<>();
                // The checksum covers the whole merged block and is appended after it.
                byte[] crc16 = CrcUtils.getCRCNew32(dataByteFinal, CrcUtils.getCrcData());
                dataList.add(dataByteFinal);
                dataList.add(crc16);
                // 拷贝完成
                byte[] newByte = CustomClockSubUtils.getMyData(dataByteFinal);
                // When getMyData returns at least as many bytes as the merged block, the merged
                // block plus checksum is returned; otherwise the shorter getMyData result is
                // returned without the checksum.
                if (newByte.length >= dataByteFinal.length) {
                    return BmpCompressionUtils.byteMergerList(dataList);
                } else {
                    return newByte;
                }
            }

        } catch (Exception e) {
            // Covers malformed input as well, such as index overruns and null image data; the
            // method then falls through to null.
            e.printStackTrace();
            BleLogger.e(TAG, "getData e" + e);
        }
        return null;
    }
}
