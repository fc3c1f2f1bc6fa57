/*
 * Builds a packed LZO container from raw bytes. mergeDialFile cuts the input into 4096-byte blocks
 * and compresses each one with the native compress from the lzo library. For each block it keeps
 * whichever is strictly shorter, the compressed or the raw bytes. It puts a 26-byte header and a
 * 2-byte length entry per block in front of that data. The header holds a start marker, the
 * little-endian source length and its CRC, the stored-data length and its CRC (both filled in
 * after the loop), four reserved bytes and the block count. The byte helpers set each field's byte
 * order, and getInstant shares one instance.
 */
package com.zaldevel.ble.utils.lzo

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.Buffer
import java.nio.ByteBuffer

class LzoUtils {

    init {
        // Runs for each constructed instance and loads the native library that provides compress.
        System.loadLibrary("lzo")
    }


    /**
     * 返回过滤之后的数组
     */
    fun filterByteArray(src: ByteArray, orlen: Int): ByteArray {
        // Copies the first orlen bytes; an orlen larger than src throws.
        val result = ByteArray(orlen)
        System.arraycopy(src, 0, result, 0, orlen)
        return result
    }

    external fun `compress`(src: ByteArray, src_len: Int): ByteArray

    fun writeToFile(subfile: File, b: ByteArray?): Long {
        try {
            //在文件的末尾以写模式打开文件[r/w]
            RandomAccessFile(subfile, "rw").use { file ->
                file.seek(subfile.length())
                // The seek to the current length makes this an append, not an overwrite.
                file.write(b)
            }
        } catch (exception: IOException) {
            exception.printStackTrace()
        }

        // An IOException is only printed, so the returned length is whatever the file holds
        // afterwards.
        return subfile.length()
    }

    /**
     * 根据que 清除(que == 0)或设置 streamLen 的最高位 0x8000
     *
     * @param streamLen
     * @param que
     * @return
     */

    fun int2BytesC(streamLen: Int, que: Int): ByteArray {
        // Bit 15 flags a compressed block. Example: 1500 with que 1 becomes 0x85DC, stored as DC
        // 85. With que 0, bit 15 is cleared instead.
        return int2BytesB(if (que == 0) streamLen and 0x8000.inv() else streamLen or 0x8000)
    }


    /**
     * 将一个32位int类型的数据转换成4个字节（高字节存放在byte[0]，低字节存放在byte[3]），
     * 以byte数组的形式返回
     */
    fun intToBytes(value: Int): ByteArray {
        // Big-endian: 0x12345678 becomes 12 34 56 78.
        val dst = ByteArray(4)
        dst[0] = (value shr 24 and 0xFF).toByte()// 高8位
        dst[1] = (value shr 16 and 0xFF).toByte()
        dst[2] = (value shr 8 and 0xFF).toByte()
        dst[3] = (value and 0xFF).toByte()// 低8位
        return dst
    }

    /**
     * 将一个32位int类型的数据转换成4个字节（低字节存放在byte[0]，高字节存放在byte[3]）
     */
    fun intToBytesA(value: Int): ByteArray {
        // Little-endian: 0x12345678 becomes 78 56 34 12.
        val dst = ByteArray(4)
        dst[3] = (value shr 24 and 0xFF).toByte()// 高8位
        dst[2] = (value shr 16 and 0xFF).toByte()
        dst[1] = (value shr 8 and 0xFF).toByte()
        dst[0] = (value and 0xFF).toByte()// 低8位

        return dst
    }

    /**
     * 将int类型的数据转换成2个字节（低字节存放在byte[0]）
     */
    fun int2BytesB(value: Int): ByteArray {
        // Keeps only the low 16 bits, little-endian: 0x1234 becomes 34 12.
        val dst = ByteArray(2)
        dst[1] = (value shr 8 and 0xff).toByte()
        dst[0] = (value and 0xff).toByte()
        return dst
    }

    /**
     * The puts are absolute, so dest's position does not move; this lets the header be patched
     * while sequential writes continue.
     */
    fun setByteBuffData(src: ByteArray, dest: ByteBuffer, initialPos: Int) {
        for (i in src.indices) {
            dest.put(initialPos + i, src[i])
        }
    }

    /**
     * 生成lzo文件
     *
     * @param allSrcBytes 源数据
     * @return 拼装好的lzo数据，失败返回null
     */

    fun mergeDialFile(allSrcBytes: ByteArray): ByteArray? {
        try {
            // Buffer size is exact. Each stored block is at most its raw size, so the stored data
            // never exceeds the input length. Example: 10000 bytes gives remainder 1808 and 3
            // blocks (4096, 4096, 1808), so maxLen is 26 + 6 + 10000 = 10032. Empty input gives 0
            // blocks and a 26-byte header only.
            val crctab32 = LzoCrcUtils.getCrcTable32()

            //2.  求 取余的值
            val wEndLen = allSrcBytes.size % 4096
            //1.取商
            var viLg = allSrcBytes.size / 4096
            if (wEndLen != 0) {
                viLg += 1
            }

            //最大数值可能是 拼装最多的数值
            //1.开始占 26个字节的数据 2.viLg个2字节的值 3.(数据总长度)byte.lenght个字节
            val maxLen = 26 + viLg * 2 + allSrcBytes.size
            //开辟空间
            val byteArr = ByteBuffer.allocate(maxLen)

            //拼装信息
            val fileBegin = intToBytes(-1347440894)
            //文件起始标志
            byteArr.put(fileBegin, 0, 4)
            //源数据总长度
            val fileEnd = intToBytesA(allSrcBytes.size)
            byteArr.put(fileEnd, 0, 4)

            //源数据crc
            val dialCRCNew2 = LzoCrcUtils.getCRCNew32(allSrcBytes, crctab32)
            byteArr.put(dialCRCNew2, 0, 4)

            //占位字段
            val tmb = byteArrayOf(0, 0, 0, 0)
            //压缩后数据长度 [12-15] 后面回填
            byteArr.put(tmb, 0, 4)
            //压缩后数据crc [16-19] 后面回填
            byteArr.put(tmb, 0, 4)
            //保留字段 [20-23]
            byteArr.put(tmb, 0, 4)

            //拼接压缩块数目 viLg
            val vi = int2BytesB(viLg)
            byteArr.put(vi, 0, 2)
            //=======LZO压缩
            //开辟一个 4kb 的空间
            var bufferSrc = ByteBuffer.allocate(4096)
            var setLenA = 0
            //所有有效数据的存放的容器
            var allVaildBuffer = ByteBuffer.allocate(allSrcBytes.size)

            var vaildSize = 0
            // Each pass writes one 2-byte length entry right after the header, so entries stay in
            // block order.
            for (cs in 0 until viLg) {
                (bufferSrc as Buffer).clear()
                //最后一波数据才会走这边
                if (cs == viLg - 1 && wEndLen != 0) {
                    // The last partial block gets its own buffer of exactly wEndLen bytes, so
                    // compress sees only real data.
                    bufferSrc = ByteBuffer.allocate(wEndLen)
                    bufferSrc.put(allSrcBytes, setLenA, wEndLen)
                    setLenA += wEndLen
                } else {
                    bufferSrc.put(allSrcBytes, setLenA, 4096)
                    setLenA += 4096
                }
                // 对这次数据进行lzo 压缩
                val bufdata = bufferSrc.array()
                //bufdata 需要压缩的源数据    outBuffer 压缩完成后的数据
                val outBuffer = compress(bufdata, bufdata.size)
                //压缩之后比压缩之前小 则使用压缩数据 并置0x8000
                val realLen = bufdata.size > outBuffer.size
                val useBuff: ByteArray
                var checkLen = 0
                // Equal or larger output keeps the raw block, and its entry has bit 15 cleared.
                if (!realLen) {
                    //如果压缩之后 不小于 原来的 则直接使用源数据
                    useBuff = bufdata
                    checkLen = bufdata.size
                } else {
                    useBuff = outBuffer
                    checkLen = outBuffer.size
                }
                //添加当前帧 数据
                allVaildBuffer.put(useBuff, 0, checkLen)
                vaildSize += checkLen

                //当前块长度 最高位表示是否压缩
                val appc = int2BytesC(checkLen, if (realLen) 1 else 0)
                byteArr.put(appc, 0, 2)
            }
            val bufdata = allVaildBuffer.array()

            val setBuffer = filterByteArray(bufdata, vaildSize)
            //8. 压缩之后的总的数据长度放入 [12-15]
            val fileLenBuff = intToBytesA(setBuffer.size)
            // Offsets 12 and 16 are the placeholders written earlier. Writing them through
            // absolute puts leaves the position at the end of the length table.
            setByteBuffData(fileLenBuff, byteArr, 12)

            //压缩之后数据的crc放入 [16-19]
            val value = LzoCrcUtils.getCRCNew32(filterByteArray(bufdata, vaildSize), crctab32)

            setByteBuffData(value, byteArr, 16)

            //拼接压缩后的有效数据
            byteArr.put(bufdata, 0, bufdata.size)
            val allLzoArr = byteArr.array()
            // The whole valid-data array, which is the input length, was appended. Trimming to 26
            // + blocks*2 + vaildSize drops the unused tail.
            val finalArr = filterByteArray(allLzoArr, 26 + viLg * 2 + vaildSize)
            return finalArr
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Any exception during assembly or compression is printed and turns into a null result.
        return null
    }

    companion object {
        private var lzoUtils: LzoUtils? = null;

        @JvmStatic
        fun getInstant(): LzoUtils =
            lzoUtils ?: synchronized(LzoUtils::class.java) {
                // The instance is created lazily under a lock on the class, and later calls return
                // the cached one.
                lzoUtils ?: LzoUtils().also {
                    lzoUtils = it
                }
            }
    }

}
