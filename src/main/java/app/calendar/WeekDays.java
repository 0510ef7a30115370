/*
 * Exposes the seven java.time DayOfWeek constants as one shared Kotlin EnumEntries list.
 */
package app.calendar;

import java.time.DayOfWeek;

import kotlin.enums.EnumEntries;

public abstract class WeekDays {

    public static final EnumEntries DAYS_OF_WEEK =
            kotlin.enums.EnumEntriesKt.enumEntries(
                    DayOfWeek.values()
            );

}
