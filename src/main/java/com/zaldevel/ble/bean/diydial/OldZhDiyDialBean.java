/*
 * Holds a face description as a tree of plain objects: identity, version and size fields at the
 * top, then a ComplexBean whose list of InfosBean entries each pairs a location string with a list
 * of DetailBean entries. Each DetailBean carries a type name, a default flag and a point. The
 * classes only store values; nothing converts, validates or links them, and the getters return
 * stored references, so the lists and arrays handed out are the live ones.
 */
package com.zaldevel.ble.bean.diydial;

import java.util.ArrayList;
import java.util.List;

/**
 * The description of a DIY watch face in the old format, read from its JSON file.
 */
public class OldZhDiyDialBean {
    private String id;
    private String watchName;
    /**
     * An int that reads 0 when never set, unlike the string fields, which read null.
     */
    private int watchVersion;
    /**
     * Kept as text, not numbers; any format is accepted and none is parsed here.
     */
    private String dpi;
    private String thumbnailDpi;
    private String thumbnailOffset;
    /**
     * These three arrays take any length, nothing checks it, and they stay null until set.
     */
    private int[] diyDialWH;
    private int[] diyDialPreviewWH;
    private int[] diyDialPreviewOffsetWH;
    /**
     * Null until set, even though the lists inside ComplexBean and InfosBean start empty, so check
     * it before calling getInfos.
     */
    private ComplexBean complex;

    public static class ComplexBean {
        private List<InfosBean> infos = new ArrayList<>();

        public static class InfosBean {
            /**
             * A free string; nothing here maps it to the int codes of DiyWatchFaceLocation.
             */
            private String location;
            private List<DetailBean> detail = new ArrayList<>();

            public static class DetailBean {
                private String typeName;
                /**
                 * An unset detail reads as not default with its point at (0, 0), which cannot be
                 * told apart from a point explicitly set there.
                 */
                private boolean isDefault;
                private int pointX;
                private int pointY;

                public String getTypeName() {
                    return typeName;
                }

                public void setTypeName(String typeName) {
                    this.typeName = typeName;
                }

                public boolean isDefault() {
                    return isDefault;
                }

                public void setIsDefault(boolean isDefault) {
                    this.isDefault = isDefault;
                }

                public int getPointX() {
                    return pointX;
                }

                public void setPointX(int pointX) {
                    this.pointX = pointX;
                }

                public int getPointY() {
                    return pointY;
                }

                public void setPointY(int pointY) {
                    this.pointY = pointY;
                }
            }

            /**
             * Returns the live list; replacing it with setDetail(null) makes later reads null
             * instead of empty.
             */
            public List<DetailBean> getDetail() {
                return detail;
            }

            public void setDetail(List<DetailBean> detail) {
                this.detail = detail;
            }

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }
        }

        public List<InfosBean> getInfos() {
            return infos;
        }

        public void setInfos(List<InfosBean> infos) {
            this.infos = infos;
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

    public String getDpi() {
        return dpi;
    }

    public void setDpi(String dpi) {
        this.dpi = dpi;
    }

    public String getThumbnailDpi() {
        return thumbnailDpi;
    }

    public void setThumbnailDpi(String thumbnailDpi) {
        this.thumbnailDpi = thumbnailDpi;
    }

    public String getThumbnailOffset() {
        return thumbnailOffset;
    }

    public void setThumbnailOffset(String thumbnailOffset) {
        this.thumbnailOffset = thumbnailOffset;
    }

    public int[] getDiyDialWH() {
        return diyDialWH;
    }

    public void setDiyDialWH(int[] diyDialWH) {
        this.diyDialWH = diyDialWH;
    }

    public int[] getDiyDialPreviewWH() {
        return diyDialPreviewWH;
    }

    public void setDiyDialPreviewWH(int[] diyDialPreviewWH) {
        this.diyDialPreviewWH = diyDialPreviewWH;
    }

    public int[] getDiyDialPreviewOffsetWH() {
        return diyDialPreviewOffsetWH;
    }

    public void setDiyDialPreviewOffsetWH(int[] diyDialPreviewOffsetWH) {
        this.diyDialPreviewOffsetWH = diyDialPreviewOffsetWH;
    }

    public ComplexBean getComplex() {
        return complex;
    }

    public void setComplex(ComplexBean complex) {
        this.complex = complex;
    }
}
