package app.snap

/**
 * The calendar a DayViewBinder draws days for: its host wraps the screen that shows it (the
 * sign-in screen, whose selectedDates are the days marked).
 */
class CalendarContext(val host: Any?)
