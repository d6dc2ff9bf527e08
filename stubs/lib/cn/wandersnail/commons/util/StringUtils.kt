// Stand-in for the wandersnail commons library (not served by any registry): only the member the
// app calls, StringUtils.toHex, written from its callers.
package cn.wandersnail.commons.util

object StringUtils {

    /** The bytes as upper-case hex pairs separated by spaces. */
    @JvmStatic
    fun toHex(bytes: ByteArray?): String =
        bytes?.joinToString(" ") { String.format("%02X", it.toInt() and 0xFF) } ?: ""
}
