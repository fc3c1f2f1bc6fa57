package com.zaldevel.agmnexus.utils

import android.icu.text.Transliterator

/**
 * Pinyin of Chinese text through the platform's ICU Han-Latin transliteration; other characters
 * pass through as they are.
 */
object PinyinUtils {

    private val hanToLatin: Transliterator by lazy { Transliterator.getInstance("Han-Latin; Latin-ASCII") }

    /** Syllables of every character, space separated, in lower case: "中国" gives "zhong guo". */
    @JvmStatic
    fun getPinYin(text: String?): String = if (text.isNullOrEmpty()) "" else hanToLatin.transliterate(text).lowercase()

    /** The pinyin of the whole text without spaces: "中国" gives "zhongguo". */
    @JvmStatic
    fun getFullSpell(text: String?): String = getPinYin(text).replace(" ", "")

    /** The first letter of each syllable or word: "中国" gives "zg". */
    @JvmStatic
    fun getFirstSpell(text: String?): String =
        getPinYin(text).split(' ').filter { it.isNotEmpty() }.joinToString("") { it.substring(0, 1) }
}
