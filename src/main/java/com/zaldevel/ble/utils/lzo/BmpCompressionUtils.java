/*
 * Converts a Bitmap into raw pixel bytes, rows top to bottom and pixels left to right, in 16-bit
 * RGB565 or 24-bit form; getImgData picks the 16-bit form. Alpha is dropped in both.
 */
package com.zaldevel.ble.utils.lzo;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.zaldevel.ble.utils.BleUtils;

import java.util.List;

/**
 * Image data in the watch's pixel formats: 16-bit RGB565 and 24-bit RGB, row by row,
 * little-endian.
 */
public class BmpCompressionUtils {
    public static byte[] getImgData(Bitmap bitmap) {
        return get16ImgData(bitmap);
    }

    public static byte[] get16ImgData(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Two bytes per pixel, so a 240 by 240 bitmap gives 115200 bytes.
        byte[] data = new byte[width * height * 2];
        int i = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = bitmap.getPixel(x, y);
                // Keeps the top 5 bits of red and blue and the top 6 of green; pure red 255
                // becomes 31 << 11 = 0xF800.
                int rgb565 = ((Color.red(pixel) >> 3) << 11) | ((Color.green(pixel) >> 2) << 5) | (Color.blue(pixel) >> 3);
                // Low byte first, so 0xF800 is sent as 0x00 then 0xF8.
                data[i++] = (byte) (rgb565 & 0xFF);
                data[i++] = (byte) ((rgb565 >> 8) & 0xFF);
            }
        }
        return data;
    }

    public static byte[] get24ImgData(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        byte[] data = new byte[width * height * 3];
        int i = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = bitmap.getPixel(x, y);
                // Blue, green, red order is the 0xRRGGBB value written low byte first.
                data[i++] = (byte) Color.blue(pixel);
                data[i++] = (byte) Color.green(pixel);
                data[i++] = (byte) Color.red(pixel);
            }
        }
        return data;
    }

    public static byte[] byteMergerList(List<byte[]> parts) {
        return BleUtils.byteMerger(parts);
    }

    public static String printHexString(byte[] bytes) {
        return BleUtils.printHexString(bytes);
    }
}
