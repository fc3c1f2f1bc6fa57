// Stand-in for the SiFli ezip SDK (com.sifli.ezipzh, not served by any registry): turns a PNG
// into an ezip image of the given colour format. Only the member the app calls.
// See stubs/README.md.
package com.sifli.ezipzh;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;

public class sifliEzipUtil {
    /**
     * @param dmFormat pixel format: 0 RGB565, 1 RGB888, 2 ARGB8888
     * @return "EZIP", width, height (2 bytes each, little-endian), format, then the deflated
     * pixels; null when png is not an image
     */
    public static byte[] pngToEzip(byte[] png, String name, int dtType, int dmFormat, int dmMultip) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int p = bitmap.getPixel(x, y);
                if (dmFormat == 0) {
                    int v = ((Color.red(p) >> 3) << 11) | ((Color.green(p) >> 2) << 5) | (Color.blue(p) >> 3);
                    pixels.write(v & 0xFF);
                    pixels.write((v >> 8) & 0xFF);
                } else {
                    if (dmFormat == 2) pixels.write(Color.alpha(p));
                    pixels.write(Color.red(p));
                    pixels.write(Color.green(p));
                    pixels.write(Color.blue(p));
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write('E');
        out.write('Z');
        out.write('I');
        out.write('P');
        out.write(width & 0xFF);
        out.write((width >> 8) & 0xFF);
        out.write(height & 0xFF);
        out.write((height >> 8) & 0xFF);
        out.write(dmFormat);
        Deflater deflater = new Deflater();
        deflater.setInput(pixels.toByteArray());
        deflater.finish();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            out.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        return out.toByteArray();
    }
}
