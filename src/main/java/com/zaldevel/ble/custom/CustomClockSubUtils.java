/*
 * Byte and bitmap helpers for dial building. One helper packs a 112-byte header describing one
 * image; others read big-endian integers or byte sums from slices of an array. The bitmap helpers
 * scale and overlay images and tint a single-channel mask into a strip. getbitmapByte turns a
 * bitmap into 3-byte RGB per pixel, bmp_24_16 reduces that to 2-byte RGB565, and isBerry picks the
 * byte order.
 */
package com.zaldevel.ble.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;

import com.zaldevel.ble.utils.BleLogger;
import com.zaldevel.ble.utils.lzo.LzoUtils;

class CustomClockSubUtils {

    /**
     * Header layout, all little-endian: byte 0 type; 1-2 current_index; 3-4 dataSize; 5-6 width;
     * 7-8 height; 9-10 an image count fixed at 1; 11-14 address; 15-18 current_data. Bytes 19-111
     * stay zero. Only the low 16 bits of index, size, width and height are kept; for example width
     * 466 (0x1D2) is stored as 0xD2, 0x01.
     */
    static byte[] getX1Data(Bitmap bitmap, int type, int address, int current_data, int current_index, int dataSize) {//type bitmap 类型
        int width = bitmap.getWidth();
        //图片宽
        int height = bitmap.getHeight();
        //图片高
        byte[] x1Data = new byte[112];
        x1Data[0] = (byte) type;
        //开始位置
        x1Data[1] = (byte) ((current_index & 0x000000ff));
        x1Data[2] = (byte) ((current_index & 0x0000ff00) >> 8);
        //预期总数量
        x1Data[3] = (byte) ((dataSize & 0x000000ff));
        x1Data[4] = (byte) ((dataSize & 0x0000ff00) >> 8);
        //图片的宽
        x1Data[5] = (byte) (width & 0x000000ff);
        x1Data[6] = (byte) ((width & 0x0000ff00) >> 8);
        //图片的高
        x1Data[7] = (byte) (height & 0x000000ff);
        x1Data[8] = (byte) ((height & 0x0000ff00) >> 8);
        //bitmap 数量
        x1Data[9] = 1;
        x1Data[10] = 0;
        //地址
        int pos = 11;
        BleLogger.i("Test001", "pos = " + pos + " address = " + address);
        x1Data[pos] = (byte) (address & 0x000000ff);
        pos++;
        x1Data[pos] = (byte) ((address & 0x0000ff00) >> 8);
        pos++;
        x1Data[pos] = (byte) ((address & 0x00ff0000) >> 16);
        pos++;
        // The arithmetic shift can sign-extend, but the byte cast keeps only the low 8 bits, so
        // the top byte is right even for negative addresses.
        x1Data[pos] = (byte) (address >> 24);
        pos++;
        //大小
        BleLogger.i("Test001", "pos = " + pos + " size = " + current_data);
        x1Data[pos] = (byte) (current_data & 0x000000ff);
        pos++;
        x1Data[pos] = (byte) ((current_data & 0x0000ff00) >> 8);
        pos++;
        x1Data[pos] = (byte) ((current_data & 0x00ff0000) >> 16);
        pos++;
        x1Data[pos] = (byte) (current_data >> 24);
        return x1Data;
    }

    /**
     * Overload taking the whole array: it only forwards to LzoUtils.mergeDialFile and returns that
     * result.
     */
    static byte[] getMyData(byte[] alldata){
        byte[] data_handle = LzoUtils.Companion.getInstant().mergeDialFile(alldata);
        return data_handle;
    }


    /**
     * Reads len bytes starting at offset as a big-endian unsigned number; for example bytes {0x01,
     * 0x2C} give 300.
     */
    static int getMyData(byte[] digits, int offset, int len) {
        byte[] data_handle = subBytes(digits, offset, len);
        int data_num = getNumData(data_handle);
        return data_num;
    }


    /**
     * Adds the unsigned value of each byte in the slice; for example {0xFF, 0x01} gives 256. A
     * zero-length slice returns -1, so callers can tell it apart from an all-zero slice, which
     * sums to 0.
     */
    static int getMyDataSun(byte[] digits, int offset, int len) {
        byte[] data_handle = subBytes(digits, offset, len);
        if (data_handle.length > 0) {
            int data_out = 0;
            for (int i = 0; i < data_handle.length; i++) {
                data_out += (data_handle[i] & 0xff);
            }
            return data_out;
        } else return -1;
    }


    /**
     * A negative count or a range past the end of src throws instead of returning a short copy.
     */
    static byte[] subBytes(byte[] src, int begin, int count) {
        byte[] bs = new byte[count];
        System.arraycopy(src, begin, bs, 0, count);
        return bs;
    }

    /**
     * Only lengths 1 to 4 are decoded; any other length returns 0. With 4 bytes and the top bit
     * set, the result is a negative int.
     */
    static int getNumData(byte[] n) {
        int data = 0;
        if (n.length == 1) {
            data = (n[0] & 0xff);
        } else if (n.length == 2) {
            data = ((n[0] & 0xff) << 8) | (n[1] & 0xff);
        } else if (n.length == 3) {
            data = ((n[0] & 0xff) << 16) | ((n[1] & 0xff) << 8) | (n[2] & 0xff);
        } else if (n.length == 4) {
            data = ((n[0] & 0xff) << 24) | ((n[1] & 0xff) << 16) | ((n[2] & 0xff) << 8) | (n[3] & 0xff);
        }
        return data;
    }

    /**
     * 缩放Bitmap
     */
    static Bitmap zoomImg(Bitmap bitmap, int newWidth, int newHeight) {
        if (bitmap == null) {
            return null;
        }
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Matrix matrix = new Matrix();
            float scaleWidht;
            float scaleHeight;
            scaleWidht = ((float) newWidth / width);
            scaleHeight = ((float) newHeight / height);
            matrix.postScale(scaleWidht, scaleHeight);
            Bitmap newbmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            return newbmp;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads pixels row by row from the top and drops alpha, giving 3 bytes per pixel. Those bytes
     * are then reduced to 2 bytes per pixel by bmp_24_16.
     */
    static byte[] getbitmapByte(boolean isBerry, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int bitmapwidth = bitmap.getWidth();
        int bitmapheight = bitmap.getHeight();
        byte[] temp = new byte[bitmapwidth * bitmapheight * 3];
        int getdata_X = 0;
        int piont = 0;
        int get_R, get_G, get_B;
        for (int i = 0; i < bitmapheight; i++) {
            for (int j = 0; j < bitmapwidth; j++) {
                getdata_X = bitmap.getPixel(j, i);
                get_R = Color.red(getdata_X);
                get_G = Color.green(getdata_X);
                get_B = Color.blue(getdata_X);
                temp[piont++] = (byte) get_R;
                temp[piont++] = (byte) get_G;
                temp[piont++] = (byte) get_B;
            }
        }
        return bmp_24_16(isBerry, temp);
    }

    /**
     * bmp24字节数据转成bmp16字节数据
     */
    static byte[] bmp_24_16(boolean isBerry, byte[] bmp24) {
        if (bmp24 == null) return null;
        // Assumes the input length is a multiple of 3; each 3-byte RGB triple becomes one 2-byte
        // RGB565 pixel.
        byte[] bmp16 = new byte[bmp24.length / 3 * 2];
        int bufPos = 0;
        int i = 0;
        while (bufPos < bmp24.length) {
            byte[] data;
            // When isBerry is false the low byte is written first; when it is true the high byte
            // is written first.
            if (!isBerry) {
                data = RGB24TORGB16Reverse(bmp24[bufPos], bmp24[bufPos + 1], bmp24[bufPos + 2]);

            } else {
                data = RGB24TORGB16Forward(bmp24[bufPos], bmp24[bufPos + 1], bmp24[bufPos + 2]);
            }
            bmp16[i] = data[0];
            bmp16[i + 1] = data[1];
            bufPos += 3;
            i += 2;
        }
        return bmp16;
    }

    // RGB565，低字节在前
    static byte[] RGB24TORGB16Reverse(byte R, byte G, byte B) {
        byte a1 = (byte) (G >> 2 & 0x3f);

        // The low byte holds the bottom 3 of the 6 green bits in its top three positions and the
        // top 5 bits of blue below them.
        byte g1 = (byte) ((a1 << 5) & 0xe0 | (((B >> 3) & 0x1f)));
        // The high byte holds the top 5 bits of red followed by the top 3 of the 6 green bits.
        byte r1 = (byte) (((R >> 3) & 0x1f) << 3 & 0xf8 | (((a1 >> 3) & 0x1F)));

        return new byte[]{g1, r1};

    }

    // RGB565，高字节在前
    static byte[] RGB24TORGB16Forward(byte R, byte G, byte B) {
        // Computes the same two bytes as the Reverse variant but returns them high byte first; the
        // earlier example gives {0xFC, 0x00}.
        byte a1 = (byte) (G >> 2 & 0x3f);

        byte r1 = (byte) (((R >> 3) & 0x1f) << 3 & 0xf8 | (((a1 >> 3) & 0x1F)));
        byte g1 = (byte) ((a1 << 5) & 0xe0 | (((B >> 3) & 0x1f)));

        return new byte[]{r1, g1};
    }


    /**
     * 合并两个图片
     *
     * @param bmp1 底层图片
     * @param bmp2 顶层图片
     * @return 合并后的图片，失败返回null
     */
    static Bitmap combineBitmap(Bitmap bmp1, Bitmap bmp2, int bmp2_x, int bmp2_y) {
        // The result has the size of bmp1, and any part of bmp2 placed outside it is clipped. A
        // null input or a drawing failure returns null.
        if (bmp1 == null || bmp2 == null) {
            return null;
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(bmp1, 0, 0, null);
            canvas.drawBitmap(bmp2, bmp2_x, bmp2_y, null);
            canvas.save();
            canvas.restore();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Tints bitmapData with the given color, one byte per pixel used as alpha, into a strip
     * screen_width wide and x rows tall. bitmapData therefore needs at least screen_width * x
     * bytes. The strip is drawn at (y, y_old) over a copy of bmp, and then that same area is
     * cropped out.
     */
    static Bitmap getHorBitmap(Bitmap bmp, byte[] bitmapData, int color_R, int color_G, int color_B, int screen_width, int x, int y, int y_old) {
        if (bmp == null) {
            return null;
        }
        Bitmap bitmap_hor = Bitmap.createBitmap(screen_width, x, Bitmap.Config.ARGB_8888);
        int index = 0;
        for (int i = 0; i < x; i++) {
            for (int j = 0; j < screen_width; j++) {
                int color = bitmapData[index] & 0xff;
                bitmap_hor.setPixel(j, i, Color.argb(color, color_R, color_G, color_B));
                index++;
            }
        }
        Bitmap bitmap1 = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap1);
        canvas.drawBitmap(bmp, 0, 0, null);
        canvas.drawBitmap(bitmap_hor, y, y_old, null);
        canvas.save();
        canvas.restore();
        int width = bitmap1.getWidth();
        int height = bitmap1.getHeight();
        // 裁剪宽度不超过合成图的宽和高
        int cropWidth = width >= screen_width && height >= screen_width ? screen_width : width > height ? height : width;
        Bitmap bitmap_result = null;
        try {
            // If the crop area extends past the composite, createBitmap throws; the exception is
            // caught here and null is returned.
            bitmap_result = Bitmap.createBitmap(bitmap1, y, y_old, cropWidth, x, null, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap_result;
    }

}
