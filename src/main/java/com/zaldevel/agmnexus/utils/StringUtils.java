/*
 * Treats null, empty text or any letter-case form of "null" as empty.
 */
package com.zaldevel.agmnexus.utils;

public abstract class StringUtils {
    public static boolean isEmptyOrNull(String str){
        return str == null || str.equals("") || str.length() <= 0 || str.toLowerCase().equals("null");
    }
}
