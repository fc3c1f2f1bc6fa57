/*
 * Turns a watch-face JSON description and its function, style and background resources into a
 * preview bitmap and a binary dial package. getDefDiyWatchFaceConfig builds a default
 * configuration bean from the JSON, and getPreviewBitmap layers the background, overlay, chosen
 * function icons and style image on a pool thread. getDiyDialData first validates its inputs and
 * asks getPreviewBitmap for the preview. On a second pool task it compares MD5 values with the
 * files recorded in the caller's configuration bean to decide which of four file groups must be
 * sent, then writes the header, 32-byte index entries and payloads and updates that bean in place.
 * Most results reach the caller through a main-looper Handler kept in a static field and created
 * on first use.
 */
package com.zaldevel.ble.custom;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zaldevel.ble.ControlBleTools;
import com.zaldevel.ble.bean.DiyWatchFaceConfigBean;
import com.zaldevel.ble.bean.diydial.OldDiyParamsBean;
import com.zaldevel.ble.bean.diydial.OldZhDiyDialBean;
import com.zaldevel.ble.callback.DiyDialDataCallBack;
import com.zaldevel.ble.callback.DiyDialPreviewCallBack;
import com.zaldevel.ble.callback.DiyWatchFaceCallBack;
import com.zaldevel.ble.utils.BleLogger;
import com.zaldevel.ble.utils.BleUtils;
import com.zaldevel.ble.utils.ThreadPoolService;
import com.zaldevel.ble.utils.lzo.BmpCompressionUtils;
import com.zaldevel.ble.utils.lzo.LzoCrcUtils;
import com.zaldevel.ble.utils.lzo.LzoUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Package-private holder of static helpers only; its two static fields, the lazy Gson and the
 * callback Handler, are shared by every caller and every thread.
 */
class DiyOldDialUtilsFather {

    /**
     * Strips the spaces from BleUtils.printHexString output so an MD5 digest becomes one
     * continuous hex string. Stored MD5 strings are upper-cased before they are compared with this
     * result, so whether they match depends on the letter case of this output.
     */
    protected static String bytes2HexString(byte[] bytes) {
        return BleUtils.printHexString(bytes).replace(" ", "");
    }

    private static final String TAG = "DiyDial";

    /**
     * Created on first use by getGson and shared by getDefDiyWatchFaceConfig and getPreviewBitmap;
     * getDiyDialData parses with a fresh Gson instead.
     */
    private static Gson gson;

    /**
     * Callers check this for null and install a main-looper Handler before posting, so whichever
     * Handler is set here receives every posted callback of this class.
     */
    static Handler getSwitchMainHandler() {
        return switchMainHandler;
    }

    /**
     * Replaces the shared Handler for all later posts; a Handler on another Looper would move
     * callbacks off the main thread.
     */
    static void setSwitchMainHandler(Handler switchMainHandler) {
        DiyOldDialUtilsFather.switchMainHandler = switchMainHandler;
    }

    /**
     * Null until the first callback needs it, and then set to a Handler on Looper.getMainLooper().
     */
    private static Handler switchMainHandler;

    /**
     * Package-visible entry point for the 112-byte image header used in front of background and
     * preview pixel data.
     */
    static byte[] buildBitmapHeader(int x, int y, int width, int height, int sizeBin){
        return getBitmapHead(x, y, width, height, sizeBin);
    }

    /**
     * Package-visible entry point for one 32-byte file index entry; see getFileIndex for the byte
     * layout.
     */
    static byte[] buildFileIndexEntry(int fileType, int fileNumber, boolean encryptFlag,
                                      boolean validFlag,byte[] crc32, byte[] md5,
                                      int fileSize, int offset){
        return getFileIndex(fileType, fileNumber, encryptFlag, validFlag, crc32, md5, fileSize,offset);
    }

    /**
     * 构建图片文件头部信息
     *
     * @param x         例： 0
     * @param y         例： 0
     * @param width     例： 454
     * @param height    例： 454
     * @param sizeBin   例： 512
     * @return header
     */
    private static byte[] getBitmapHead(int x, int y, int width, int height, int sizeBin) {
        // The parts add up to 1+2+2+2+2+1+1+4+4+93 = 112 bytes, which is why DataOffset is written
        // as 112: the image data starts right after this header. Every multi-byte field goes
        // through BleUtils.int2Bytes with the same false flag that the index entries use.
        List<byte[]> lists = new ArrayList<>();
        // 1.XY
        lists.add(new byte[]{0x01});
        // X and Y take two bytes each, so only values that fit in 16 bits are kept intact.
        lists.add(BleUtils.int2Bytes(x, 2, false));
        lists.add(BleUtils.int2Bytes(y, 2, false));
        // 2.WidthHeight
        lists.add(BleUtils.int2Bytes(width, 2, false));
        // Width and height are written from the caller's values. For the preview these are the
        // sizes of the scaled bitmap, not the JSON preview size.
        lists.add(BleUtils.int2Bytes(height, 2, false));
        // 3.DataType
        lists.add(new byte[]{0x01});
        // 4.Reserved
        lists.add(new byte[]{0x00});
        // 5.DataOffset
        lists.add(BleUtils.int2Bytes(112, 4, false));
        // 6.DataLength
        lists.add(BleUtils.int2Bytes(sizeBin, 4, false));
        // 7.Reserved
        byte[] key = new byte[93];
        Arrays.fill(key, (byte) 0x00);
        // The 93 reserved zero bytes pad the header out to the 112 bytes that DataOffset declares.
        lists.add(key);
        // merger
        return BinUtils.byteMergerList(lists);
    }

    /**
     * Returns null for an empty string or for JSON that Gson rejects or maps to null. Otherwise it
     * returns a bean with id and ruleCount 1, plus one FunctionsConfig per complex info if any
     * exist, each holding a position and the list of function types its details name.
     */
    public static DiyWatchFaceConfigBean getDefDiyWatchFaceConfig(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            BleLogger.e(TAG, "illegal parameter: jsonStr is Empty");
            return null;
        }
        // 解析json
        OldZhDiyDialBean zhDiyDialBean;
        try {
            // Only JsonParseException is caught. The null check below also covers input that Gson
            // reads as no value at all.
            zhDiyDialBean = getGson().fromJson(jsonStr, OldZhDiyDialBean.class);
        } catch (JsonParseException e) {
            zhDiyDialBean = null;
        }
        if (zhDiyDialBean == null) {
            BleLogger.e(TAG, "illegal parameter: JsonStr wrong format");
            return null;
        }
        DiyWatchFaceConfigBean configBean = new DiyWatchFaceConfigBean();
        // The rule count is fixed at 1 for every bean built here.
        configBean.setRuleCount(1);
        configBean.setId(zhDiyDialBean.getId());
        // When the JSON has no complex infos, setFunctionsConfigs is never called, so the bean
        // keeps whatever default that class gives the field.
        if (zhDiyDialBean.getComplex() != null &&
                zhDiyDialBean.getComplex().getInfos() != null &&
                zhDiyDialBean.getComplex().getInfos().size() > 0) {
            List<DiyWatchFaceConfigBean.FunctionsConfig> functionsConfigs = new ArrayList<>();
            for (OldZhDiyDialBean.ComplexBean.InfosBean infosBean : zhDiyDialBean.getComplex().getInfos()) {
                DiyWatchFaceConfigBean.FunctionsConfig functionsConfig = new DiyWatchFaceConfigBean.FunctionsConfig();
                // LEFT_UP is both the first case and the fallback, so an unrecognised location
                // string also ends up at LEFT_UP.
                DiyWatchFaceCallBack.DiyWatchFaceLocation diyWatchFaceLocation = DiyWatchFaceCallBack.DiyWatchFaceLocation.LEFT_UP;
                // Both sides are upper-cased with Locale.ENGLISH, so "leftup", "LeftUp" and
                // "LEFTUP" all match, whatever the device locale. The same ladder appears again in
                // getPreviewBitmap, and the two must stay in step for icon positions to be found.
                if (TextUtils.equals(infosBean.getLocation().toUpperCase(Locale.ENGLISH), "LeftUp".toUpperCase(Locale.ENGLISH))) {
                    diyWatchFaceLocation = DiyWatchFaceCallBack.DiyWatchFaceLocation.LEFT_UP;
                } else if (TextUtils.equals(infosBean.getLocation().toUpperCase(Locale.ENGLISH), "MidUp".toUpperCase(Locale.ENGLISH))) {
                    diyWatchFaceLocation = DiyWatchFaceCallBack.DiyWatchFaceLocation.MIDDLE_UP;
                } else if (TextUtils.equals(infosBean.getLocation().toUpperCase(Locale.ENGLISH), "RightUp".toUpperCase(Locale.ENGLISH))) {
                    diyWatchFaceLocation = DiyWatchFaceCallBack.DiyWatchFaceLocation.RIGHT_UP;
                } else if (TextUtils.equals(infosBean.getLocation().toUpperCase(Locale.ENGLISH), "LeftMid".toUpperCase(Locale.ENGLISH))) {
                    diyWatchFaceLocation = DiyWatchFaceCallBack.DiyWatchFaceLocation.LEFT_MIDDLE;
                } else if (TextUtils.equals(infosBean.getLocation().toUpperCase(Locale.ENGLISH), "Mid".toUpperCase(Locale.ENGLISH))) {
                    diyWatchFaceLocation = DiyWatchFaceCallBack.DiyWatchFaceLocation.MIDDLE;
                } else if (TextUtils.equals(infosBean.getLocation().toUpperCase(Locale.ENGLISH), "RightMid".toUpperCase(Locale.ENGLISH))) {
                    diyWatchFaceLocation = DiyWatchFaceCallBack.DiyWatchFaceLocation.RIGHT_MIDDLE;
                } else if (TextUtils.equals(infosBean.getLocation().toUpperCase(Locale.ENGLISH), "LeftBottom".toUpperCase(Locale.ENGLISH))) {
                    diyWatchFaceLocation = DiyWatchFaceCallBack.DiyWatchFaceLocation.LEFT_DOWN;
                } else if (TextUtils.equals(infosBean.getLocation().toUpperCase(Locale.ENGLISH), "MidBottom".toUpperCase(Locale.ENGLISH))) {
                    diyWatchFaceLocation = DiyWatchFaceCallBack.DiyWatchFaceLocation.MIDDLE_DOWN;
                } else if (TextUtils.equals(infosBean.getLocation().toUpperCase(Locale.ENGLISH), "RightBottom".toUpperCase(Locale.ENGLISH))) {
                    diyWatchFaceLocation = DiyWatchFaceCallBack.DiyWatchFaceLocation.RIGHT_DOWN;
                }
                // Stores the enum's integer code. getPreviewBitmap later compares this code with
                // each info's location to find where an icon goes.
                functionsConfig.setPosition(diyWatchFaceLocation.getLocation());
                if (infosBean.getDetail() != null && infosBean.getDetail().size() > 0) {
                    List<DiyWatchFaceConfigBean.FunctionsConfig.FunctionsConfigType> functionsConfigTypes = new ArrayList<>();
                    // Stays 0 when no detail is marked default, so no function type is selected
                    // for that position.
                    int typeChoose = 0;
                    for (OldZhDiyDialBean.ComplexBean.InfosBean.DetailBean detailBean : infosBean.getDetail()) {
                        DiyWatchFaceConfigBean.FunctionsConfig.FunctionsConfigType functionsConfigType = new DiyWatchFaceConfigBean.FunctionsConfig.FunctionsConfigType();
                        // BATTERY is the default, and "Kwh" maps to it as well, so any unknown
                        // type name is stored as BATTERY.
                        DiyWatchFaceCallBack.DiyWatchFaceFunction type = DiyWatchFaceCallBack.DiyWatchFaceFunction.BATTERY;
                        if (TextUtils.equals(detailBean.getTypeName().toUpperCase(Locale.ENGLISH), "Kwh".toUpperCase(Locale.ENGLISH))) {
                            type = DiyWatchFaceCallBack.DiyWatchFaceFunction.BATTERY;
                        } else if (TextUtils.equals(detailBean.getTypeName().toUpperCase(Locale.ENGLISH), "GeneralDate".toUpperCase(Locale.ENGLISH))) {
                            type = DiyWatchFaceCallBack.DiyWatchFaceFunction.GENERAL_DATE;
                        } else if (TextUtils.equals(detailBean.getTypeName().toUpperCase(Locale.ENGLISH), "Step".toUpperCase(Locale.ENGLISH))) {
                            type = DiyWatchFaceCallBack.DiyWatchFaceFunction.STEP;
                        } else if (TextUtils.equals(detailBean.getTypeName().toUpperCase(Locale.ENGLISH), "HeartRate".toUpperCase(Locale.ENGLISH))) {
                            type = DiyWatchFaceCallBack.DiyWatchFaceFunction.HEART_RATE;
                        } else if (TextUtils.equals(detailBean.getTypeName().toUpperCase(Locale.ENGLISH), "Calorie".toUpperCase(Locale.ENGLISH))) {
                            type = DiyWatchFaceCallBack.DiyWatchFaceFunction.CALORIE;
                        }
                        functionsConfigType.setType(type.getFunction());
                        // If several details are marked default, the last one wins. For example,
                        // with Step as default and then HeartRate as default, typeChoose ends up
                        // as the HEART_RATE code.
                        if (detailBean.isDefault()) {
                            typeChoose = functionsConfigType.getType();
                        }
                        functionsConfigTypes.add(functionsConfigType);
                    }
                    // The type list and the chosen type are set only when the info has details;
                    // otherwise the config carries a position alone.
                    functionsConfig.setTypeChoose(typeChoose);
                    functionsConfig.setFunctionsConfigTypes(functionsConfigTypes);
                }
                functionsConfigs.add(functionsConfig);
            }
            configBean.setFunctionsConfigs(functionsConfigs);
        }
        return configBean;
    }

    /**
     * Validates the inputs, builds the preview through getPreviewBitmap, then packages only the
     * files whose content differs from what the configuration bean records. It reports through
     * onDialData with the compressed package, through onChangeConfig when nothing needs sending,
     * or through onError. The configuration bean inside diyParamsBean is changed in place.
     */
    public static void getDiyDialData(OldDiyParamsBean diyParamsBean, DiyDialDataCallBack callBack) {
        // These guard checks run on the caller's thread, so their onError calls happen right away
        // and not through the main Handler.
        if (diyParamsBean == null) {
            if (callBack != null) {
                callBack.onError("illegal parameter: diyParamsBean is null");
            }
            return;
        }
        if (TextUtils.isEmpty(diyParamsBean.getJsonStr())) {
            if (callBack != null) {
                callBack.onError("illegal parameter: diyParamsBean.getJsonStr() is Empty");
            }
            return;
        }
        if (diyParamsBean.getFunctionsResBean() == null) {
            if (callBack != null) {
                callBack.onError("illegal parameter: diyParamsBean.getComplexResBean() is null");
            }
            return;
        }
        if(diyParamsBean.getFunctionsResBean().getFunctionsBin() == null){
            if (callBack != null) {
                callBack.onError("illegal parameter: diyParamsBean.getComplexResBean().getComplexBin() == null");
            }
            return;
        }
        if (diyParamsBean.getStyleResBean() == null) {
            if (callBack != null) {
                callBack.onError("illegal parameter: diyParamsBean.getStyleResBean() is null");
            }
            return;
        }
        if (diyParamsBean.getStyleResBean().getStyleBin() == null){
            if (callBack != null) {
                callBack.onError("illegal parameter: diyParamsBean.getStyleResBean().getStyleBin() is null");
            }
            return;
        }
        if (diyParamsBean.getBackgroundResBean() == null) {
            if (callBack != null) {
                callBack.onError("illegal parameter: diyParamsBean.getBackgroundResBean() is null");
            }
            return;
        }
        if (diyParamsBean.getBackgroundResBean().getBackground() == null) {
            if (callBack != null) {
                callBack.onError("illegal parameter: diyParamsBean.getBackgroundResBean().getBackground() is null");
            }
            return;
        }
        if(diyParamsBean.getDiyWatchFaceConfigBean() == null && callBack != null){
            callBack.onError("illegal parameter: diyParamsBean.getDiyWatchFaceConfigBean() is null");
            return;
        }
        // 解析json
        OldZhDiyDialBean diyDialBean;
        try {
            // A new Gson is built here instead of the shared one from getGson.
            diyDialBean = new Gson().fromJson(diyParamsBean.getJsonStr(), OldZhDiyDialBean.class);
        } catch (JsonParseException e) {
            if (callBack != null) {
                callBack.onError("illegal parameter: JsonStr wrong format");
            }
            return;
        }
        if (diyDialBean == null) {
            if (callBack != null) {
                callBack.onError("illegal parameter: JsonStr wrong format");
            }
            return;
        }
        // These checks only require an "x" in each string, as in "454x454". The numeric pairs used
        // later come from getDiyDialWH, getDiyDialPreviewWH and getDiyDialPreviewOffsetWH on the
        // parsed bean.
        if (diyDialBean.getDpi() == null || !diyDialBean.getDpi().contains("x")) {
            if (callBack != null) {
                callBack.onError("illegal parameter: JsonStr wrong format ---> ThumbmaiDpi:" + diyDialBean.getThumbnailDpi());
            }
            return;
        }
        if (diyDialBean.getThumbnailDpi() == null || !diyDialBean.getThumbnailDpi().contains("x")) {
            if (callBack != null) {
                callBack.onError("illegal parameter: JsonStr wrong format ---> ThumbmaiDpi:" + diyDialBean.getThumbnailDpi());
            }
            return;
        }
        if (diyDialBean.getThumbnailOffset() == null || !diyDialBean.getThumbnailOffset().contains("x")) {
            if (callBack != null) {
                callBack.onError("illegal parameter: JsonStr wrong format ---> ThumbmaiOffset:" + diyDialBean.getThumbnailOffset());
            }
            return;
        }
        // 检查底图的width height 是否符合json
        if (diyParamsBean.getBackgroundResBean().getBackground().getWidth() == diyDialBean.getDiyDialWH()[0]
                && diyParamsBean.getBackgroundResBean().getBackground().getHeight() == diyDialBean.getDiyDialWH()[1]) {
            // The whole build runs on a ThreadPoolService task. getPreviewBitmap posts its own
            // pool task and hands the preview back on the main Handler.
            ThreadPoolService.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // getPreviewBitmap repeats most of the checks above. Its validation errors
                        // arrive through the onError override below, on this pool thread.
                        getPreviewBitmap(diyParamsBean, new DiyDialPreviewCallBack() {
                            @Override
                            public void onDialPreview(Bitmap bitmap) {
                                // onDialPreview is delivered on the main thread, so the packaging
                                // work is sent back to the pool to keep compression inputs, MD5
                                // and CRC work off it.
                                ThreadPoolService.getInstance().post(() -> {
                                try {
                                // A missing or zero-sized preview stops the build before any
                                // header bytes are produced.
                                if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
                                    if(getSwitchMainHandler() == null) setSwitchMainHandler(new Handler(Looper.getMainLooper()));
                                    getSwitchMainHandler().post(() -> {
                                        if (callBack != null) {
                                            callBack.onError("preview is null or width == 0 or height == 0");
                                        }
                                    });
                                    return;
                                }
                                // header first collects fixed fields and then index entries;
                                // binFile collects the payloads in the same order as those
                                // entries. They are joined at the end, so every entry offset
                                // counts header, index and earlier payloads.
                                List<byte[]> header = new ArrayList<>();
                                List<byte[]> binFile = new ArrayList<>();
                                //  1.get JSON information
                                // 1.1 id
                                byte[] idByte = BleUtils.string2Bytes(diyDialBean.getId());
                                // The id field is exactly 20 bytes: an id that encodes to 2 bytes
                                // is followed by 18 zero bytes, and one longer than 20 bytes is
                                // rejected on the main Handler.
                                if (idByte == null || idByte.length > 20) {
                                    if(getSwitchMainHandler() == null) setSwitchMainHandler(new Handler(Looper.getMainLooper()));
                                    getSwitchMainHandler().post(() -> {
                                        if (callBack != null) {
                                            callBack.onError("illegal parameter: JsonStr id error: id = " + diyDialBean.getId());
                                        }
                                    });
                                    return;
                                }
                                byte[] destId = new byte[20];
                                System.arraycopy(idByte, 0, destId, 0, idByte.length);
                                header.add(destId);
                                //1.2 Watchname
                                byte[] watchName = BleUtils.string2Bytes(diyDialBean.getWatchName());
                                // The watch name is cut or zero-padded to exactly 80 bytes, so the
                                // fixed header is 20 + 80 + three single bytes + a 4-byte length =
                                // 107 bytes.
                                byte[] reservedUUID = new byte[80];
                                if (watchName.length > 80) {
                                    System.arraycopy(watchName, 0, reservedUUID, 0, 80);
                                } else {
                                    System.arraycopy(watchName, 0, reservedUUID, 0, watchName.length);
                                }
                                header.add(reservedUUID);

                                // 2.1 配件
                                byte[] functionBin = diyParamsBean.getFunctionsResBean().getFunctionsBin();
                                DiyWatchFaceConfigBean.WatchFaceFileConfig functionsFileConfig = diyParamsBean.getDiyWatchFaceConfigBean().getFunctionsFileConfig();
                                // "IsNotNeed" true means the device already holds the same
                                // function file. Missing recorded files, an id that differs from
                                // the bean's id, or a different MD5 for the file in use make it
                                // needed. If no recorded file has the used file number, it stays
                                // not needed.
                                boolean functionIsNotNeed = true;
                                if (functionsFileConfig == null || functionsFileConfig.getWatchFaceFiles() == null ||
                                        functionsFileConfig.getWatchFaceFiles().isEmpty()
                                        || !TextUtils.equals(diyDialBean.getId(), diyParamsBean.getDiyWatchFaceConfigBean().getId())
                                ) { // isNeedFile
                                    functionIsNotNeed = false;
                                } else {
                                    for (DiyWatchFaceConfigBean.WatchFaceFileConfig.WatchFaceFile watchFaceFile : functionsFileConfig.getWatchFaceFiles()) {
                                        if (functionsFileConfig.getUsedFileNumber() == watchFaceFile.getFileNumber()) {
                                            // Compares the upper-case hex MD5 of the function
                                            // binary with the recorded MD5 after upper-casing it,
                                            // so letter case in the stored value does not matter.
                                            if (!TextUtils.equals(bytes2HexString(BleUtils.getBytesMD5(functionBin)), watchFaceFile.getFileMd5().toUpperCase())) {
                                                functionIsNotNeed = false;
                                            }
                                            break;
                                        }
                                    }
                                }

                                 //3.1 表盘数字刻度
                                byte[] numberBin = diyParamsBean.getStyleResBean().getStyleBin();
                                boolean numberIsNotNeed = true;
                                DiyWatchFaceConfigBean.WatchFaceFileConfig numberFileConfig;
                                // The style type decides whether the number or the pointer
                                // configuration holds the recorded style file, since only one
                                // style is active at a time.
                                if(diyParamsBean.getStyleResBean().getType() == OldDiyParamsBean.StyleResBean.StyleType.NUMBER.getType()){
                                    numberFileConfig = diyParamsBean.getDiyWatchFaceConfigBean().getNumberFileConfig();
                                } else {
                                    numberFileConfig = diyParamsBean.getDiyWatchFaceConfigBean().getPointerFileConfig();
                                }
                                if (numberFileConfig == null || numberFileConfig.getWatchFaceFiles() == null ||
                                        numberFileConfig.getWatchFaceFiles().isEmpty()
                                        || !TextUtils.equals(diyDialBean.getId(), diyParamsBean.getDiyWatchFaceConfigBean().getId())
                                ) { // isNeedFile
                                    numberIsNotNeed = false;
                                } else {
                                    for (DiyWatchFaceConfigBean.WatchFaceFileConfig.WatchFaceFile watchFaceFile : numberFileConfig.getWatchFaceFiles()) {
                                        if (numberFileConfig.getUsedFileNumber() == watchFaceFile.getFileNumber()) {
                                            if (!TextUtils.equals(bytes2HexString(BleUtils.getBytesMD5(numberBin)), watchFaceFile.getFileMd5().toUpperCase())) {
                                                numberIsNotNeed = false;
                                            }
                                            break;
                                        }
                                    }
                                }

                                // 4.1 底图
                                Bitmap background = diyParamsBean.getBackgroundResBean().getBackground();
                                // Both MD5 forms are taken from the background before any overlay
                                // is combined. This matches the MD5 that is later recorded in the
                                // background configuration, so the next comparison at the check
                                // below uses the same basis.
                                String md5String = DiyDialUtils.getDiyBitmapMd5String(background);
                                byte[] backgroundMd5Bytes = DiyDialUtils.getDiyBitmapMd5Bytes(background);
                                // 4.2 压缩 加水印
                                if(diyParamsBean.getBackgroundResBean().getBackgroundOverlay() != null){
                                    // The overlay is drawn at 0,0 onto the background, and the
                                    // combined image is what gets compressed and sent.
                                    background = CustomClockSubUtils.combineBitmap(background, diyParamsBean.getBackgroundResBean().getBackgroundOverlay(), 0, 0);
                                }
                                // If compression gives null, the configuration check below is
                                // skipped and the background counts as not needed, so no
                                // background entry is written.
                                byte[] bgImgData = BmpCompressionUtils.getImgData(background);
                                boolean backgroundIsNotNeed = true;
                                // 4.3 底图
                                if (bgImgData != null) {
                                    DiyWatchFaceConfigBean.WatchFaceFileConfig backgroundFileConfig = diyParamsBean.getDiyWatchFaceConfigBean().getBackgroundFileConfig();
                                    if (backgroundFileConfig == null || backgroundFileConfig.getWatchFaceFiles() == null ||
                                            backgroundFileConfig.getWatchFaceFiles().isEmpty()
                                            || !TextUtils.equals(diyDialBean.getId(), diyParamsBean.getDiyWatchFaceConfigBean().getId())
                                    ) { // isNeedFile
                                        backgroundIsNotNeed = false;
                                    } else {
                                        for (DiyWatchFaceConfigBean.WatchFaceFileConfig.WatchFaceFile watchFaceFile : backgroundFileConfig.getWatchFaceFiles()) {
                                            if (backgroundFileConfig.getUsedFileNumber() == watchFaceFile.getFileNumber()) {
                                                if (!TextUtils.equals(md5String, watchFaceFile.getFileMd5().toUpperCase())) {
                                                    backgroundIsNotNeed = false;
                                                }
                                                break;
                                            }
                                        }
                                    }
                                }

                                // 5.1 预览图
                                String md5PreviewString = DiyDialUtils.getDiyBitmapMd5String(bitmap);
                                byte[] previewMd5Bytes = DiyDialUtils.getDiyBitmapMd5Bytes(bitmap);
                                // 5.2压缩
                                int previewWidth = diyDialBean.getDiyDialPreviewWH()[0];
                                int previewHeight = diyDialBean.getDiyDialPreviewWH()[1];
                                // Scales the preview to the width and height from
                                // getDiyDialPreviewWH. The scaled bitmap's own size is written
                                // into its image header later.
                                Bitmap previewZoomImg = CustomClockSubUtils.zoomImg(bitmap, previewWidth, previewHeight);
                                byte[] previewImgData = BmpCompressionUtils.getImgData(previewZoomImg);

                                // 5.3 预览图
                                boolean previewIsNotNeed = true;
                                // A null compressed preview leaves previewIsNotNeed true, so no
                                // preview entry is written.
                                if (previewImgData != null) {
                                    DiyWatchFaceConfigBean.WatchFaceFileConfig previewFileConfig = diyParamsBean.getDiyWatchFaceConfigBean().getPreviewFileConfig();
                                    if (previewFileConfig == null || previewFileConfig.getWatchFaceFiles() == null ||
                                            previewFileConfig.getWatchFaceFiles().isEmpty()
                                            || !TextUtils.equals(diyDialBean.getId(), diyParamsBean.getDiyWatchFaceConfigBean().getId())
                                    ) { // isNeedFile
                                        previewIsNotNeed = false;
                                    } else {
                                        for (DiyWatchFaceConfigBean.WatchFaceFileConfig.WatchFaceFile watchFaceFile : previewFileConfig.getWatchFaceFiles()) {
                                            if (previewFileConfig.getUsedFileNumber() == watchFaceFile.getFileNumber()) {
                                                // With matching config and id, the preview is sent
                                                // only when its MD5 differs and the background or
                                                // the style is also being sent. A change to the
                                                // function file alone therefore does not resend the
                                                // preview.
                                                if (!TextUtils.equals(md5PreviewString, watchFaceFile.getFileMd5().toUpperCase())
                                                        && (!backgroundIsNotNeed || !numberIsNotNeed)) {
                                                    previewIsNotNeed = false;
                                                }
                                                break;
                                            }
                                        }
                                    }
                                }

                                // 6. 文件数量 查找 ：配件 + 刻度 + 底图 + 预览图 ,只要有一个不为空就需要文件，发送json  fileConfigBeans 里也刷新
                                int fileNum = 0;
                                // 配件
                                if (!functionIsNotNeed) {
                                    // 配件
                                    fileNum++;
                                }
                                // 刻度：占两个索引
                                if (!numberIsNotNeed) {
                                    // The style takes two index slots: the active style's file and
                                    // an empty, invalid entry for the other style. For example,
                                    // function plus style needed gives fileNum 3 and a 96-byte
                                    // index.
                                    fileNum += 2;
                                }
                                if (!backgroundIsNotNeed) {
                                    // 底图
                                    fileNum++;
                                }
                                if (!previewIsNotNeed) {
                                    // 预览图
                                    fileNum++;
                                }
                                // This flag byte is 1 only when all four groups are being sent,
                                // meaning a complete file set; any partial update writes 0.
                                header.add(new byte[]{(byte) (!functionIsNotNeed && !numberIsNotNeed && !backgroundIsNotNeed && !previewIsNotNeed ? 0x01 : 0x00)});
                                // The version is cast to one byte, so only its low 8 bits are
                                // kept.
                                header.add(new byte[]{(byte)diyDialBean.getWatchVersion()});
                                // The file count fits one byte; with the four groups it is at most
                                // 5.
                                header.add(new byte[]{(byte) fileNum});
                                // INDEX_LENGTH matches the 32-byte entries built by getFileIndex.
                                int fileIndexLength = fileNum * INDEX_LENGTH;
                                // At this point header holds 103 bytes, so the written value is
                                // 103 + fileNum*32 + 4, where 4 is this field itself. With fileNum
                                // 5 that is 103 + 160 + 4 = 267, the offset where the first
                                // payload begins.
                                header.add(BleUtils.int2Bytes(BinUtils.getBytesLen(header) + fileIndexLength + 4, 4, false));
                                // headerLength is 107 from here on. Each entry offset is
                                // fileIndexLength + 107 + bytes already in binFile, so with
                                // fileNum 5 the first payload sits at 267.
                                int headerLength = BinUtils.getBytesLen(header);
                                // 如果需要配件文件 ,添加配件
                                if (!functionIsNotNeed) {
                                    // CRC32 from LzoCrcUtils and MD5 are taken over the raw
                                    // function binary, which is stored unchanged as type 4, file
                                    // number 0x65.
                                    byte[] functionCrc32 = LzoCrcUtils.getCRCNew32(functionBin);
                                    byte[] functionMd5 = BleUtils.getBytesMD5(functionBin);
                                    int functionFileLength = functionBin.length;
                                    byte[] fileIndex4 = buildFileIndexEntry(4, 0x65, false, true,
                                            functionCrc32, functionMd5, functionFileLength, fileIndexLength + headerLength + BinUtils.getBytesLen(binFile));
                                    header.add(fileIndex4);
                                    binFile.add(functionBin);
                                    // Once the function file is sent, the bean is rebuilt to
                                    // record it. An empty list gets one placeholder file, and
                                    // every file numbered 0 or 0x65 takes the new size and MD5, so
                                    // the next call sees matching values and can skip it.
                                    if (functionsFileConfig == null) {
                                        functionsFileConfig = new DiyWatchFaceConfigBean.WatchFaceFileConfig();
                                    }
                                    if (functionsFileConfig.getWatchFaceFiles() == null) {
                                        functionsFileConfig.setWatchFaceFiles(new ArrayList<>());
                                    }
                                    if (functionsFileConfig.getWatchFaceFiles().isEmpty()) {
                                        functionsFileConfig.getWatchFaceFiles().add(new DiyWatchFaceConfigBean.WatchFaceFileConfig.WatchFaceFile());
                                    }
                                    // The watch-face number is the size of the file list after a
                                    // placeholder may have been added, so it is at least 1.
                                    functionsFileConfig.setWatchFaceNumber(functionsFileConfig.getWatchFaceFiles().size());
                                    functionsFileConfig.setUsedFileNumber(0x65);
                                    for (DiyWatchFaceConfigBean.WatchFaceFileConfig.WatchFaceFile watchFaceFile : functionsFileConfig.getWatchFaceFiles()) {
                                        if (watchFaceFile.getFileNumber() == 0 || watchFaceFile.getFileNumber() == 0x65) {
                                            watchFaceFile.setFileNumber(0x65);
                                            watchFaceFile.setFileSize(functionBin.length);
                                            watchFaceFile.setFileMd5(bytes2HexString(BleUtils.getBytesMD5(functionBin)));
                                        }
                                    }
                                    diyParamsBean.getDiyWatchFaceConfigBean().setFunctionsFileConfig(functionsFileConfig);
                                }


                                //7. 文件索引
                                //8. 图片文件
                                // 添加表盘样式
                                if (!numberIsNotNeed) {
                                    int fileNumber;
                                    int fileType;
                                    int fileNumber2;
                                    int fileType2;
                                    // Number style writes type 6, file 0x79 as the active entry
                                    // and type 5, file 0x6F as the empty one; pointer style swaps
                                    // them, so both style slots are always written.
                                    if(diyParamsBean.getStyleResBean().getType() == OldDiyParamsBean.StyleResBean.StyleType.NUMBER.getType()){
                                        fileNumber = 0x79;
                                        fileType = 0x06;
                                        fileNumber2 = 0x6F;
                                        fileType2 = 0x05;
                                    } else {
                                        fileNumber = 0x6F;
                                        fileType = 0x05;
                                        fileNumber2 = 0x79;
                                        fileType2 = 0x06;
                                    }
                                    byte[] numberCrc32 = LzoCrcUtils.getCRCNew32(numberBin);
                                    byte[] numberMd5 = BleUtils.getBytesMD5(numberBin);
                                    int numberSizeBin = numberBin.length;
                                    // 当前样式文件
                                    byte[] fileIndex5 = buildFileIndexEntry(fileType, fileNumber, false, true,
                                            numberCrc32, numberMd5, numberSizeBin, fileIndexLength + headerLength +
                                                    BinUtils.getBytesLen(binFile));
                                    header.add(fileIndex5);
                                    binFile.add(numberBin);
                                    // 另一种样式：空索引
                                    byte[] numCrc32 = new byte[]{0x00, 0x00, 0x00, 0x00};
                                    byte[] numMd5 = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                                            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
                                    int numSizeBin = 0;
                                    byte[] fileIndex6 = buildFileIndexEntry(fileType2, fileNumber2, false, false,
                                            numCrc32, numMd5, numSizeBin, fileIndexLength + headerLength +
                                                    BinUtils.getBytesLen(binFile));
                                    header.add(fileIndex6);

                                    // The recorded configuration gets the same treatment as the
                                    // function one, with the active style's file number as the
                                    // used file.
                                    if(numberFileConfig == null){
                                        numberFileConfig = new DiyWatchFaceConfigBean.WatchFaceFileConfig();
                                    }
                                    if (numberFileConfig.getWatchFaceFiles() == null) {
                                        numberFileConfig.setWatchFaceFiles(new ArrayList<>());
                                    }
                                    if (numberFileConfig.getWatchFaceFiles().isEmpty()) {
                                        numberFileConfig.getWatchFaceFiles().add(new DiyWatchFaceConfigBean.WatchFaceFileConfig.WatchFaceFile());
                                    }
                                    numberFileConfig.setWatchFaceNumber(numberFileConfig.getWatchFaceFiles().size());
                                    numberFileConfig.setUsedFileNumber(fileNumber);
                                    for (DiyWatchFaceConfigBean.WatchFaceFileConfig.WatchFaceFile watchFaceFile : numberFileConfig.getWatchFaceFiles()) {
                                        if (watchFaceFile.getFileNumber() == 0 || watchFaceFile.getFileNumber() == fileNumber) {
                                            watchFaceFile.setFileNumber(fileNumber);
                                            watchFaceFile.setFileSize(numberBin.length);
                                            watchFaceFile.setFileMd5(bytes2HexString(BleUtils.getBytesMD5(numberBin)));
                                        }
                                    }

                                    // The active style's configuration is stored, and the other
                                    // style's configuration is replaced by a fresh empty one,
                                    // matching the invalid index entry just written.
                                    if(diyParamsBean.getStyleResBean().getType() == OldDiyParamsBean.StyleResBean.StyleType.NUMBER.getType()){
                                        diyParamsBean.getDiyWatchFaceConfigBean().setNumberFileConfig(numberFileConfig);
                                        DiyWatchFaceConfigBean.WatchFaceFileConfig pointFileConfig = new DiyWatchFaceConfigBean.WatchFaceFileConfig();
                                        diyParamsBean.getDiyWatchFaceConfigBean().setPointerFileConfig(pointFileConfig);
                                    } else {
                                        diyParamsBean.getDiyWatchFaceConfigBean().setPointerFileConfig(numberFileConfig);
                                        DiyWatchFaceConfigBean.WatchFaceFileConfig numFileConfig = new DiyWatchFaceConfigBean.WatchFaceFileConfig();
                                        diyParamsBean.getDiyWatchFaceConfigBean().setNumberFileConfig(numFileConfig);
                                    }
                                }
                                // 添加底图
                                if (!backgroundIsNotNeed) {
                                    // An index entry and payload are added only when both
                                    // dimensions are non-zero.
                                    int width = background.getWidth();
                                    int height = background.getHeight();
                                    if (width != 0 && height != 0) {
                                        // The payload is the 112-byte image header followed by the
                                        // compressed data. The CRC covers both, and the size
                                        // counts both, so 1000 data bytes give a size of 1112. The
                                        // MD5 is the one taken before the overlay.
                                        byte[] bgHeader = buildBitmapHeader(0, 0, width, height, bgImgData.length);
                                        byte[] fileIndex1 = buildFileIndexEntry(2, 0x01, false, true, LzoCrcUtils.getCRCNew32(BleUtils.byteMerger(bgHeader, bgImgData)), backgroundMd5Bytes,
                                                bgImgData.length + bgHeader.length, fileIndexLength + headerLength + BinUtils.getBytesLen(binFile));
                                        header.add(fileIndex1);
                                        binFile.add(bgHeader);
                                        binFile.add(bgImgData);
                                    }
                                    // The config is read again from the bean here because the
                                    // earlier local lives only inside the bgImgData check.
                                    DiyWatchFaceConfigBean.WatchFaceFileConfig backgroundFileConfig = diyParamsBean.getDiyWatchFaceConfigBean().getBackgroundFileConfig();
                                    if(backgroundFileConfig == null){
                                        backgroundFileConfig = new DiyWatchFaceConfigBean.WatchFaceFileConfig();
                                    }
                                    if (backgroundFileConfig.getWatchFaceFiles() == null) {
                                        backgroundFileConfig.setWatchFaceFiles(new ArrayList<>());
                                    }
                                    if (backgroundFileConfig.getWatchFaceFiles().isEmpty()) {
                                        backgroundFileConfig.getWatchFaceFiles().add(new DiyWatchFaceConfigBean.WatchFaceFileConfig.WatchFaceFile());
                                    }
                                    backgroundFileConfig.setWatchFaceNumber(backgroundFileConfig.getWatchFaceFiles().size());
                                    backgroundFileConfig.setUsedFileNumber(0x01);
                                    for (DiyWatchFaceConfigBean.WatchFaceFileConfig.WatchFaceFile watchFaceFile : backgroundFileConfig.getWatchFaceFiles()) {
                                        if (watchFaceFile.getFileNumber() == 0 || watchFaceFile.getFileNumber() == 0x01) {
                                            watchFaceFile.setFileNumber(0x01);
                                            // The recorded size is the compressed data length
                                            // alone, and the recorded MD5 is the string used in
                                            // the background comparison above.
                                            watchFaceFile.setFileSize(bgImgData.length);
                                            watchFaceFile.setFileMd5(md5String);
                                        }
                                    }
                                    diyParamsBean.getDiyWatchFaceConfigBean().setBackgroundFileConfig(backgroundFileConfig);
                                }
                                // 添加预览图
                                if (!previewIsNotNeed) {
                                    // The preview's image header uses the JSON preview offset as
                                    // X,Y and the scaled bitmap's actual size as width and height.
                                    int previewBitmapWidth = previewZoomImg.getWidth();
                                    int previewBitmapHeight = previewZoomImg.getHeight();
                                    byte[] previewBitmapWH = buildBitmapHeader(diyDialBean.getDiyDialPreviewOffsetWH()[0],
                                            diyDialBean.getDiyDialPreviewOffsetWH()[1], previewBitmapWidth,
                                            previewBitmapHeight, previewImgData.length);
                                    // Written as type 3, file number 0x33; as with the background,
                                    // the CRC and size cover header plus data, and the MD5 comes
                                    // from the full-size preview.
                                    byte[] fileIndex = buildFileIndexEntry(3, 0x33, false, true, LzoCrcUtils.getCRCNew32(BleUtils.byteMerger(previewBitmapWH, previewImgData)), previewMd5Bytes,
                                            previewImgData.length + previewBitmapWH.length, fileIndexLength + headerLength + BinUtils.getBytesLen(binFile));
                                    header.add(fileIndex);
                                    binFile.add(previewBitmapWH);
                                    binFile.add(previewImgData);
                                    DiyWatchFaceConfigBean.WatchFaceFileConfig previewFileConfig = diyParamsBean.getDiyWatchFaceConfigBean().getPreviewFileConfig();
                                    if(previewFileConfig == null){
                                        previewFileConfig = new DiyWatchFaceConfigBean.WatchFaceFileConfig();
                                    }
                                    if (previewFileConfig.getWatchFaceFiles() == null) {
                                        previewFileConfig.setWatchFaceFiles(new ArrayList<>());
                                    }
                                    if (previewFileConfig.getWatchFaceFiles().isEmpty()) {
                                        previewFileConfig.getWatchFaceFiles().add(new DiyWatchFaceConfigBean.WatchFaceFileConfig.WatchFaceFile());
                                    }
                                    previewFileConfig.setWatchFaceNumber(previewFileConfig.getWatchFaceFiles().size());
                                    previewFileConfig.setUsedFileNumber(0x33);
                                    for (DiyWatchFaceConfigBean.WatchFaceFileConfig.WatchFaceFile watchFaceFile : previewFileConfig.getWatchFaceFiles()) {
                                        if (watchFaceFile.getFileNumber() == 0 || watchFaceFile.getFileNumber() == 0x33) {
                                            watchFaceFile.setFileNumber(0x33);
                                            watchFaceFile.setFileSize(previewImgData.length);
                                            // The MD5 recorded here is computed from the scaled
                                            // preview bitmap.
                                            watchFaceFile.setFileMd5(DiyDialUtils.getDiyBitmapMd5String(previewZoomImg));
                                        }
                                    }
                                    diyParamsBean.getDiyWatchFaceConfigBean().setPreviewFileConfig(previewFileConfig);
                                }
                                // files
                                if (binFile.size() > 0) {
                                    // Payloads go after all index entries, in the order their
                                    // entries were added, which is the order the offsets were
                                    // computed in.
                                    header.addAll(binFile);
                                }
                                byte[] binFileBytes = BinUtils.byteMergerList(header);
                                // allFiles is true only when every group was sent, and notNeedFile
                                // only when none was, so a partial update leaves both false.
                                diyParamsBean.getDiyWatchFaceConfigBean().setAllFiles(!functionIsNotNeed && !numberIsNotNeed && !previewIsNotNeed && !backgroundIsNotNeed);
                                diyParamsBean.getDiyWatchFaceConfigBean().setNotNeedFile(functionIsNotNeed && numberIsNotNeed && previewIsNotNeed && backgroundIsNotNeed);
                                if(getSwitchMainHandler() == null) setSwitchMainHandler(new Handler(Looper.getMainLooper()));
                                // The result goes back on the main Handler. When nothing needs
                                // sending, only the updated bean is reported. Otherwise
                                // LzoUtils.mergeDialFile compresses the merged bytes inside this
                                // posted task, on the main thread, and the result is delivered
                                // with the dial id.
                                getSwitchMainHandler().post(() -> {
                                    if(diyParamsBean.getDiyWatchFaceConfigBean().isNotNeedFile()){
                                        if(callBack != null) callBack.onChangeConfig(diyParamsBean.getDiyWatchFaceConfigBean());
                                    }else {
                                        byte[] compress = LzoUtils.getInstant().mergeDialFile(binFileBytes);
                                        if(callBack != null) callBack.onDialData(diyDialBean.getId(), compress, diyParamsBean.getDiyWatchFaceConfigBean());
                                    }
                                });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    BleLogger.e(TAG, "getDiyDialData error: " + e);
                                    if(getSwitchMainHandler() == null) setSwitchMainHandler(new Handler(Looper.getMainLooper()));
                                    getSwitchMainHandler().post(() -> {
                                        if(callBack != null) callBack.onError("getDiyDialData error: " + e);
                                    });
                                }
                                });
                            }

                            // Errors from getPreviewBitmap are passed on without switching
                            // threads. Validation errors arrive on this pool thread, while its
                            // posting errors arrive on the main Handler.
                            @Override
                            public void onError(String error) {
                                if (callBack != null) {
                                    callBack.onError(error);
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        BleLogger.e(TAG, "getDiyDialData error: " + e);
                        if(getSwitchMainHandler() == null) setSwitchMainHandler(new Handler(Looper.getMainLooper()));
                        getSwitchMainHandler().post(() -> {
                            if(callBack != null) callBack.onError("getDiyDialData error: " + e);
                        });
                    }
                }
            });

        } else {
            // The background must match the JSON dial size exactly. With a JSON size of 454x454
            // and a 466x466 background, the message ends "454*454 is required" and nothing is
            // queued.
            if (callBack != null) {
                callBack.onError("illegal parameter:diyParamsBean.getBackgroundResBean() Width Height illegal,A height and width resource of "
                        + diyDialBean.getDiyDialWH()[0] + "*" + diyDialBean.getDiyDialWH()[1] + " is required");
            }
        }
    }

    private static void writeBytesToBin(String name, String destString, byte[] allBytes) {
    }

    private static void writeBytesToBin(String s, byte[] data) {
        String destFileName = ControlBleTools.getInstance().mContext.getExternalFilesDir("diyDial").getAbsolutePath();
        writeBytesToBin(destFileName,s,data);
    }

    private static final boolean isCanWriteFile = false;

    /**
     * Size of each index entry, used both to reserve index space in the header length and in
     * offsets.
     */
    private static final int INDEX_LENGTH = 32;

    /**
     * Entry layout: byte 0 type, 1 file number, 2 encrypt flag, 3 valid flag, 4..7 CRC, 8..23 MD5,
     * 24..27 size, 28..31 offset. crc32 must have at least 4 bytes, and md5 is copied at its own
     * length, so a 16-byte digest fills exactly bytes 8..23.
     */
    private static byte[] getFileIndex(int fileType, int fileNumber, boolean encryptFlag,
                                       boolean validFlag, byte[] crc32, byte[] md5, int fileSize,
                                       int offset){
        byte[] key = new byte[32];
        key[0] = (byte) fileType;
        key[1] = (byte) fileNumber;
        key[2] = (byte) (encryptFlag ? 0x01 : 0x00);
        key[3] = (byte) (validFlag ? 0x01 : 0x00);
        key[4] = crc32[0];
        key[5] = crc32[1];
        key[6] = crc32[2];
        key[7] = crc32[3];
        byte[] md5Key = new byte[16];
        // A null MD5 leaves 16 zero bytes in place of the digest.
        if(md5 != null){
            System.arraycopy(md5,0,key,8,md5.length);
        }else {
            System.arraycopy(md5Key,0,key,8,16);
        }
        // Size and offset use the same int2Bytes form as the image header fields, so the package
        // uses a single byte order throughout.
        byte[] fileSizeBytes = BleUtils.int2Bytes(fileSize,4,false);
        key[24] = fileSizeBytes[0];
        key[25] = fileSizeBytes[1];
        key[26] = fileSizeBytes[2];
        key[27] = fileSizeBytes[3];
        byte[] offsetBytes = BleUtils.int2Bytes(offset,4,false);
        key[28] = offsetBytes[0];
        key[29] = offsetBytes[1];
        key[30] = offsetBytes[2];
        key[31] = offsetBytes[3];

        return key;
    }
    /**
     * Lazily creates the shared Gson on first use; later calls reuse that instance.
     */
    private static Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * 获取预览bitmap
     */
    public static void getPreviewBitmap(OldDiyParamsBean diyParamsBean, DiyDialPreviewCallBack callBack) {

        // Same guard pattern as getDiyDialData, but the function and style binaries are not
        // required here, since only bitmaps are drawn. Failures call onError directly on the
        // caller's thread.
        if (diyParamsBean == null) {
            if (callBack != null) {
                callBack.onError("illegal parameter: diyParamsBean is null");
            }
            return;
        }
        if (TextUtils.isEmpty(diyParamsBean.getJsonStr())) {
            if (callBack != null) {
                callBack.onError("illegal parameter: diyParamsBean.getJsonStr() is Empty");
            }
            return;
        }
        if (diyParamsBean.getFunctionsResBean() == null) {
            if (callBack != null) {
                callBack.onError("illegal parameter: diyParamsBean.ComplexResBean() is null");
            }
            return;
        }
        if (diyParamsBean.getStyleResBean() == null) {
            if (callBack != null) {
                callBack.onError("illegal parameter: diyParamsBean.getStyleResBean() is null");
            }
            return;
        }
        if (diyParamsBean.getBackgroundResBean() == null) {
            if (callBack != null) {
                callBack.onError("illegal parameter: diyParamsBean.getBackgroundResBean() is null");
            }
            return;
        }
        if (diyParamsBean.getBackgroundResBean().getBackground() == null) {
            if (callBack != null) {
                callBack.onError("illegal parameter: diyParamsBean..getBackgroundResBean().getBackground() is null");
            }
            return;
        }
        if(diyParamsBean.getDiyWatchFaceConfigBean() == null){
            if (callBack != null) {
                callBack.onError("illegal parameter: diyParamsBean.getDiyWatchFaceConfigBean() is null");
            }
            return;
        }
        // 解析json
        OldZhDiyDialBean diyDialBean;
        try {
            // Parses with the shared Gson; a parse error or a null result ends with a format
            // error.
            diyDialBean = getGson().fromJson(diyParamsBean.getJsonStr(), OldZhDiyDialBean.class);
        } catch (JsonParseException e) {
            if (callBack != null) {
                callBack.onError("illegal parameter: JsonStr wrong format");
            }
            return;
        }
        if (diyDialBean == null) {
            if (callBack != null) {
                callBack.onError("illegal parameter: JsonStr wrong format");
            }
            return;
        }
        // 检查底图的width height 是否符合json
        if (diyParamsBean.getBackgroundResBean().getBackground().getWidth() == diyDialBean.getDiyDialWH()[0]
                && diyParamsBean.getBackgroundResBean().getBackground().getHeight() == diyDialBean.getDiyDialWH()[1]) {

            try {
                // Only the submission to the pool is inside the try below; exceptions thrown later
                // inside run() happen on the pool thread.
                ThreadPoolService.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        // 1. 最底层为背景
                        Bitmap background =  diyParamsBean.getBackgroundResBean().getBackground();
                        Bitmap backgroundOverlay = diyParamsBean.getBackgroundResBean().getBackgroundOverlay();
                        if(backgroundOverlay != null){
                            background = CustomClockSubUtils.combineBitmap(background, backgroundOverlay, 0,0);
                        }
                        // 2. 添加配件图标
                        if (diyParamsBean.getDiyWatchFaceConfigBean() != null &&
                                diyParamsBean.getDiyWatchFaceConfigBean().getFunctionsConfigs() != null) {
                            for (DiyWatchFaceConfigBean.FunctionsConfig functionsConfig : diyParamsBean.getDiyWatchFaceConfigBean().getFunctionsConfigs()) {
                                // A config without a type list has nothing selectable and draws
                                // nothing.
                                if (functionsConfig.getFunctionsConfigTypes() == null) continue;
                                for (DiyWatchFaceConfigBean.FunctionsConfig.FunctionsConfigType functionsConfigType : functionsConfig.getFunctionsConfigTypes()) {
                                    // Only the type equal to typeChoose is drawn. With typeChoose
                                    // 0 from getDefDiyWatchFaceConfig and no type coded 0, nothing
                                    // is drawn for that position.
                                    if (functionsConfigType.getType() != functionsConfig.getTypeChoose()) {
                                        continue;
                                    }
                                    Bitmap bitmap = null;
                                    // The first resource bitmap registered for the chosen function
                                    // is used; if none matches, bitmap stays null and the icon is
                                    // skipped.
                                    for (OldDiyParamsBean.FunctionsResBean.FunctionsBitmapBean functionsBitmap : diyParamsBean.getFunctionsResBean().getFunctionsBitmaps()) {
                                        if (functionsBitmap.getFunction() == functionsConfigType.getType()) {
                                            bitmap = functionsBitmap.getBitmap();
                                            break;
                                        }
                                    }
                                    int startX = 0;
                                    int startY = 0;
                                    // When a function config has a type list, this requires
                                    // complex infos in the JSON. The position comes
                                    // from the matching type's detail at the info whose location
                                    // equals the config position. When none matches, the icon is
                                    // drawn at 0,0.
                                    for (OldZhDiyDialBean.ComplexBean.InfosBean infosBean : diyDialBean.getComplex().getInfos()) {
                                        // 查找位置 并设置开始x y
                                        DiyWatchFaceCallBack.DiyWatchFaceLocation diyWatchFaceLocation = DiyWatchFaceCallBack.DiyWatchFaceLocation.LEFT_UP;
                                        if (TextUtils.equals(infosBean.getLocation().toUpperCase(Locale.ENGLISH), "LeftUp".toUpperCase(Locale.ENGLISH))) {
                                            diyWatchFaceLocation = DiyWatchFaceCallBack.DiyWatchFaceLocation.LEFT_UP;
                                        } else if (TextUtils.equals(infosBean.getLocation().toUpperCase(Locale.ENGLISH), "MidUp".toUpperCase(Locale.ENGLISH))) {
                                            diyWatchFaceLocation = DiyWatchFaceCallBack.DiyWatchFaceLocation.MIDDLE_UP;
                                        } else if (TextUtils.equals(infosBean.getLocation().toUpperCase(Locale.ENGLISH), "RightUp".toUpperCase(Locale.ENGLISH))) {
                                            diyWatchFaceLocation = DiyWatchFaceCallBack.DiyWatchFaceLocation.RIGHT_UP;
                                        } else if (TextUtils.equals(infosBean.getLocation().toUpperCase(Locale.ENGLISH), "LeftMid".toUpperCase(Locale.ENGLISH))) {
                                            diyWatchFaceLocation = DiyWatchFaceCallBack.DiyWatchFaceLocation.LEFT_MIDDLE;
                                        } else if (TextUtils.equals(infosBean.getLocation().toUpperCase(Locale.ENGLISH), "Mid".toUpperCase(Locale.ENGLISH))) {
                                            diyWatchFaceLocation = DiyWatchFaceCallBack.DiyWatchFaceLocation.MIDDLE;
                                        } else if (TextUtils.equals(infosBean.getLocation().toUpperCase(Locale.ENGLISH), "RightMid".toUpperCase(Locale.ENGLISH))) {
                                            diyWatchFaceLocation = DiyWatchFaceCallBack.DiyWatchFaceLocation.RIGHT_MIDDLE;
                                        } else if (TextUtils.equals(infosBean.getLocation().toUpperCase(Locale.ENGLISH), "LeftBottom".toUpperCase(Locale.ENGLISH))) {
                                            diyWatchFaceLocation = DiyWatchFaceCallBack.DiyWatchFaceLocation.LEFT_DOWN;
                                        } else if (TextUtils.equals(infosBean.getLocation().toUpperCase(Locale.ENGLISH), "MidBottom".toUpperCase(Locale.ENGLISH))) {
                                            diyWatchFaceLocation = DiyWatchFaceCallBack.DiyWatchFaceLocation.MIDDLE_DOWN;
                                        } else if (TextUtils.equals(infosBean.getLocation().toUpperCase(Locale.ENGLISH), "RightBottom".toUpperCase(Locale.ENGLISH))) {
                                            diyWatchFaceLocation = DiyWatchFaceCallBack.DiyWatchFaceLocation.RIGHT_DOWN;
                                        }
                                        // The location ladder must turn the info's string into the
                                        // same integer code that getDefDiyWatchFaceConfig stored
                                        // as the config position.
                                        if (diyWatchFaceLocation.getLocation() == functionsConfig.getPosition()) {
                                            for (OldZhDiyDialBean.ComplexBean.InfosBean.DetailBean detailBean : infosBean.getDetail()) {
                                                DiyWatchFaceCallBack.DiyWatchFaceFunction type = DiyWatchFaceCallBack.DiyWatchFaceFunction.BATTERY;
                                                if (TextUtils.equals(detailBean.getTypeName().toUpperCase(Locale.ENGLISH), "Kwh".toUpperCase(Locale.ENGLISH))) {
                                                    type = DiyWatchFaceCallBack.DiyWatchFaceFunction.BATTERY;
                                                } else if (TextUtils.equals(detailBean.getTypeName().toUpperCase(Locale.ENGLISH), "GeneralDate".toUpperCase(Locale.ENGLISH))) {
                                                    type = DiyWatchFaceCallBack.DiyWatchFaceFunction.GENERAL_DATE;
                                                } else if (TextUtils.equals(detailBean.getTypeName().toUpperCase(Locale.ENGLISH), "Step".toUpperCase(Locale.ENGLISH))) {
                                                    type = DiyWatchFaceCallBack.DiyWatchFaceFunction.STEP;
                                                } else if (TextUtils.equals(detailBean.getTypeName().toUpperCase(Locale.ENGLISH), "HeartRate".toUpperCase(Locale.ENGLISH))) {
                                                    type = DiyWatchFaceCallBack.DiyWatchFaceFunction.HEART_RATE;
                                                } else if (TextUtils.equals(detailBean.getTypeName().toUpperCase(Locale.ENGLISH), "Calorie".toUpperCase(Locale.ENGLISH))) {
                                                    type = DiyWatchFaceCallBack.DiyWatchFaceFunction.CALORIE;
                                                }
                                                // The first detail whose mapped type equals the
                                                // chosen type supplies the icon's top-left point.
                                                if (type.getFunction() == functionsConfigType.getType()) {
                                                    startX = detailBean.getPointX();
                                                    startY = detailBean.getPointY();
                                                    break;
                                                }
                                            }
                                            // Stops at the first info with a matching location, so
                                            // a duplicate location later in the JSON is ignored.
                                            break;
                                        }
                                    }
                                    // The icon is drawn with its top-left at the found point, or
                                    // at 0,0 when no matching detail exists.
                                    if (bitmap != null) {
                                        background = CustomClockSubUtils.combineBitmap(background, bitmap, startX, startY);
                                    }
                                    // Leaves the type loop after the chosen type, so each function
                                    // config draws at most one icon.
                                    break;
                                }
                            }
                        }
                        // 3. 添加刻度
                        Bitmap styleBm = diyParamsBean.getStyleResBean().getStyleBm();
                        // The style image is drawn last at 0,0, covering icons and background
                        // where it is opaque.
                        if(styleBm != null){
                            background = CustomClockSubUtils.combineBitmap(background, styleBm, 0, 0);
                        }
                        // 4. 回调
                        if(getSwitchMainHandler() == null) setSwitchMainHandler(new Handler(Looper.getMainLooper()));
                        // The lambda needs an effectively final reference, so the last composited
                        // bitmap is copied into finalBitmap.
                        Bitmap finalBitmap = background;
                        getSwitchMainHandler().post(() -> {
                            if (callBack != null) {
                                callBack.onDialPreview(finalBitmap);
                            }
                        });

                    }
                });
            } catch (Exception e) {
                // This path reports a failure to submit the task, using the same lazy creation of
                // the main Handler as the other callbacks.
                e.printStackTrace();
                if(switchMainHandler == null){
                    switchMainHandler = new Handler(Looper.getMainLooper());
                }
                switchMainHandler.post(() -> {
                    if (callBack != null) {
                        callBack.onError("getPreviewBitmap Exception :" + e);
                    }
                });
            }
        } else {
            // Validation failure for the size; as with the other checks, onError runs on the
            // caller's thread.
            if (callBack != null) {
                callBack.onError("illegal parameter:diyParamsBean.getBackgroundResBean() Width Height illegal,A height and width resource of "
                        + diyDialBean.getDiyDialWH()[0] + "*" + diyDialBean.getDiyDialWH()[1] + " is required");
            }
        }

    }

}
