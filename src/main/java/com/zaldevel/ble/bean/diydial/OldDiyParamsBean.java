/*
 * Groups everything one old-format face build needs into a single mutable object: a raw text
 * field, a DiyWatchFaceConfigBean and three nested resource holders for background bitmaps, a
 * function blob with per-function bitmaps, and a style blob with its kind and bitmap. No method
 * computes anything; every getter hands back the stored reference and every setter replaces it.
 * The outer object fields and all bitmaps and byte arrays start null and stay null until set,
 * while the function bitmap list alone starts as an empty list.
 */
package com.zaldevel.ble.bean.diydial;

import android.graphics.Bitmap;

import com.zaldevel.ble.bean.DiyWatchFaceConfigBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Inputs of a DIY watch face in the old format: its JSON description, the face configuration
 * and the background, function and style resources.
 */
public class OldDiyParamsBean {
    /**
     * Kept as unparsed text; nothing here checks that it agrees with the config bean or the
     * resources.
     */
    private String jsonStr;
    private DiyWatchFaceConfigBean diyWatchFaceConfigBean;
    private BackgroundResBean backgroundResBean;
    private FunctionsResBean functionsResBean;
    private StyleResBean styleResBean;

    public static class BackgroundResBean {
        /**
         * The two bitmaps are independent of each other; either one may be null.
         */
        private Bitmap backgroundOverlay;
        private Bitmap background;

        public Bitmap getBackground() {
            return background;
        }

        public void setBackground(Bitmap background) {
            this.background = background;
        }

        public Bitmap getBackgroundOverlay() {
            return backgroundOverlay;
        }

        public void setBackgroundOverlay(Bitmap backgroundOverlay) {
            this.backgroundOverlay = backgroundOverlay;
        }
    }

    public static class FunctionsResBean {
        private byte[] functionsBin;
        /**
         * Starts empty rather than null, so entries can be appended through the getter without a
         * prior set call.
         */
        private List<FunctionsBitmapBean> functionsBitmaps = new ArrayList<>();

        public static class FunctionsBitmapBean {
            /**
             * A plain int; nothing here checks it against any enum of function codes.
             */
            private int function;
            private Bitmap bitmap;

            public Bitmap getBitmap() {
                return bitmap;
            }

            public void setBitmap(Bitmap bitmap) {
                this.bitmap = bitmap;
            }

            public int getFunction() {
                return function;
            }

            public void setFunction(int function) {
                this.function = function;
            }
        }

        public byte[] getFunctionsBin() {
            return functionsBin;
        }

        public void setFunctionsBin(byte[] functionsBin) {
            this.functionsBin = functionsBin;
        }

        /**
         * Returns the live list, not a copy, so a caller's changes are seen by every later reader
         * of this bean.
         */
        public List<FunctionsBitmapBean> getFunctionsBitmaps() {
            return functionsBitmaps;
        }

        public void setFunctionsBitmaps(List<FunctionsBitmapBean> functionsBitmaps) {
            this.functionsBitmaps = functionsBitmaps;
        }
    }

    public static class StyleResBean {
        private byte[] styleBin;
        /**
         * Holds a StyleType code, 0 for NUMBER and 1 for POINTER. The default 0 reads as NUMBER,
         * and setType stores any int unchecked, so setType(StyleType.POINTER.getType()) stores 1.
         */
        private int type;
        private Bitmap styleBm;

        public enum StyleType {
            NUMBER(0),
            POINTER(1);

            private final int type;

            StyleType(int type) {
                this.type = type;
            }

            public int getType() {
                return type;
            }
        }

        public int getType() {
            return type;
        }

        public Bitmap getStyleBm() {
            return styleBm;
        }

        public void setStyleBm(Bitmap styleBm) {
            this.styleBm = styleBm;
        }

        /**
         * Returns the stored array itself, so writing into it changes the bytes this bean holds.
         */
        public byte[] getStyleBin() {
            return styleBin;
        }

        public void setStyleBin(byte[] styleBin) {
            this.styleBin = styleBin;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public String getJsonStr() {
        return jsonStr;
    }

    public void setJsonStr(String jsonStr) {
        this.jsonStr = jsonStr;
    }

    public DiyWatchFaceConfigBean getDiyWatchFaceConfigBean() {
        return diyWatchFaceConfigBean;
    }

    public void setDiyWatchFaceConfigBean(DiyWatchFaceConfigBean diyWatchFaceConfigBean) {
        this.diyWatchFaceConfigBean = diyWatchFaceConfigBean;
    }

    public BackgroundResBean getBackgroundResBean() {
        return backgroundResBean;
    }

    public void setBackgroundResBean(BackgroundResBean backgroundResBean) {
        this.backgroundResBean = backgroundResBean;
    }

    public FunctionsResBean getFunctionsResBean() {
        return functionsResBean;
    }

    public void setFunctionsResBean(FunctionsResBean functionsResBean) {
        this.functionsResBean = functionsResBean;
    }

    public StyleResBean getStyleResBean() {
        return styleResBean;
    }

    public void setStyleResBean(StyleResBean styleResBean) {
        this.styleResBean = styleResBean;
    }
}
