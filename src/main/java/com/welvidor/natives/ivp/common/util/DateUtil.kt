/*
 * Date and time helpers that check whether the current clock time falls in an HH:mm window,
 * compute day boundaries and whole-day intervals with Calendar, and format durations as mm:ss.
 * Each call builds its own Calendar or SimpleDateFormat, so no state is shared between calls. Two
 * of the window checks handle a window that crosses midnight by moving the end, and sometimes the
 * current time, one day forward before comparing.
 */
package com.welvidor.natives.ivp.common.util

import com.welvidor.ivp.core.util.Timber
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtil {

    @JvmStatic
    fun isNowWithinRange(startTime: String, endTime: String): Boolean {
        try {
            // The current time is rebuilt on today's date with its current hour and minute, so the
            // start and end calendars can share the same year, month and day.
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            calendar.set(
                year,
                month,
                day,
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE)
            )

            val calendar1 = Calendar.getInstance()
            val hourMinute1 = startTime.split(":")
            // Only the first two ":"-separated parts are read; a missing part or a non-numeric
            // part throws, and the catch below turns that into false.
            calendar1.set(year, month, day, hourMinute1[0].toInt(), hourMinute1[1].toInt())

            val calendar2 = Calendar.getInstance()
            val hourMinute2 = endTime.split(":")
            calendar2.set(year, month, day, hourMinute2[0].toInt(), hourMinute2[1].toInt())

            Timber.info(calendar2.get(Calendar.HOUR_OF_DAY).toString() + ", " + calendar1[Calendar.HOUR_OF_DAY])
            // An end time equal to or before the start time is treated as the next day, and a now
            // before the start is then read as tomorrow. Example: 22:00~02:00 moves the end to 02:00 tomorrow.
            if (calendar2[Calendar.HOUR_OF_DAY] * 60 + calendar2[Calendar.MINUTE] <=
                calendar1[Calendar.HOUR_OF_DAY] * 60 + calendar1[Calendar.MINUTE]) {
                calendar2.add(Calendar.DATE, 1)
                if (calendar.before(calendar1)) {
                    calendar.add(Calendar.DATE, 1)
                }
            }
            Timber.info("now: $calendar\nbegin: $calendar1\nend: $calendar2")
            Timber.info("now after begin: ${calendar.after(calendar1)}, now before end: ${calendar.before(calendar2)}")
            // Trace for 22:00~02:00 at 01:00: the end becomes 02:00 tomorrow, and now moves to
            // 01:00 tomorrow because it is before 22:00 today, so it lies after the start and
            // before the end, giving true. Both bounds are exclusive.
            return calendar.after(calendar1) && calendar.before(calendar2)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * nowTimeMillis defaults to the system clock, and a caller can pass a fixed instant instead.
     */
    fun isInTimeWindow(startTime: String, endTime: String, nowTimeMillis: Long = System.currentTimeMillis()): Boolean {
        try {
            val dateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
            // Formatting and then parsing with "HH:mm" drops the date and seconds, so now, start
            // and end are all parsed onto the same base day and differ only by hour and minute.
            val currentDate = dateFormat.format(Date(nowTimeMillis))

            val cNow = Calendar.getInstance().apply {
                time = dateFormat.parse(currentDate)
            }

            val cStart = Calendar.getInstance().apply {
                time = dateFormat.parse(startTime)
            }

            val cEnd = Calendar.getInstance().apply {
                time = dateFormat.parse(endTime)
            }

            // An end at or before the start is treated as crossing midnight.
            if (!cEnd.after(cStart)) {
                // 跨天
                cEnd.add(Calendar.DATE, 1)
            }

            Timber.info("$cNow \n $cStart")
            // 不跨天
            return if (cNow.compareTo(cStart) == 0 || (cNow.after(cStart) && cNow.before(cEnd)) || cNow.compareTo(cEnd) == 0) {
                true
            } else {
                // 跨天
                // hh:mm ~ hh:mm，比如 12:00~14:00
                cNow.add(Calendar.DATE, 1)
                // Shifting now forward one day catches the part of a window after midnight. For
                // 22:00~02:00 at 01:00, 01:00 on the base day fails, but 01:00 on the next day
                // lies between 22:00 and 02:00 next day, giving true.
                cNow.compareTo(cStart) == 0 || (cNow.after(cStart) && cNow.before(cEnd)) || cNow.compareTo(cEnd) == 0
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Calculate interval between given date and now
     */
    @JvmStatic
    fun daysSince(dateString: String?): Int {
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val date = sdf.parse(dateString)
            if (date != null) {
                // Integer division truncates toward zero, so a date parsed as 36 hours ago gives
                // 1, and a date in the future gives zero or a negative count. The method returns 0
                // when parsing fails.
                return ((Date().time - date.time) / (24 * 60 * 60 * 1000)).toInt()
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * Both bounds are exclusive, and there is no midnight handling, so a window whose start is
     * later than its end never matches.
     */
    fun isNowBetween(startTime: String?, endTime: String?): Boolean {
        val dateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        try {
            val currentDate = dateFormat.format(Date())

            val cNow = dateFormat.parse(currentDate)
            val cBegin = dateFormat.parse(startTime)
            val cEnd = dateFormat.parse(endTime)

            if (cNow.after(cBegin) && cNow.before(cEnd)) {
                return true
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return false
    }

    fun DayOfWeek.shortWeekdayName(): String {
        // The name always uses the China locale, whatever the default locale is, and any "周" is
        // stripped, so a short name such as "周一" leaves only the day character.
        var dayName = getDisplayName(TextStyle.SHORT, Locale.CHINA)
        if (dayName.startsWith("周")) {
            dayName = dayName.replace("周", "")
        }
        return dayName
    }

    /**
     * 返回给定日期的 24 点 00:00:00 时间
     */
    fun endOfDay(date: Date?): Date {
        val c = Calendar.getInstance()
        c.time = date

        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)

        val future = Calendar.getInstance()
        // Kotlin's indexed set calls Calendar.set with seconds 0. Hour 24 rolls over on a lenient
        // Calendar, so for any time on 5 March the result is 00:00:00 on 6 March.
        future[year, month, day, 24, 0] = 0
        return future.time
    }

    fun startOfDay(date: Date?): Date {
        val c = Calendar.getInstance()
        c.time = date

        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)

        val future = Calendar.getInstance()
        // The result is the same calendar day at 00:00:00 in the default time zone.
        future[year, month, day, 0, 0] = 0
        return future.time
    }

    @JvmStatic
    fun formatElapsedMillis(startMillis: Long): String {
        val date = Date()
        date.time = startMillis
        // Formatting in UTC makes a millisecond count from the epoch read as elapsed minutes and
        // seconds. Whole hours are not shown, so 3,725,000 ms gives "02:05".
        return SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)
    }

    @JvmStatic
    fun formatMinutesSeconds(seconds: Long): String {
        val second = seconds % 60
        // For example, 125 seconds gives second 5 and minute 2, which the padding below renders as
        // "02:05". Minutes of 100 or more keep all their digits.
        val minute = (seconds - second) / 60

        val min = StringBuilder()
        if (minute.toString().length == 1) {
            min.append("0")
        }
        min.append(minute)
        min.append(":")
        if (second.toString().length == 1) {
            min.append("0")
        }
        min.append(second)
        return min.toString()
    }

    @JvmStatic
    fun formatElapsedSeconds(startSeconds: Int): String {
        val date = Date()
        // Seconds are turned into milliseconds and formatted the same way as formatElapsedMillis,
        // again without hours.
        date.time = (startSeconds * 1000).toLong()
        return SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)
    }

    fun parseLocalDate(dateString: String): LocalDate? {
        // A string that does not match yyyy-MM-dd gives null and a log line rather than an
        // exception.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        return try {
            LocalDate.parse(dateString, formatter)
        } catch (e: DateTimeParseException) {
            Timber.d(e.toString())
            null
        }
    }
}
