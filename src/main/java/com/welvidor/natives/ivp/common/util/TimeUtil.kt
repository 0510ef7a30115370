/*
 * Formats durations and timestamps for display and computes delays until a clock time. The chat
 * and conversation formatters take seconds and step a Calendar back from now, through today's
 * midnight, yesterday's midnight and January 1, choosing a shorter pattern for more recent times.
 * formatTimestamp takes milliseconds and compares formatted date strings instead. All of them use
 * the default locale and time zone, except the mm:ss part of formatDuration, which is formatted in
 * UTC.
 */
package com.welvidor.natives.ivp.common.util

import android.content.Context
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.sdk.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeUtil {
    private const val date_format = "yyyy-MM-dd"
    private const val minute_format = "HH:mm"
    private const val second_format = "MM-dd HH:mm"
    private const val this_year_format = "yyyy"

    @JvmStatic
    fun formatDuration(second: Long): String {
        // Hours are computed separately, so durations past a day keep counting. Example: 3725 s
        // gives "01:02:05" and 90000 s gives "25:00:00". The UTC mm:ss keeps the zone offset out
        // of minutes and seconds.
        val hour = second / 60 / 60
        return StringBuilder()
            .append(if (hour < 10) "0$hour" else hour)
            .append(":")
            .append(
                SimpleDateFormat("mm:ss", Locale.getDefault())
                    .apply { timeZone = TimeZone.getTimeZone("UTC") }
                    .format(Date(second * 1000))
            )
            .toString()
    }

    /**
     * Get delayMs until the given time from currentMs
     *
     * @return delayMs of the given time, 0 for invalid time string
     * @param[currentMs] currentMs in ms
     * @param[targetHHmm] the target time
     */
    fun getDelayUntil(currentMs: Long, targetHHmm: String): Long {
        try {
            val calendar = Calendar.getInstance()
            Timber.k("${calendar.get(Calendar.YEAR)} ${calendar.get(Calendar.DAY_OF_MONTH)}")

            val hhMm = targetHHmm.split(":")
            // Applies the target clock time to today's date taken from the system clock, not from
            // currentMs. A time already past gives a negative delay: "09:30" at 10:00 gives
            // -1800000. Input without a colon or with non-numbers throws and returns 0.
            calendar.set(Calendar.HOUR_OF_DAY, hhMm[0].toInt())
            calendar.set(Calendar.MINUTE, hhMm[1].toInt())
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)

            Timber.k(calendar.toString())

            return calendar.timeInMillis - currentMs
        } catch (e: Exception) {
            Timber.d("invalid time string: $targetHHmm")
            return 0L
        }
    }

    fun formatTimestamp(timestampMs: Long): String {
        val msgTime = Date(timestampMs)
        val sdf = SimpleDateFormat(date_format, Locale.getDefault())
        val msgDateString = sdf.format(msgTime)
        val nowDateString = sdf.format(Calendar.getInstance().time)

        // The four-digit formatted year of the message is compared with the current year as a
        // string.
        val isThisYear = SimpleDateFormat(this_year_format, Locale.getDefault())
            .format(msgTime) == Calendar.getInstance().get(Calendar.YEAR).toString()
        // Example: a time today gives "14:05", earlier this year gives "03-07 14:05", and another
        // year gives "2019-03-07 14:05".
        return if (msgDateString == nowDateString) { // today
            SimpleDateFormat(minute_format, Locale.getDefault()).format(msgTime)
        } else if (isThisYear) {
            SimpleDateFormat(second_format, Locale.getDefault()).format(msgTime)
        } else { // another year
            SimpleDateFormat(
                "yyyy-MM-dd HH:mm",
                Locale.getDefault()
            ).format(msgTime)
        }
    }

    fun formatChatTime(context: Context, time: Long): String {
        if (time == 0L) {
            return ""
        }

        val da = Calendar.getInstance()
        // time is in seconds and is converted to milliseconds here.
        da.timeInMillis = time * 1000
        val d = da.time

        val current = Calendar.getInstance()
        // A time equal to now or in the future gets the localized full date without a clock time.
        if (!current.after(da)) {
            return SimpleDateFormat(
                "yyyy" + context.resources.getString(R.string.im_time_year) +
                    "MM" + context.resources.getString(R.string.im_time_month) +
                    "dd" + context.resources.getString(R.string.im_time_day)
            ).format(d)
        }

        // current becomes today's midnight, so anything after it is today and shows only HH:mm.
        current[Calendar.HOUR_OF_DAY] = 0
        current[Calendar.MINUTE] = 0
        current[Calendar.SECOND] = 0
        current[Calendar.MILLISECOND] = 0
        if (current.before(da)) {
            return SimpleDateFormat("HH:mm").format(d)
        }
        // Stepping back a day gives yesterday's midnight, so times from that midnight onward show
        // the yesterday label plus the time.
        current.add(Calendar.DATE, -1)
        if (current.before(da)) {
            return context.resources.getString(R.string.im_time_yesterday) + " " + SimpleDateFormat(
                "HH:mm"
            ).format(d)
        }
        // Moving to January 1 of this year separates this year (month and day with time) from
        // earlier years (full date with time).
        current[Calendar.DATE] = 1
        current[Calendar.MONTH] = 0
        return if (current.before(da)) {
            SimpleDateFormat(
                "M" + context.resources.getString(R.string.im_time_month) +
                    "d" + context.resources.getString(R.string.im_time_day) + " " +
                    "HH:mm"
            ).format(d)
        } else {
            SimpleDateFormat(
                "yyyy" + context.resources.getString(R.string.im_time_year) +
                    "MM" + context.resources.getString(R.string.im_time_month) +
                    "dd" + context.resources.getString(R.string.im_time_day) + " " +
                    "HH:mm"
            ).format(d)
        }
    }

    fun formatConversationTime(context: Context, time: Long): String {
        if (time == 0L) {
            return ""
        }

        val da = Calendar.getInstance()
        da.timeInMillis = time * 1000
        val d = da.time

        val current = Calendar.getInstance()

        // Unlike formatChatTime, only times after 23:59 today get the full date, so a later time
        // today still falls through to HH:mm.
        current[Calendar.HOUR_OF_DAY] = 23
        current[Calendar.MINUTE] = 59

        if (current.before(da)) {
            return SimpleDateFormat(
                "yyyy"
                    + context.resources.getString(R.string.im_time_year)
                    + "MM"
                    + context.resources.getString(R.string.im_time_month)
                    + "dd"
                    + context.resources.getString(R.string.im_time_day)
            )
                .format(d)
        }

        current[Calendar.HOUR_OF_DAY] = 0
        current[Calendar.MINUTE] = 0
        current[Calendar.SECOND] = 0
        current[Calendar.MILLISECOND] = 0
        if (current.before(da)) {
            return SimpleDateFormat("HH:mm").format(d)
        }
        current.add(Calendar.DATE, -1)
        if (current.before(da)) {
            // Yesterday shows only the label, without a clock time.
            return context.resources.getString(R.string.im_time_yesterday)
        } else {
            current[Calendar.DATE] = 1
            current[Calendar.MONTH] = 0
            return if (current.before(da)) {
                SimpleDateFormat(
                    "M" + context.resources.getString(R.string.im_time_month) +
                        "d" + context.resources.getString(R.string.im_time_day)
                ).format(d)
            } else {
                SimpleDateFormat(
                    "yyyy"
                        + context.resources.getString(R.string.im_time_year)
                        + "MM"
                        + context.resources.getString(R.string.im_time_month)
                        + "dd"
                        + context.resources.getString(R.string.im_time_day)
                ).format(d)
            }
        }
    }
}
