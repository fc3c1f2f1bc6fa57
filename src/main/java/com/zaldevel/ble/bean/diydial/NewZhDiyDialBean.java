/*
 * Mirrors a new-format DIY watch face description with a getter and a setter for each field. The
 * fields are an id, a name, a version, a general style, a DiyWatchFaceConfigBean, three int arrays
 * and a nested NumbersBean. NumbersBean holds LocationInfo entries, and each of those holds
 * TextInfo entries that pair an address with a value for the left position, the top position and a
 * disable flag, plus a color address. NewDiyParamsBean.NumberResBean reuses the same TextInfo type
 * for its list, so both classes share one entry shape.
 */
package com.zaldevel.ble.bean.diydial;

import com.zaldevel.ble.bean.DiyWatchFaceConfigBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The description of a DIY watch face in the new format, read from its JSON file.
 */
public class NewZhDiyDialBean {
    private String id;
    private String watchName;
    private int watchVersion;
    private int generalStyle;
    /**
     * Holds a DiyWatchFaceConfigBean, the same type that NewDiyParamsBean keeps as its face
     * configuration.
     */
    private DiyWatchFaceConfigBean diyDialSetBean;
    /**
     * The three arrays are stored and returned by reference, with no length check. Changing an
     * element through a getter therefore changes this bean.
     */
    private int[] diyDialWH;
    private int[] diyThumbnailWH;
    private int[] diyDialPreviewOffsetWH;
    /**
     * Starts null, unlike the nested lists below, which start empty.
     */
    private NumbersBean numbers;

    public static class NumbersBean {
        /**
         * Starts as an empty list rather than null, so callers can add locations without a check.
         */
        private List<LocationInfo> locationInfos = new ArrayList<>();

        public static class LocationInfo {
            private List<TextInfo> textInfos = new ArrayList<>();

            /**
             * Each TextInfo pairs an address field with a value field for left, top and disable.
             * colorAddr has no matching value field, and NumberResBean instead keeps the color as
             * separate red, green and blue ints.
             */
            public static class TextInfo {
                private int leftAddr;
                private int leftValue;
                private int topAddr;
                private int topValue;
                private int isDisableAddr;
                private int isDisableValue;
                private int colorAddr;

                public int getColorAddr() {
                    return colorAddr;
                }

                public void setColorAddr(int colorAddr) {
                    this.colorAddr = colorAddr;
                }

                public int getLeftAddr() {
                    return leftAddr;
                }

                public void setLeftAddr(int leftAddr) {
                    this.leftAddr = leftAddr;
                }

                public int getLeftValue() {
                    return leftValue;
                }

                public void setLeftValue(int leftValue) {
                    this.leftValue = leftValue;
                }

                public int getTopAddr() {
                    return topAddr;
                }

                public void setTopAddr(int topAddr) {
                    this.topAddr = topAddr;
                }

                public int getTopValue() {
                    return topValue;
                }

                public void setTopValue(int topValue) {
                    this.topValue = topValue;
                }

                public int getIsDisableAddr() {
                    return isDisableAddr;
                }

                public void setIsDisableAddr(int isDisableAddr) {
                    this.isDisableAddr = isDisableAddr;
                }

                public int getIsDisableValue() {
                    return isDisableValue;
                }

                public void setIsDisableValue(int isDisableValue) {
                    this.isDisableValue = isDisableValue;
                }
            }

            public List<TextInfo> getTextInfos() {
                return textInfos;
            }

            /**
             * Replaces the list reference outright, so the empty default is dropped and later
             * changes to the passed list show through.
             */
            public void setTextInfos(List<TextInfo> textInfos) {
                this.textInfos = textInfos;
            }
        }

        public List<LocationInfo> getLocationInfos() {
            return locationInfos;
        }

        /**
         * Like the TextInfo setter, this stores the caller's list itself, and passing null makes
         * getLocationInfos return null.
         */
        public void setLocationInfos(List<LocationInfo> locationInfos) {
            this.locationInfos = locationInfos;
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWatchName() {
        return watchName;
    }

    public void setWatchName(String watchName) {
        this.watchName = watchName;
    }

    public int getWatchVersion() {
        return watchVersion;
    }

    public void setWatchVersion(int watchVersion) {
        this.watchVersion = watchVersion;
    }

    public int getGeneralStyle() {
        return generalStyle;
    }

    public void setGeneralStyle(int generalStyle) {
        this.generalStyle = generalStyle;
    }

    public DiyWatchFaceConfigBean getDiyDialSetBean() {
        return diyDialSetBean;
    }

    public void setDiyDialSetBean(DiyWatchFaceConfigBean diyDialSetBean) {
        this.diyDialSetBean = diyDialSetBean;
    }

    public int[] getDiyDialWH() {
        return diyDialWH;
    }

    /**
     * Stores the array as given, and the other two array setters behave the same way. Nothing here
     * checks how many elements the array has.
     */
    public void setDiyDialWH(int[] diyDialWH) {
        this.diyDialWH = diyDialWH;
    }

    public int[] getDiyThumbnailWH() {
        return diyThumbnailWH;
    }

    public void setDiyThumbnailWH(int[] diyThumbnailWH) {
        this.diyThumbnailWH = diyThumbnailWH;
    }

    public int[] getDiyDialPreviewOffsetWH() {
        return diyDialPreviewOffsetWH;
    }

    public void setDiyDialPreviewOffsetWH(int[] diyDialPreviewOffsetWH) {
        this.diyDialPreviewOffsetWH = diyDialPreviewOffsetWH;
    }

    public NumbersBean getNumbers() {
        return numbers;
    }

    /**
     * Setting null here returns this bean to its initial state, where getNumbers yields null.
     */
    public void setNumbers(NumbersBean numbers) {
        this.numbers = numbers;
    }
}
