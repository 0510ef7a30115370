/*
 * Checks mainland identity card numbers in three steps: the overall 15- or 18-character shape by
 * regex, the first two digits against a fixed list of region codes, and the embedded birth date
 * through isValidBirthDate. isAdult reads the same date fields to test whether 18 years have
 * passed.
 */
package com.welvidor.natives.ivp.common.util

import com.welvidor.ivp.core.util.Timber
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * 验证身份证号为大陆身份证位数和生日合法性是否正确
 */
fun isValidIdCard(idString: String): Boolean {
    val p1 = Pattern.compile("^[1-9]\\d{14}$")  // 15位的身份证
    val p2 = Pattern.compile("^[1-9]\\d{16}[\\dxX]$") // 18位的身份证
    val m1: Matcher = p1.matcher(idString)
    val m2: Matcher = p2.matcher(idString)
    // Both patterns are anchored at both ends. The length check below rejects any length other
    // than 15 or 18.
    if (!m1.find() && !m2.find()) {
        Timber.d("regex not match")
        return false
    }

    // 检查省份
    val str = "11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,50,51,52,53,54,61,62,63,64,65,71,81,82,91"
    // The prefix is accepted if it occurs anywhere in the comma-separated list, found with
    // indexOf.
    val s = idString.substring(0, 2)
    if (str.indexOf(s) < 0) {
        Timber.d("province not match")
        return false
    }

    // 验证年月日是否正确
    when (idString.length) {
        // A 15-digit number stores a two-digit year at index 6, which is prefixed with "19". For
        // example, digits "800101" become "19800101".
        15 -> return isValidBirthDate("19" + idString.substring(6, 12))
        18 -> return isValidBirthDate(idString.substring(6, 14))
        else -> return false // 15位或18位
    }
}

/**
 * 验证年龄：是否满18岁
 *
 * @param num 身份证号
 * @return true，满18岁，false，没有满18岁
 */
fun isAdult(num: String): Boolean {
    val year = if (num.length == 15) {
        "19" + num.substring(6, 8)
    } else {
        num.substring(6, 10)
    }
    // 15位身份证的月日在第 8~12 位
    val monthDay = if (num.length == 15) num.substring(8, 12) else num.substring(10, 14)

    val df: DateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
    // The adult date is the birth year plus 18, with the same month and day; the result is true
    // only once the current time is strictly after it.
    val adultDate = df.parse((year.toInt() + 18).toString() + monthDay)
    return Date().after(adultDate)
}

/**
 * 验证一个无效日期
 */
fun isValidBirthDate(birth: String): Boolean {
    val df = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
    try {
        val date: Date? = df.parse(birth)
        val formatDate = date?.let { df.format(it) }

        // 年月日合法性验证
        if (date != null && formatDate == birth) {
            // A birth date later than now is rejected, while today's date is accepted.
            return !date.after(Date())
        }
    } catch (e: Exception) {
        return false
    }
    return false
}
