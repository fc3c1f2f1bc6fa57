/*
 * Input filter that drops an insert entirely if it holds a character in the listed emoji ranges or
 * any surrogate char.
 */
package com.zaldevel.agmnexus.ui.region;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 过滤输入框emoji表情，非文字符号的过滤器
 */
public class EmojiInputFilter implements InputFilter {

    Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

    @Override
    public CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int spannedStart, int spannedEnd) {
        Matcher emojiMatcher = emoji.matcher(charSequence);
        // The matcher scans the whole source, not only start to end.
        if (emojiMatcher.find()) {
            // Returning an empty string discards all the inserted text; null keeps it unchanged.
            return "";
        } else {
            for (int i = start; i < end; i++) {
                int type = Character.getType(charSequence.charAt(i));
                // Catches supplementary characters outside the pattern's ranges.
                if (type == Character.SURROGATE) {
                    return "";
                }
            }
        }
        return null;
    }
}
