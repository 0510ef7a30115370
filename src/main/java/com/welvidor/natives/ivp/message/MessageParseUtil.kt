/*
 * Gathers two text-decoding helpers for messages: turning Unicode escape sequences into characters
 * through UnicodeUtil, and URL-decoding as UTF-8, which throws IllegalArgumentException on a
 * malformed percent escape.
 */
package com.welvidor.natives.ivp.message

import com.welvidor.natives.ivp.common.util.UnicodeUtil
import java.net.URLDecoder

/**
 * 消息解析工具
 * 集中管理消息中常用的转义与解码逻辑
 */
object MessageParseUtil {

    /**
     * 将字符串中的 Unicode 转义序列（如 \u4E2D）转换为实际字符
     */
    @JvmStatic
    fun String.decodeUnicodeString(): String = decodeUnicode(this)

    @JvmStatic
    fun decodeUnicode(unicode: String): String = UnicodeUtil.unescapeUnicodeSequences(unicode)

    /**
     * 对 URL 编码内容进行解码
     */
    @JvmStatic
    fun String.urlDecode(): String = URLDecoder.decode(this, "UTF-8")
}
