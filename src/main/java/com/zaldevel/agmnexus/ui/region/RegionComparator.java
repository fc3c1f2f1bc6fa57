/*
 * Orders region items by their letters so "@" comes first, "#" comes last, and other letters
 * follow String order.
 */
package com.zaldevel.agmnexus.ui.region;

import android.text.TextUtils;

/**
 * 排序列表
 */
public class RegionComparator implements java.util.Comparator{

    public int compareRegions(RegionItem o1, RegionItem o2) {
        if(null != o1 && null != o2){
            //@排在最前，#排在末尾
            if(TextUtils.equals(o1.letters, o2.letters)) {
                return 0;
            } else if(TextUtils.equals(o1.letters,"@") || TextUtils.equals(o2.letters,"#")) {
                return -1;
            } else{
                if(TextUtils.equals(o1.letters,"#")|| TextUtils.equals(o1.letters,"@")) {
                    // For example "#" before "A" gives 1.
                    return 1;
                } else{
                    return o1.letters.compareTo(o2.letters);
                }
            }
        } else{
            // Any null item is treated as equal.
            return 0;
        }
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareRegions((RegionItem) o1, (RegionItem) o2);
    }
}
