/*
 * Returns a waiting hint for files larger than 5 MB, otherwise an empty string.
 */
package com.welvidor.ivp.core.util

import java.io.File

const val compressThresholdBytes = 5L * 1024 * 1024 // 5 MB

inline fun File.getProcessingHint(): String =
    if (length() > compressThresholdBytes) "正在处理中，请稍候..." else ""
