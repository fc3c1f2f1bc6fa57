/*
 * Holds a default language id, a selected language id and a list of language ids. The list starts
 * empty.
 */
package com.zaldevel.ble.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LanguageListBean implements Serializable {
    public int defaultLanguageId;
    public int selectLanguageId;
    public List<Integer> languageList = new ArrayList<>();

    public LanguageListBean() {
    }
}
