/*
 * Rebuilds a zipped watch-face package with user colours and images, producing ezip-encoded .bin
 * files. getData parses a 100-byte info header and saves the zip that follows, checks its entry
 * names, then unpacks it into a per-dial folder. XC3 images are recoloured, XC1 images are
 * replaced by the rounded background, and XC2 is replaced by a rounded preview built from bgBmp
 * and centerBmp; each is written as a .bin through sifliEzipUtil. Finally dynamic_app is rezipped
 * and its bytes returned. The working folder under zh_v3_dial is emptied at the start of each call
 * and deleted after a successful rezip.
 */
package com.zaldevel.ble.custom;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.blankj.utilcode.util.PathUtils;
import com.sifli.ezipzh.sifliEzipUtil;
import com.zaldevel.ble.BleCommonAttributes;
import com.zaldevel.ble.utils.BleLogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

class HandleUtilsV3 {

    private static final String V3DIR = "zh_v3_dial";
    private static final String TAG = "HandleUtilsV3";

    /**
     * Encodes as PNG, which is lossless, so the quality value 100 has no effect on the output.
     */
    public static byte[] getBitmapByte(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        try {
            baos.flush();
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return baos.toByteArray();
    }


    /**
     * Returns null unless both bgBmp and textBmp are given; the recoloured text image is drawn at
     * (0, 0) on the background.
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
     * Keeps each source pixel's alpha and sets its colour to (newR, newG, newB); a pixel at alpha
     * 0 stays invisible whatever colour it gets.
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
     * Returns the rebuilt zip bytes, or null when a bitmap is missing, the dial number contains a
     * path separator or is "..", the zip fails the entry check, an XC2 image cannot be read, or
     * any step throws.
     */
    static byte[] getData(byte[] source_data,
                          int r, int g, int b,
                          Bitmap bgBmp, Bitmap centerBmp) {
        try {
            if (bgBmp == null || centerBmp == null) return null;
            BleLogger.w(TAG, "source_data = " + source_data.length);
            BleLogger.w(TAG, "getNewCustomClockDialData source_data len = " + source_data.length);
            if (r < 8) r = 8;
            if (g < 8) g = 8;
            if (b < 8) b = 8;

            // Header layout: bytes 1–13 hold the dial number, byte 14 the name length, and the
            // name starts at byte 15; bytes 25–29 hold the ezip type, format, multiplier and the
            // two corner radii.
            String dialNum = new String(Arrays.copyOfRange(source_data, 1, 14));
           int bgNameLen =  source_data[14] & 0xFF;
           String dialName =  new String(Arrays.copyOfRange(source_data, 15, 15+bgNameLen));
           int dtType = source_data[25] & 0xFF;
           int dmFormat = source_data[26] & 0xFF;
           int dmMultip = source_data[27] & 0xFF;
           int tbRadius = source_data[28] & 0xFF;
           int xtRadius = source_data[29] & 0xFF;
            // dialNum becomes a directory and file name below, so separators and ".." are refused
            // to keep output inside zh_v3_dial.
            if (dialNum.contains("/") || dialNum.contains("\\") || dialNum.equals("..")) {
                BleLogger.e(TAG, "getData invalid dialNum = " + dialNum);
                return null;
            }
            String outDir = PathUtils.getExternalAppFilesPath()+File.separator+V3DIR+File.separator+dialNum;
            FileUtils.createOrExistsDir(outDir);
            // Clears leftovers from a previous run of the same dial so only the newly unpacked
            // files are rezipped.
            FileUtils.deleteAllInDir(outDir);
            byte[] infoData = Arrays.copyOfRange(source_data,0,100);

            // Everything after the 100-byte header is the template zip, saved into the same folder
            // it is unpacked into.
            String zipPath = bytesToFile(Arrays.copyOfRange(source_data,100,source_data.length),outDir+File.separator+dialNum+".zip");
            try {
                // Entries are checked before unzipping so no entry name can point outside outDir.
                if (!hasOnlyRelativeEntries(zipPath)) {
                    BleLogger.e(TAG, "getData invalid zip entry");
                    return null;
                }
                ZipUtils.unzipFile(FileUtils.getFileByPath(zipPath),FileUtils.getFileByPath(outDir));
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }

            String ezipPath = outDir+ "/dynamic_app/watchface/"+dialNum +"/ezip";
            String installerPath  = outDir+ "/dynamic_app/watchface/installer";
            // In the ezip folder, XC3 files are recoloured in place of their PNG and XC1 files are
            // replaced by the background rounded with tbRadius; both sources are deleted after
            // conversion.
            for (File file : FileUtils.listFilesInDir(ezipPath)) {
                // 背景和大图转bin文件
                if (file.getName().toUpperCase(Locale.ROOT).contains("XC3")) {
                    convertBin(file,ezipPath,dialNum,dialName,dtType,dmFormat,dmMultip,r, g, b);
                }
                if (file.getName().toUpperCase(Locale.ROOT).contains("XC1")) {
                    convertBin(getRoundedBitmap(bgBmp,tbRadius),file.getName(),ezipPath,dialNum,dialName,dtType,dmFormat,dmMultip);
                    file.delete();
                }
            }
            Bitmap centerBmp_new = getCustomBEffectImg(source_data, r, g, b, bgBmp, centerBmp, false);
            int wA = 0;
            int wB = 0;
            // Each XC2 image only supplies the preview size; the last one found wins, and a file
            // that cannot be decoded makes the call return null. Without any XC2 the size stays 0
            // by 0.
            for (File file : FileUtils.listFilesInDir(installerPath)) {
                if (file.getName().toUpperCase(Locale.ROOT).contains("XC2")) {
                    try (FileInputStream fis = new FileInputStream(file)) {
                        Bitmap xc2Bmp = BitmapFactory.decodeStream(fis);
                        wA = xc2Bmp.getWidth();
                        wB = xc2Bmp.getHeight();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                    file.delete();
                }
            }
            if (centerBmp_new != null) {
                // The preview is scaled to the XC2 size, rounded with xtRadius and written as
                // dialNum_tn.bin in the installer folder.
                convertBin(getRoundedBitmap(CustomClockSubUtils.zoomImg(centerBmp_new, wA, wB),xtRadius),"tn", installerPath,dialNum,dialName,dtType,dmFormat,dmMultip);
            }
            String zipPath_dynamic_app =
            outDir + File.separator+"dynamic_app";
            String zipPath_zip =
            outDir + File.separator+dialNum +".zip";
            try {
                // Writes to the same path as the uploaded zip, replacing it with the rebuilt
                // package.
                ZipUtils.zipFile(zipPath_dynamic_app,zipPath_zip);
                byte[] data = fileToBytes(zipPath_zip);
                // Removes the whole zh_v3_dial tree after reading the bytes; on a zip failure the
                // tree is left in place.
                FileUtils.delete(PathUtils.getExternalAppFilesPath()+File.separator+V3DIR);
                return data;
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            BleLogger.e(TAG, "getData e" + e);
        }
        return null;
    }

    /**
     * Rejects names starting with / or \ and any segment equal to "..", splitting on either
     * separator; "a/../b" fails while "a/..b" passes. The zip file is closed even when an
     * exception is thrown.
     */
    private static boolean hasOnlyRelativeEntries(String zipPath) throws IOException {
        ZipFile zipFile = new ZipFile(zipPath);
        try {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith("/") || name.startsWith("\\")) return false;
                for (String part : name.split("[/\\\\]")) {
                    if (part.equals("..")) return false;
                }
            }
            return true;
        } finally {
            zipFile.close();
        }
    }

    /**
     * Paints an opaque rounded rectangle of radius r, then draws bmp with SRC_IN so only pixels
     * inside the shape keep their colour and the corners become transparent. The grey paint colour
     * only supplies alpha. With r = 0 the whole image is kept.
     */
    static Bitmap getRoundedBitmap(Bitmap bmp, float r) {
        //创建一个空图片
        Bitmap mBitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
        //创建画布
        Canvas mCanvas = new Canvas(mBitmap);
        //创建画笔
        Paint mPaint =new Paint();

        //设置矩形
        RectF rectF = new RectF(0,0,bmp.getWidth(), bmp.getHeight());
        Path path = new Path();
        //开启抗锯齿
        mPaint.setAntiAlias(true);
        //画布填充为透明
        mCanvas.drawARGB(0, 0, 0, 0);
        final int color = 0xff424242;
        mPaint.setColor(color);
        mCanvas.drawRoundRect(rectF, r, r, mPaint);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        mCanvas.drawBitmap(bmp, 0, 0, mPaint);
        return mBitmap;
    }

    /**
     * Starts from a JPEG quality-100 copy and lowers quality by 5 each round (95, 90, … 0), always
     * recompressing from that copy, until its PNG size drops below targetSize. At quality 0 it
     * stops even if still too large. JPEG stores no alpha, so transparency is lost.
     */
    private static Bitmap getMaxPngByteBitmap(Bitmap mBitmap,int targetSize) {
        Bitmap bitmap = compressBitmap(mBitmap,100);
        int quality = 100;
        byte[] data = getBitmapByte(bitmap);
        Bitmap result = bitmap;
        // 每次从质量100的图重新压缩，直到小于目标大小
        while (data.length >= targetSize && quality > 0) {
            quality -= 5; // 每次降低5的压缩质量
            result = compressBitmap(bitmap, quality);
            data = getBitmapByte(result);
        }
        return result;
    }

    /**
     * Writes outDir/dialNum_name.bin with any ".png" removed from name; for example, dial "123"
     * with "bg_XC1.png" gives "123_bg_XC1.bin", and "tn" gives "123_tn.bin".
     */
    private static void convertBin(Bitmap file, String name,String outDir,String dialNum,String dialName,int dtType,int dmFormat,int dmMultip ) {
        byte[] bgData = getBitmapByte(getMaxPngByteBitmap(file,BleCommonAttributes.SIFLI_DIAL_COMPRESS_LIMIT));
        byte[] sourceData = sifliEzipUtil.pngToEzip(bgData,dialName,dtType,dmFormat,dmMultip);
        InputStream is = ConvertUtils.bytes2InputStream(sourceData);
        FileIOUtils.writeFileFromIS(outDir+File.separator+dialNum+ "_" + name.replace(".png", "") + ".bin", is);
    }

    /**
     * Decodes the PNG, recolours every pixel to (r, g, b) keeping alpha, converts it to ezip and
     * deletes the source. An unreadable stream returns early, while a null decode result makes the
     * recolour step yield null and the PNG encode throw, which getData's catch handles.
     */
    private static void convertBin(File file, String outDir,String dialNum,String dialName,int dtType,int dmFormat,int dmMultip,int r, int g, int b) {
        Bitmap bitmap = null;
        try (FileInputStream fis = new FileInputStream(file)) {
            bitmap = BitmapFactory.decodeStream(fis);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        byte[] bgData = getBitmapByte( getNewTextBitmap(bitmap,r,g,b));
        byte[] sourceData = sifliEzipUtil.pngToEzip(bgData,dialName,dtType,dmFormat,dmMultip);
        InputStream is = ConvertUtils.bytes2InputStream(sourceData);
        FileIOUtils.writeFileFromIS(outDir+File.separator+dialNum+ "_" + file.getName().replace(".png", "") + ".bin", is);
        file.delete();
    }

    /**
     * Round-trips through JPEG at the given quality (0–100) and returns the decoded, lossy copy.
     */
    public static Bitmap compressBitmap(Bitmap bitmap, int quality) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        Bitmap bmp = BitmapFactory.decodeStream(isBm, null, null);
        try {
            baos.flush();
            baos.close();
            isBm.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmp;
    }

    /**
     * Returns outputFilePath even when the write failed, so callers cannot tell from the result
     * whether the file exists.
     */
    public static String bytesToFile(byte[] bytes, String outputFilePath) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(outputFilePath);
            fos.write(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return outputFilePath;
    }

    /**
     * Sizes the buffer from the file length, so a missing file gives an empty array; a file over 2
     * GB would overflow the int cast.
     */
    public static byte[] fileToBytes(String path) {
        byte[] buffer = null;
        FileInputStream fis = null;
        try {
            File file = new File(path);
            buffer = new byte[(int) file.length()];
            fis = new FileInputStream(file);
            fis.read(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return buffer;
    }
}
