/*
 * Holds a user's local settings (map choice, wear side and user id) and turns the two index fields
 * into localized display strings.
 */
package com.zaldevel.agmnexus.ui.user.bean;

import android.content.Context;

import com.zaldevel.agmnexus.R;

import java.io.Serializable;

public class UserLocalData implements Serializable {

    /**
     * 地图索引
     */
    public int userMapIndex = 0;

    //佩戴方向 0:左手  1:右手
    public int wearLeftRightIndex;

    public String userId;


    public String getUserMapIndexStr(Context context) {
        // Any value other than 0 gives the amap string, and the same 0-or-else rule applies to the
        // wear side below.
        String txt = userMapIndex == 0 ? context.getString(R.string.google_mapp) : context.getString(R.string.amap);
        return txt;
    }


    public String getWearLeftRightIndexStr(Context context) {
        String txt = wearLeftRightIndex == 0 ? context.getString(R.string.left) : context.getString(R.string.right);
        return txt;
    }
}
