/*
 * Describes one watch face read from a protobuf SEWatchFaceItem: its id, the current and deletable
 * flags, a background image string and a style.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class WatchFaceListBean implements Serializable {
    public String id;
    public boolean isCurrent;
    public boolean isCanDelete;
    public boolean isRemove;
    public String backgroundImage;
    public int style;

    public WatchFaceListBean() {
    }

    public WatchFaceListBean(com.zh.ble.wear.protobuf.WatchFaceProtos.SEWatchFaceItem bean) {
        this.id = bean.getId();
        this.isCurrent = bean.getIsCurrent();
        this.isCanDelete = bean.getIsCanDelete();
        // isRemove copies isCanDelete, which is assigned on the line above. Moving this line
        // earlier would leave isRemove false.
        this.isRemove = isCanDelete;
        this.backgroundImage = bean.getBackgroundImage();
        this.style = bean.getStyle();
    }

    public String getId() {
        return id;
    }
}
