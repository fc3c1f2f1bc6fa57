/*
 * Gathers every input for building a new-format DIY watch face into one mutable holder. It has a
 * config bean, a work path, a general style and a preview bitmap, plus four nested resource
 * holders. The background, function and style holders are created up front. The number holder
 * starts null and must be set before anyone reads it. Every setter stores the reference it is
 * given, so later changes the caller makes to a passed object or list show up here.
 */
package com.zaldevel.ble.bean.diydial;

import android.graphics.Bitmap;

import com.zaldevel.ble.bean.DiyWatchFaceConfigBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Inputs of a DIY watch face in the new format: the face configuration, the work folder, the
 * background images and the function, number and style resources.
 */
public class NewDiyParamsBean {
    private DiyWatchFaceConfigBean diyWatchFaceConfigBean;
    private String workPath;
    private int generalStyle;
    private Bitmap previewBitmap;
    /**
     * Created eagerly, so getBackgroundResBean returns a usable holder unless a caller sets null.
     */
    private BackgroundResBean backgroundResBean = new BackgroundResBean();
    private FunctionsResBean functionsResBean = new FunctionsResBean();
    /**
     * Unlike the other three holders, this one is not created here. getNumberResBean returns null
     * until setNumberResBean is called.
     */
    private NumberResBean numberResBean;
    private StyleResBean styleResBean = new StyleResBean();

    public NewDiyParamsBean() {
    }

    /**
     * Sets only the config, preview, work path and style. All four resource holders keep the
     * values from their field initializers, so the number holder is still null after this
     * constructor.
     */
    public NewDiyParamsBean(DiyWatchFaceConfigBean diyWatchFaceConfigBean, Bitmap previewBitmap, String workPath, int generalStyle) {
        this.diyWatchFaceConfigBean = diyWatchFaceConfigBean;
        this.previewBitmap = previewBitmap;
        this.workPath = workPath;
        this.generalStyle = generalStyle;
    }

    /**
     * Background resources: a list of bitmaps, one optional overlay bitmap, and a list of colors
     * kept as int arrays.
     */
    public static class BackgroundResBean {
        private List<Bitmap> backgrounds = new ArrayList<>();
        private Bitmap backgroundOverlay;
        /**
         * Each color is an int array whose length is not fixed here. How its values are read is
         * left to the code that fills and consumes it.
         */
        private List<int[]> backgroundColors = new ArrayList<>();

        public List<Bitmap> getBackgrounds() {
            return backgrounds;
        }

        /**
         * Replaces the list reference instead of adding to the existing one, so the empty default
         * list is dropped.
         */
        public void setBackgrounds(List<Bitmap> backgrounds) {
            this.backgrounds = backgrounds;
        }

        public Bitmap getBackgroundOverlay() {
            return backgroundOverlay;
        }

        public void setBackgroundOverlay(Bitmap backgroundOverlay) {
            this.backgroundOverlay = backgroundOverlay;
        }

        public List<int[]> getBackgroundColors() {
            return backgroundColors;
        }

        public void setBackgroundColors(List<int[]> backgroundColors) {
            this.backgroundColors = backgroundColors;
        }
    }

    /**
     * Holds the raw binary of the function resources, which stays null until set.
     */
    public static class FunctionsResBean {
        private byte[] functionsBin;

        public byte[] getFunctionsBin() {
            return functionsBin;
        }

        public void setFunctionsBin(byte[] functionsBin) {
            this.functionsBin = functionsBin;
        }
    }

    /**
     * Number resources: raw binary, a list of TextInfo entries shared with NewZhDiyDialBean, a
     * color split into three int channels, and MD5 strings for the font and location data.
     */
    public static class NumberResBean {
        private byte[] numberBin;
        private List<NewZhDiyDialBean.NumbersBean.LocationInfo.TextInfo> textInfos = new ArrayList<>();
        /**
         * The three channels start at zero and are set one at a time. Nothing here limits them to
         * a byte range.
         */
        private int red;
        private int green;
        private int blue;
        /**
         * The MD5 strings are stored as given, and nothing in this holder computes or compares
         * them.
         */
        private String fontMD5;
        private String locationMD5;

        public byte[] getNumberBin() {
            return numberBin;
        }

        public void setNumberBin(byte[] numberBin) {
            this.numberBin = numberBin;
        }

        public List<NewZhDiyDialBean.NumbersBean.LocationInfo.TextInfo> getTextInfos() {
            return textInfos;
        }

        public void setTextInfos(List<NewZhDiyDialBean.NumbersBean.LocationInfo.TextInfo> textInfos) {
            this.textInfos = textInfos;
        }

        public int getRed() {
            return red;
        }

        public void setRed(int red) {
            this.red = red;
        }

        public int getGreen() {
            return green;
        }

        public void setGreen(int green) {
            this.green = green;
        }

        public int getBlue() {
            return blue;
        }

        public void setBlue(int blue) {
            this.blue = blue;
        }

        public String getFontMD5() {
            return fontMD5;
        }

        public void setFontMD5(String fontMD5) {
            this.fontMD5 = fontMD5;
        }

        public String getLocationMD5() {
            return locationMD5;
        }

        public void setLocationMD5(String locationMD5) {
            this.locationMD5 = locationMD5;
        }
    }

    /**
     * Holds the raw binary of the style resources, which stays null until set.
     */
    public static class StyleResBean {
        private byte[] styleBin;

        public byte[] getStyleBin() {
            return styleBin;
        }

        public void setStyleBin(byte[] styleBin) {
            this.styleBin = styleBin;
        }
    }

    public DiyWatchFaceConfigBean getDiyWatchFaceConfigBean() {
        return diyWatchFaceConfigBean;
    }

    public void setDiyWatchFaceConfigBean(DiyWatchFaceConfigBean diyWatchFaceConfigBean) {
        this.diyWatchFaceConfigBean = diyWatchFaceConfigBean;
    }

    public String getWorkPath() {
        return workPath;
    }

    public void setWorkPath(String workPath) {
        this.workPath = workPath;
    }

    public int getGeneralStyle() {
        return generalStyle;
    }

    public void setGeneralStyle(int generalStyle) {
        this.generalStyle = generalStyle;
    }

    public Bitmap getPreviewBitmap() {
        return previewBitmap;
    }

    public void setPreviewBitmap(Bitmap previewBitmap) {
        this.previewBitmap = previewBitmap;
    }

    public BackgroundResBean getBackgroundResBean() {
        return backgroundResBean;
    }

    /**
     * Passing null here, or to the function or style setter, makes the matching getter return null
     * and undoes the eager default.
     */
    public void setBackgroundResBean(BackgroundResBean backgroundResBean) {
        this.backgroundResBean = backgroundResBean;
    }

    public FunctionsResBean getFunctionsResBean() {
        return functionsResBean;
    }

    public void setFunctionsResBean(FunctionsResBean functionsResBean) {
        this.functionsResBean = functionsResBean;
    }

    public NumberResBean getNumberResBean() {
        return numberResBean;
    }

    /**
     * The only place the number holder gets a value, since neither constructor creates one.
     */
    public void setNumberResBean(NumberResBean numberResBean) {
        this.numberResBean = numberResBean;
    }

    public StyleResBean getStyleResBean() {
        return styleResBean;
    }

    public void setStyleResBean(StyleResBean styleResBean) {
        this.styleResBean = styleResBean;
    }
}
