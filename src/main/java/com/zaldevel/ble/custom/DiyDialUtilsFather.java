/*
 * Builds data for new-format DIY watch faces. getDiyDialData reads config.json from the work
 * folder into a NewZhDiyDialBean, then on a ThreadPoolService thread either hands a supplied
 * preview to DiyDialPreviewCallBackImpl or runs DiyDialPreviewTask. getPreviewBitmap composes the
 * first background with its overlay. The number and pointer paths flatten their parts onto the
 * background and pack the theme, font and config bytes; simpleDial then joins the face data, a
 * 4-byte config length, the config and a 16-bit background image. Results reach the main thread
 * through a Handler held in static fields.
 */
package com.zaldevel.ble.custom;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zaldevel.ble.bean.DiyWatchFaceConfigBean;
import com.zaldevel.ble.bean.diydial.NewDiyParamsBean;
import com.zaldevel.ble.bean.diydial.NewZhDiyDialBean;
import com.zaldevel.ble.callback.DiyDialDataCallBack;
import com.zaldevel.ble.callback.DiyDialPreviewCallBack;
import com.zaldevel.ble.utils.BleLogger;
import com.zaldevel.ble.utils.BleUtils;
import com.zaldevel.ble.utils.ThreadPoolService;
import com.zaldevel.ble.utils.lzo.BmpCompressionUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * DIY watch faces in the new format. The face is described by config.json in its work folder
 * (NewZhDiyDialBean); the preview is the first background with its overlay, and the dial file is
 * built from it by DiyDialPreviewCallBackImpl.
 */
class DiyDialUtilsFather {
    private static final String TAG = "DiyDial";
    static final String CONFIG_FILE = "config.json";
    private static Handler handler;
    /**
     * Main-thread handler used by post. If setSwitchMainHandler has not supplied one, post creates
     * it on first use.
     */
    private static Handler switchMainHandler;
    /**
     * Shared Gson instance, created on first use by getGson and reused for every later parse.
     */
    private static Gson gson;

    /**
     * Hex text from BleUtils.printHexString with every space removed.
     */
    protected static String bytes2HexString(byte[] bytes) {
        return BleUtils.printHexString(bytes).replace(" ", "");
    }

    static Handler getHandler() {
        return handler;
    }

    static void setHandler(Handler handler) {
        DiyDialUtilsFather.handler = handler;
    }

    static Handler getSwitchMainHandler() {
        return switchMainHandler;
    }

    static void setSwitchMainHandler(Handler switchMainHandler) {
        DiyDialUtilsFather.switchMainHandler = switchMainHandler;
    }

    private static Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * Creates a main-looper Handler first if none is set, so callbacks reach the main thread even
     * when this runs on a pool thread.
     */
    private static void post(Runnable runnable) {
        if (switchMainHandler == null) {
            switchMainHandler = new Handler(Looper.getMainLooper());
        }
        switchMainHandler.post(runnable);
    }

    /**
     * The 112-byte header before each image's data.
     */
    static byte[] getImageHeader(int x, int y, int width, int height, int sizeBin) {
        // Delegates to DiyOldDialUtilsFather so that the new and old formats share one header
        // layout.
        return DiyOldDialUtilsFather.buildBitmapHeader(x, y, width, height, sizeBin);
    }

    /**
     * One 32-byte entry of the file index.
     */
    static byte[] getFileInfo(int fileType, int fileNumber, boolean encryptFlag, boolean validFlag, byte[] crc32, byte[] md5, int fileSize, int offset) {
        return DiyOldDialUtilsFather.buildFileIndexEntry(fileType, fileNumber, encryptFlag, validFlag, crc32, md5, fileSize, offset);
    }

    /**
     * The first count bitmaps of the list.
     */
    static List<Bitmap> subBitmapList(List<Bitmap> list, int count) {
        // Copies into a new list so that later changes to the source do not show through the
        // subList view. A count above the size is clamped to the size, and a negative count throws
        // IndexOutOfBoundsException.
        return new ArrayList<>(list.subList(0, Math.min(count, list.size())));
    }

    static NewZhDiyDialBean getZhDiyDialBeanByJson(String json) {
        // Null or empty JSON, and any parse failure (which is logged), return null, so callers
        // only need a null check.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return getGson().fromJson(json, NewZhDiyDialBean.class);
        } catch (Exception e) {
            BleLogger.e(TAG, "illegal parameter: JsonStr wrong format " + e);
            return null;
        }
    }

    static DiyWatchFaceConfigBean getDefDiyWatchFaceConfig(String json) {
        NewZhDiyDialBean bean = getZhDiyDialBeanByJson(json);
        if (bean == null) {
            return null;
        }
        // Uses the embedded diyDialSetBean when it is present and a fresh default config
        // otherwise. In both cases the id is copied from the dial bean.
        DiyWatchFaceConfigBean config = bean.getDiyDialSetBean() != null ? bean.getDiyDialSetBean() : new DiyWatchFaceConfigBean();
        config.setId(bean.getId());
        // A ruleCount of 0 is raised to 1; any other value, including a negative one, is kept as
        // it is.
        if (config.getRuleCount() == 0) {
            config.setRuleCount(1);
        }
        return config;
    }

    private static NewZhDiyDialBean readZhDiyDialBean(NewDiyParamsBean params) {
        try {
            // Reads the whole config.json under params.getWorkPath() as UTF-8. A missing file or
            // I/O error is logged and gives null, and bad JSON also gives null.
            File file = new File(params.getWorkPath(), CONFIG_FILE);
            return getZhDiyDialBeanByJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            BleLogger.e(TAG, "read " + CONFIG_FILE + " " + e);
            return null;
        }
    }

    /**
     * The preview: the first background with the overlay on top.
     */
    static void getPreviewBitmap(NewDiyParamsBean params, DiyDialPreviewCallBack callBack) {
        // Without a background, the callback gets onError and nothing else.
        if (params == null || params.getBackgroundResBean() == null || params.getBackgroundResBean().getBackgrounds().isEmpty()) {
            if (callBack != null) callBack.onError("illegal parameter: no background");
            return;
        }
        // Only the first background is used for the preview; any further backgrounds are ignored
        // here.
        Bitmap preview = params.getBackgroundResBean().getBackgrounds().get(0);
        if (params.getBackgroundResBean().getBackgroundOverlay() != null) {
            // The overlay is drawn at offset (0,0) over the background.
            preview = CustomClockSubUtils.combineBitmap(preview, params.getBackgroundResBean().getBackgroundOverlay(), 0, 0);
        }
        if (callBack != null) {
            // The same bitmap goes to both onDialPreview and onBitmap, on the caller's thread,
            // because nothing is posted here.
            callBack.onDialPreview(preview);
            callBack.onBitmap(preview);
        }
    }

    /**
     * Builds the dial file in the background; the result or the error comes on the main thread.
     */
    static void getDiyDialData(NewDiyParamsBean params, DiyDialDataCallBack callBack) {
        // The config is read on the calling thread before any work is queued; when params is null,
        // the read is skipped.
        NewZhDiyDialBean zhDiyDialBean = params == null ? null : readZhDiyDialBean(params);
        if (zhDiyDialBean == null) {
            // The error is posted so that onError arrives on the main thread, the same thread that
            // receives results.
            post(() -> {
                if (callBack != null) callBack.onError("illegal parameter: " + CONFIG_FILE + " missing or wrong");
            });
            return;
        }
        ThreadPoolService.getInstance().post(() -> {
            // A preview bitmap supplied in params means no preview is built. Otherwise
            // DiyDialPreviewTask runs synchronously on this pool thread.
            if (params.getPreviewBitmap() != null) {
                new DiyDialPreviewCallBackImpl(zhDiyDialBean, params, callBack).onDialPreview(params.getPreviewBitmap());
            } else {
                new DiyDialPreviewTask(params, callBack, zhDiyDialBean).run();
            }
        });
    }

    private static Bitmap decode(byte[] data) {
        // Null input gives null; otherwise BitmapFactory decodes the whole array.
        return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * A simple face: the background (in 16-bit colour) after the face's own data and its
     * configuration bytes.
     */
    private static void simpleDial(Bitmap background, byte[] xesDialData, byte[] config, DiyWatchFaceConfigBean diySetBean, DiyDialDataCallBack callBack) {
        // Assembly runs on a pool thread; only the callback is posted to the main thread.
        ThreadPoolService.getInstance().post(() -> {
            List<byte[]> parts = new ArrayList<>();
            // The parts are, in order: face data, config length (4 bytes), config bytes, then the
            // optional image header and pixels. Null inputs become empty parts, so a missing
            // config gives a length of 0 and no config bytes.
            parts.add(xesDialData == null ? new byte[0] : xesDialData);
            parts.add(BleUtils.int2Bytes(config == null ? 0 : config.length, 4, false));
            parts.add(config == null ? new byte[0] : config);
            if (background != null) {
                // The size field is width × height × 2 for 16-bit pixels; for example, 240×240
                // gives 115200.
                parts.add(getImageHeader(0, 0, background.getWidth(), background.getHeight(), background.getWidth() * background.getHeight() * 2));
                parts.add(BmpCompressionUtils.getImgData(background));
            }
            byte[] data = BinUtils.byteMergerList(parts);
            post(() -> {
                // A null diySetBean reports an empty id and passes null as the config.
                if (callBack != null) callBack.onDialData(diySetBean == null ? "" : diySetBean.getId(), data, diySetBean);
            });
        });
    }

    static void getSimpleNumberDiyDialData(List<Bitmap> compassParts, Bitmap zipDialBg, String fontString, byte[] fontBytes, byte[] xesDialData,
                                           List<int[]> configData, DiyWatchFaceConfigBean diySetBean, String diyTheme, DiyDialDataCallBack callBack) {
        Bitmap background = zipDialBg;
        // Each part is drawn at (0,0) over the running result in list order, so later parts cover
        // earlier ones. Without a background, the parts are dropped.
        if (background != null && compassParts != null) {
            for (Bitmap part : compassParts) {
                background = CustomClockSubUtils.combineBitmap(background, part, 0, 0);
            }
        }
        // The config is, in order: theme string, font string, font bytes (empty if null), then
        // every configData value as a 2-byte field from int2Bytes.
        List<byte[]> config = new ArrayList<>();
        config.add(BleUtils.string2Bytes(diyTheme));
        config.add(BleUtils.string2Bytes(fontString));
        config.add(fontBytes == null ? new byte[0] : fontBytes);
        if (configData != null) {
            for (int[] values : configData) {
                // Values are flattened row by row; for example, [[1,2],[3]] gives three 2-byte
                // fields in the order 1, 2, 3.
                for (int v : values) config.add(BleUtils.int2Bytes(v, 2, false));
            }
        }
        simpleDial(background, xesDialData, BinUtils.byteMergerList(config), diySetBean, callBack);
    }

    static void getSimplePointerDiyDialData(List<Bitmap> compassParts, Bitmap zipDialBg, byte[] xesDialData, byte[] configData,
                                            DiyWatchFaceConfigBean diySetBean, String diyTheme, DiyDialDataCallBack callBack) {
        Bitmap background = zipDialBg;
        if (background != null && compassParts != null) {
            // The same layering as the number face applies: parts are drawn at (0,0) in list order
            // over the background.
            for (Bitmap part : compassParts) {
                background = CustomClockSubUtils.combineBitmap(background, part, 0, 0);
            }
        }
        // Pointer faces append configData as raw bytes right after the theme bytes, with no font
        // section.
        simpleDial(background, xesDialData, BleUtils.byteMerger(BleUtils.string2Bytes(diyTheme), configData), diySetBean, callBack);
    }
}
