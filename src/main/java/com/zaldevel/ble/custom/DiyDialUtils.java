/*
 * Public entry point for DIY dials. It offers color packing, MD5 helpers for bin data and bitmaps,
 * and forwarding calls for data and preview builds. New-format requests go to DiyDialUtilsFather,
 * and old-format requests go to DiyOldDialUtilsFather.
 */
package com.zaldevel.ble.custom;

import android.graphics.Bitmap;

import com.zaldevel.ble.bean.DiyWatchFaceConfigBean;
import com.zaldevel.ble.bean.diydial.NewDiyParamsBean;
import com.zaldevel.ble.bean.diydial.NewZhDiyDialBean;
import com.zaldevel.ble.bean.diydial.OldDiyParamsBean;
import com.zaldevel.ble.callback.DiyDialDataCallBack;
import com.zaldevel.ble.callback.DiyDialPreviewCallBack;
import com.zaldevel.ble.utils.BleUtils;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class DiyDialUtils {
    /**
     * 自定义表盘工具类
     */

    private static byte[] bitmap2Bytes(Bitmap bm) {
        // Hashing and hex conversion use the PNG encoding of the bitmap, not its raw pixels.
        return bitmap2Bytes(bm, Bitmap.CompressFormat.PNG, 100);
    }

    private static byte[] bitmap2Bytes(Bitmap bm, Bitmap.CompressFormat format, int quality) {
        if (bm == null) {
            return null;
        }
        //按指定格式压缩图片
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The return value of compress is not checked, so a failed encode gives whatever bytes the
        // stream holds.
        bm.compress(format, quality, baos);
        return  baos.toByteArray();
    }

    /**
     * Clamps each channel to 8..255 and packs it as 0xRRGGBB. For example (0, 300, 16) becomes (8,
     * 255, 16), which is 0x08FF10, or 589584.
     */
    public static int getRGBValueByColor(int r, int g, int b){
        if (r < 0x08) {
            r = 0x08;
        }
        if (g < 0x08) {
            g = 0x08;
        }
        if (b < 0x08) {
            b = 0x08;
        }
        if (r > 0xff) {
            r = 0xff;
        }
        if (g > 0xff) {
            g = 0xff;
        }
        if (b > 0xff) {
            b = 0xff;
        }

        int R = r & 0xff;
        int G = g & 0xff;
        int B = b & 0xff;

        int up = R << 16;
        int center = G << 8;
        int below = B;
        // The three fields do not overlap, so adding them gives the same result as OR-ing them.
        int result = up + center + below;

        return result;
    }

    /**
     * Unpacks the 0xRRGGBB layout made by getRGBValueByColor and ignores bits above 24; 0x08FF10
     * gives {8, 255, 16}.
     */
    public static int[] getColorByRGBValue(int value) {
        int r = (value >> 16) & 0xff;
        int g = (value >> 8) & 0xff;
        int b = value & 0xff;

        return new int[]{r,g,b};
    }

    /**
     * 获取默认自定义表盘设置文件
     * @param strDiyDialSetJson diy 表盘设置 json
     * @return {@link DiyWatchFaceConfigBean}
     */
    public static DiyWatchFaceConfigBean getDefDiyWatchFaceConfig(String strDiyDialSetJson) {
        return DiyDialUtilsFather.getDefDiyWatchFaceConfig(strDiyDialSetJson);
    }

    /**
     * 新的自定义表盘 获取bin数据的MD5
     * @param bin bin数据
     * @return bin MD5
     */
    public static String getDiyBinBytesMd5(byte[] bin) {
        // The MD5 digest of the bin bytes, written out as a hex string.
        return DiyDialUtilsFather.bytes2HexString(BleUtils.getBytesMD5(bin));
    }

    /**
     * 新的自定义表盘 获取bimap bytes MD5
     * @param bitmap bimap
     * @return bytes  MD5
     */
    public static byte[] getDiyBitmapMd5Bytes(Bitmap bitmap){
        return BleUtils.getBytesMD5(bitmap2Bytes(bitmap));
    }

    /**
     * 新的自定义表盘 获取bimap MD5
     * @param bitmap bimap
     * @return bimap  MD5
     */
    public static String getDiyBitmapMd5String(Bitmap bitmap){
        // Gives the same digest as getDiyBitmapMd5Bytes, written as hex text.
        return DiyDialUtilsFather.bytes2HexString(BleUtils.getBytesMD5(bitmap2Bytes(bitmap)));
    }

    /**
     * 获取自定义表盘bin数据
     * @param newDiyParamsBean 自定义表盘参数
     * @param callBack bin数据 或者 错误信息
     */
    public static void getNewDiyDialData(NewDiyParamsBean newDiyParamsBean, DiyDialDataCallBack callBack){
        DiyDialUtilsFather.getDiyDialData(newDiyParamsBean, callBack);
    }

    /**
     * 获取自定义表盘预览图
     * @param newDiyParamsBean 自定义表盘参数
     * @param callBack 预览图 或者 错误信息
     */
    public static void getNewPreviewBitmap(NewDiyParamsBean newDiyParamsBean, DiyDialPreviewCallBack callBack) {
        DiyDialUtilsFather.getPreviewBitmap(newDiyParamsBean, callBack);
    }

    /**
     * 获取自定义表盘bin数据
     * @param oldDiyParamsBean 自定义表盘参数
     * @param callBack bin数据 或者 错误信息
     */
    public static void getOldDiyDialData(OldDiyParamsBean oldDiyParamsBean, DiyDialDataCallBack callBack) {
        // Old-format params go to DiyOldDialUtilsFather rather than DiyDialUtilsFather.
        DiyOldDialUtilsFather.getDiyDialData(oldDiyParamsBean, callBack);
    }

    /**
     * 获取自定义表盘预览图
     * @param oldDiyParamsBean 自定义表盘参数
     * @param callBack 预览图 或者 错误信息
     */
    public static void getOldPreviewBitmap(OldDiyParamsBean oldDiyParamsBean, DiyDialPreviewCallBack callBack) {
        DiyOldDialUtilsFather.getPreviewBitmap(oldDiyParamsBean, callBack);
    }

    /**
     * 获取简单数字类自定义表盘bin数据
     * @param diySetBean 表盘设置参数类
     * @param callBack bin数据 或者 错误信息
     */
    public static void getSimpleNumberDiyDialData(List<Bitmap> compassParts,
                                                  Bitmap zipDialBg,
                                                  String fontString,
                                                  byte[] fontBytes,
                                                  byte[] xesDialData,
                                                  List<int[]> configData,
                                                  DiyWatchFaceConfigBean diySetBean,
                                                  String diyTheme,
                                                  DiyDialDataCallBack callBack){
        // Unlike the pointer variant, this takes font text and font bytes, and configData is a
        // list of int arrays rather than one byte array.
        DiyDialUtilsFather.getSimpleNumberDiyDialData(compassParts,
                zipDialBg,
                fontString,
                fontBytes,
                xesDialData,
                configData,
                diySetBean,
                diyTheme,
                callBack);
    }

    /**
     * 获取简单指针类自定义表盘bin数据
     * @param diySetBean 表盘设置参数类
     * @param callBack bin数据 或者 错误信息
     */
    public static void getSimplePointerDiyDialData(List<Bitmap> compassParts,
                                                   Bitmap zipDialBg,
                                                   byte[] xesDialData,
                                                   byte[] configData,
                                                   DiyWatchFaceConfigBean diySetBean,
                                                   String diyTheme,
                                                   DiyDialDataCallBack callBack) {

        DiyDialUtilsFather.getSimplePointerDiyDialData(compassParts,
                zipDialBg,
                xesDialData,
                configData,
                diySetBean,
                diyTheme,
                callBack);

    }

    /**
     * 获取处理好的操作类
     * @param strDiyDialSetJson diy配置文件
     * @return {@link NewZhDiyDialBean}
     */
    public static NewZhDiyDialBean getZhDiyDialBeanByJson(String strDiyDialSetJson){
        // Parses the DIY settings JSON into the NewZhDiyDialBean that DiyDialPreviewTask reads its
        // dial settings and general style from.
        return DiyDialUtilsFather.getZhDiyDialBeanByJson(strDiyDialSetJson);
    }

}
