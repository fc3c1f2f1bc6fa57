package com.zaldevel.agmnexus.utils

import android.text.InputFilter
import java.lang.Character.UnicodeBlock

/**
 * Input filters for text fields: a length limit, with or without emoji kept out.
 */
object InputFilterUtils {
    /** Drops emoji and other pictographs (surrogate pairs and the symbol blocks) from typed text. */
    private val noEmoji = InputFilter { source, start, end, _, _, _ ->
        val kept = StringBuilder()
        var i = start
        while (i < end) {
            val cp = Character.codePointAt(source, i)
            val block = UnicodeBlock.of(cp)
            if (Character.charCount(cp) == 1 && block != UnicodeBlock.MISCELLANEOUS_SYMBOLS &&
                block != UnicodeBlock.DINGBATS && Character.getType(cp) != Character.SURROGATE.toInt()
            ) kept.appendCodePoint(cp)
            i += Character.charCount(cp)
        }
        if (kept.length == end - start) null else kept
    }

    /** At most [max] characters. */
    @JvmStatic
    fun getLengthFilters(max: Int): Array<InputFilter> = arrayOf(InputFilter.LengthFilter(max))

    /** At most [max] characters, no emoji. */
    @JvmStatic
    fun emojiFilter(max: Int): Array<InputFilter> = arrayOf(noEmoji, InputFilter.LengthFilter(max))
}
