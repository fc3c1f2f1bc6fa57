/*
 * Remembers one path per url in an in-memory map, and putPath replaces any earlier entry.
 */
package com.zaldevel.agmnexus.utils

object UrlPathCache {

    private val urlPathMap: MutableMap<String, String> = mutableMapOf()

    fun getPath(url: String): String? = urlPathMap[url]

    fun putPath(url: String, path: String) {
        urlPathMap[url] = path
    }

}
