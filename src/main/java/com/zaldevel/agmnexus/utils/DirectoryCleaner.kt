package com.zaldevel.agmnexus.utils

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils

/**
 * Download and cache folders: empties them, reads their files, and shows byte counts.
 */
object DirectoryCleaner {
    /** Deletes everything inside the folder; the folder itself stays. */
    @JvmStatic
    fun clearDirectory(path: String?): Boolean = FileUtils.deleteAllInDir(path)

    /** A byte count as text, e.g. 1536 -> "1.500KB". */
    @JvmStatic
    fun formatSize(size: Long): String = ConvertUtils.byte2FitMemorySize(size, 3)

    /** The bytes of the file at the path, or null when it can't be read. */
    @JvmStatic
    fun readFile(path: String?): ByteArray? = FileIOUtils.readFile2BytesByStream(path)

    @JvmStatic
    fun decode(path: String?): ByteArray? = readFile(path)

}
