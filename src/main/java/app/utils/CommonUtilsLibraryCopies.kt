package app.utils

import android.content.Context
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Handler
import android.os.HandlerThread
import android.os.LocaleList
import android.text.format.DateUtils
import android.view.Window
import android.view.inputmethod.EditorInfo
import androidx.metrics.performance.R as MetricsR
import app.pool.DateRangeText
import app.ui2.ViewFactory
import com.google.android.material.R
import com.google.android.material.datepicker.UtcDates
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.stream.IntStream
import metrics.FrameDelegate
import metrics.MetricsDelegator
import app.misc.StyledTextPaint
import intl.LocaleSet

/**
 * Decompiled copies of library internals that the shrinker had merged into CommonUtils, moved out of
 * it: JankStats' frame-metrics aggregator, emoji2's code-point streams, Material's date-picker
 * DateStrings and Compose text's locale setters. The served libraries hold their own; nothing in the
 * app calls these.
 */
object CommonUtilsLibraryCopies {
    /**
     * All delegates for a window share one aggregator, stored as a decor-view tag. Only that
     * aggregator is registered with the window, so adding a second delegate never registers a
     * second platform listener.
     */
    public fun addFrameDelegate(window: Window, delegate: FrameDelegate) {
        var aggregator =
            window.getDecorView().getTag(MetricsR.id.metricsDelegator) as MetricsDelegator?
        if (aggregator != null) {
            // The list is changed under the aggregator's lock, the same lock removeFrameDelegate
            // takes.
            synchronized(aggregator) { aggregator.listeners.add(delegate) }
        } else {
            val list: MutableList<Window.OnFrameMetricsAvailableListener> =
                ArrayList<Window.OnFrameMetricsAvailableListener>()
            list.add(delegate)
            aggregator = MetricsDelegator(list)
            // A single handler thread serves every window. It is started on first use and never
            // quit here, so later windows reuse it.
            if (MetricsDelegator.handler == null) {
                val thread = HandlerThread("FrameMetricsAggregator")
                thread.start()
                MetricsDelegator.handler = Handler(thread.getLooper())
            }
            // The tag is stored before registration so that a later call on this window finds the
            // aggregator and only appends to it.
            window.getDecorView().setTag(MetricsR.id.metricsDelegator, aggregator)
            window.addOnFrameMetricsAvailableListener(aggregator, MetricsDelegator.handler)
        }
    }

    fun CharSequence.codePoints(): IntStream {
        return ViewFactory.codePointStream(this)
    }

    fun CharSequence.charStream(): IntStream {
        return ViewFactory.charStream(this)
    }

    /**
     * If only one end is set, that end goes through formatShortDate and the other stays null. If
     * both are null, both outputs are null. Years are compared using UTC calendars.
     */
    fun formatDateRange(startTimestamp: Long?, endTimestamp: Long?): DateRangeText {
        if (startTimestamp == null && endTimestamp == null) {
            return DateRangeText(null, null)
        } else if (startTimestamp == null) {
            val fmtEnd = formatShortDate(endTimestamp!!)
            return DateRangeText(null, fmtEnd)
        } else if (endTimestamp == null) {
            val fmtStart = formatShortDate(startTimestamp)
            return DateRangeText(fmtStart, null)
        }
        val todayCal = UtcDates.getTodayCalendar()
        val startCal = UtcDates.getUtcCalendarOf(null)
        startCal.setTimeInMillis(startTimestamp)
        val endCal = UtcDates.getUtcCalendarOf(null)
        endCal.setTimeInMillis(endTimestamp)
        var fmtStart: String
        var fmtEnd: String
        // If both ends fall in the current year, both drop the year. If both fall in another
        // shared year, only the start drops it. If the years differ, both keep it.
        if (startCal[Calendar.YEAR] == endCal[Calendar.YEAR]) {
            // Same year
            if (startCal[Calendar.YEAR] == todayCal[Calendar.YEAR]) {
                // if same year as current, year dropped from both.
                fmtStart = formatMonthDay(startTimestamp, Locale.getDefault())
                fmtEnd = formatMonthDay(endTimestamp, Locale.getDefault())
            } else {
                // else, only drop from the start.
                fmtStart = formatMonthDay(startTimestamp, Locale.getDefault())
                fmtEnd = formatYearMonthDay(endTimestamp, Locale.getDefault())
            }
        } else {
            // Different year
            fmtStart = formatYearMonthDay(startTimestamp, Locale.getDefault())
            fmtEnd = formatYearMonthDay(endTimestamp, Locale.getDefault())
        }
        return DateRangeText(fmtStart, fmtEnd)
    }

    fun formatShortDate(timestamp: Long): String {
        val todayCal = UtcDates.getTodayCalendar()
        val calendar = UtcDates.getUtcCalendarOf(null)
        calendar.setTimeInMillis(timestamp)
        if (todayCal[Calendar.YEAR] == calendar[Calendar.YEAR])
            return formatMonthDay(timestamp, Locale.getDefault())
        else
            return formatYearMonthDay(timestamp, Locale.getDefault())
    }

    /**
     * The current-day wrapper is applied first and the start or end wrapper goes around it. Start
     * wins over end when both flags are set. Below API 24 the FULL style keeps the year even in
     * the current year.
     */
    fun formatFullDate(
        context: Context, timestamp: Long,
        isCurrentDay: Boolean, isStartDay: Boolean, isEndDay: Boolean
    ): String {
        var fmt: String
        val todayCal = UtcDates.getTodayCalendar()
        val calendar = UtcDates.getUtcCalendarOf(null)
        calendar.setTimeInMillis(timestamp)
        if (todayCal[Calendar.YEAR] == calendar[Calendar.YEAR]) {
            // If same year as current, formatted full date will not contain year.
            fmt = if (VERSION.SDK_INT >= VERSION_CODES.N) {
                UtcDates.getAndroidFormat("MMMMEEEEd", Locale.getDefault()).format(Date(timestamp))
            } else {
                UtcDates.getFormat(DateFormat.FULL, Locale.getDefault())
                    .format(Date(timestamp))
            }
        } else {
            fmt = if (VERSION.SDK_INT >= VERSION_CODES.N) {
                UtcDates.getAndroidFormat("yMMMMEEEEd", Locale.getDefault()).format(Date(timestamp))
            } else {
                UtcDates.getFormat(DateFormat.FULL, Locale.getDefault())
                    .format(Date(timestamp))
            }
        }
        if (isCurrentDay) {
            fmt = java.lang.String.format(
                context.getString(R.string.mtrl_picker_today_description), fmt
            )
        }
        if (isStartDay) {
            fmt = java.lang.String.format(
                context.getString(R.string.mtrl_picker_start_date_description), fmt
            )
        } else if (isEndDay) {
            fmt = java.lang.String.format(
                context.getString(R.string.mtrl_picker_end_date_description), fmt
            )
        }
        return fmt
    }

    /**
     * Below API 24 there is no skeleton, so the MEDIUM pattern has its year stripped instead. The
     * pattern is left unchanged unless yearIndex falls inside it.
     */
    fun formatMonthDay(utcTimeInMillis: Long, locale: Locale): String {
        if (VERSION.SDK_INT >= VERSION_CODES.N) {
            return UtcDates.getAndroidFormat("MMMd", locale).format(Date(utcTimeInMillis))
        }
        val format = UtcDates.getFormat(DateFormat.MEDIUM, locale) as SimpleDateFormat
        var pattern = format.toPattern()
        // Remove the year portion of the pattern together with the separators around it
        val yearIndex = UtcDates.b(1, 0, pattern, "yY")
        if (yearIndex < pattern.length) {
            val nextFieldIndex = UtcDates.b(1, yearIndex, pattern, "EMd")
            val previousFieldIndex = UtcDates.b(
                -1, yearIndex, pattern,
                if (nextFieldIndex < pattern.length) "EMd," else "EMd"
            )
            // replace removes every occurrence of the cut substring, not just the one at the year.
            // trim then drops any whitespace or control characters left at the ends.
            pattern = pattern.replace(pattern.substring(previousFieldIndex + 1, nextFieldIndex), " ")
                .trim { it <= ' ' }
        }
        format.applyPattern(pattern)
        return format.format(Date(utcTimeInMillis))
    }

    fun formatMonthYear(utcTimeInMillis: Long): String {
        if (VERSION.SDK_INT >= VERSION_CODES.N) {
            return UtcDates.getAndroidFormat("yMMMM", Locale.getDefault())
                .format(Date(utcTimeInMillis))
        }
        // FORMAT_UTC keeps this fallback in UTC, as the other formatters here are.
        val flags = DateUtils.FORMAT_NO_MONTH_DAY or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_UTC
        return DateUtils.formatDateTime(null, utcTimeInMillis, flags)
    }

    fun formatYearMonthDay(utcTimeInMillis: Long, locale: Locale): String {
        var fmt: String
        if (VERSION.SDK_INT >= VERSION_CODES.N) {
            fmt = UtcDates.getAndroidFormat("yMMMd", locale).format(Date(utcTimeInMillis))
        } else {
            fmt = UtcDates.getFormat(DateFormat.MEDIUM, locale).format(Date(utcTimeInMillis))
        }
        return fmt
    }

    /**
     * When the last delegate goes, the aggregator is unregistered and the tag cleared, so the next
     * add builds a new one. The shared handler thread keeps running.
     */
    fun removeFrameDelegate(window: Window, delegate: FrameDelegate) {
        val aggregator =
            window.getDecorView().getTag(MetricsR.id.metricsDelegator) as MetricsDelegator?
        if (aggregator != null) {
            synchronized(aggregator) { aggregator.listeners.remove(delegate) }
            if (aggregator.listeners.isEmpty()) {
                window.removeOnFrameMetricsAvailableListener(aggregator)
                window.getDecorView().setTag(MetricsR.id.metricsDelegator, null)
            }
        }
    }

    public fun setHintLocales(editorInfo: EditorInfo, localeSet: LocaleSet) {
        // An EMPTY set clears the hint locales to null instead of supplying an empty list.
        if (localeSet == LocaleSet.EMPTY) {
            editorInfo.hintLocales = null
            return
        }
        editorInfo.hintLocales = LocaleList(
            *localeSet.map { it.platformLocale }
                .toTypedArray<Locale>()
        )
    }

    public fun setTextLocales(textPaint: StyledTextPaint, localeSet: LocaleSet) {
        textPaint.setTextLocales(
            LocaleList(
                *localeSet.map { it.platformLocale }
                    .toTypedArray<Locale>()
            )
        )
    }
}
