// Stand-in for the SiFli ezip SDK (com.sifli.ezip_m, not served by any registry): compresses
// RGB565 pixels into an ezip container. Only the member the app calls. See stubs/README.md.
package com.sifli.ezip_m;

import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;

public class sifliEzipUtil {
    /**
     * Container: "EZIP", width and height (2 bytes each, little-endian), pixel format
     * (0 = RGB565), then the deflated pixels.
     */
    public static byte[] a(byte[] rgb565, int width, int height) {
        return ezip(rgb565, width, height, 0);
    }

    static byte[] ezip(byte[] pixels, int width, int height, int format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write('E');
        out.write('Z');
        out.write('I');
        out.write('P');
        out.write(width & 0xFF);
        out.write((width >> 8) & 0xFF);
        out.write(height & 0xFF);
        out.write((height >> 8) & 0xFF);
        out.write(format);
        Deflater deflater = new Deflater();
        deflater.setInput(pixels);
        deflater.finish();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            int n = deflater.deflate(buffer);
            out.write(buffer, 0, n);
        }
        deflater.end();
        return out.toByteArray();
    }
}
