/*
 * Input filter that removes every newline from inserted text and keeps the rest.
 */
package com.zaldevel.agmnexus.ui.region;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 过滤输入框回车换行符号
 */
public class NewlineInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
        if (charSequence.toString().contains("\n")) {
            // toString drops any spans on the inserted text, and the result replaces the whole
            // insert.
            return charSequence.toString().replaceAll("\n", "");
        } else {
            return charSequence;
        }
    }
}
