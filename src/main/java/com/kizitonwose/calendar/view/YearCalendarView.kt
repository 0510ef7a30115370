/*
 * A RecyclerView subclass that holds calendar settings as properties, and many of its setters
 * store a value only when it changes and then call refreshCalendar. refreshCalendar works only
 * once both an adapter and a layout manager are attached. It saves the layout manager's state,
 * reassigns the same adapter, restores the state and posts notifyDataSetChanged on the adapter
 * cast to YearCalendarAdapter. The orientation and scrollPaged setters go through
 * applyScrollPaging instead, which adds or removes a PagerSnapHelper as the fling listener;
 * orientation is also passed to a YearCalendarLayoutManager when one is attached.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package com.kizitonwose.calendar.view

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import calendarcore.OutDateStyle
import calendarkit.ActivityCircleInfoBinding
import calendarkit.ArouterCore
import calendarkit.CircleInfoViewModel
import calendarkit.ContextAvailableListener
import calendarkit.FestivalInfo
import calendarkit.LayoutHelper
import calendarkit.MissionAdapter
import callbacks.CalendarCallback
import com.kizitonwose.calendar.view.internal.yearcalendar.YearCalendarAdapter
import com.kizitonwose.calendar.view.internal.yearcalendar.YearCalendarLayoutManager
import errors.FieldErrors

open class YearCalendarView protected constructor() : RecyclerView(null) {
    public final var daySize: MissionAdapter? = null
        set(value) {
            // Skipping equal values avoids the adapter reattach and full rebind that
            // refreshCalendar does.
            if (field != value) {
                field = value
                refreshCalendar()
            }
        }

    public final var dayBinder: ContextAvailableListener? = null
        set(value) {
            // Unlike most setters here, this one refreshes on every assignment, even when the same
            // value is assigned again.
            field = value
            refreshCalendar()
        }

    public final var monthHeaderBinder: CircleInfoViewModel?
        get() {
            return null
        }
        set(value) {
            refreshCalendar()
        }


    public final var monthVisible: CalendarCallback? = null
        set(value) {
            if (field != value) {
                field = value
                refreshCalendar()
            }
        }

    public final var monthFooterBinder: CircleInfoViewModel?
        get() {
            return null
        }
        set(value) {
            refreshCalendar()
        }

    public final var yearFooterBinder: ActivityCircleInfoBinding?
        get() {
            return null
        }
        set(value) {
            refreshCalendar()
        }

    public final var monthColumns: Int = 0
        set(value) {
            if (field != value) {
                // The accepted range is 1 through 12: assigning 4 stores it and refreshes, while 0
                // or 13 falls through to the exception. Assigning the current value returns before
                // any range check.
                if (1 <= value) {
                    if (value < 13) {
                        field = value
                        refreshCalendar()
                        // Returning here is what keeps a valid value from reaching the throw
                        // below.
                        return
                    }
                }

                throw IllegalArgumentException("Month columns must be 1..12");
            }
        }

    public final var orientation: Int = 0
        set(value) {
            if (field != value) {
                field = value
                // The safe cast lets orientation be set before a layout manager exists; when none,
                // or another kind, is attached, only the field changes.
                val layoutManager = getLayoutManager() as? YearCalendarLayoutManager
                if (layoutManager != null) {
                    layoutManager.setOrientation(value)
                }
                // Orientation does not call refreshCalendar; only the snap helper is checked
                // again.
                applyScrollPaging()
            }
        }

    public final var monthHorizontalSpacing: Int = 0
        set(value) {
            if (field != value) {
                field = value
                refreshCalendar()
            }
        }

    public final var monthHeight: FestivalInfo? = null
        set(value) {
            if (field != value) {
                field = value
                refreshCalendar()
            }
        }

    public final var monthVerticalSpacing: Int = 0
        set(value) {
            if (field != value) {
                field = value
                refreshCalendar()
            }
        }

    public final var layoutHelper: LayoutHelper?
        get() {
            return null
        }
        set(value) {
        }

    public final var monthViewClass: String? = null
        set(value) {
            if (field != value) {
                field = value
                refreshCalendar()
            }
        }

    public final var monthFooterResource: Int = 0
        set(value) {
            if (field != value) {
                field = value
                refreshCalendar()
            }
        }

    public final var monthHeaderResource: Int = 0
        set(value) {
            if (field != value) {
                field = value
                refreshCalendar()
            }
        }

    public final var yearFooterResource: Int = 0
        set(value) {
            if (field != value) {
                field = value
                refreshCalendar()
            }
        }

    public final var yearViewClass: String? = null
        set(value) {
            if (field != value) {
                field = value
                refreshCalendar()
            }
        }

    public final var yearHeaderResource: Int = 0
        set(value) {
            if (field != value) {
                field = value
                refreshCalendar()
            }
        }

    public final var yearHeaderBinder: ActivityCircleInfoBinding?
        get() {
            return null
        }
        set(value) {
            refreshCalendar()
        }

    public final var yearMargins: ArouterCore? = null
        set(value) {
            if (field != value) {
                field = value
                refreshCalendar()
            }
        }

    public final var yearBodyMargins: ArouterCore? = null
        set(value) {
            if (field != value) {
                field = value
                refreshCalendar()
            }
        }

    public final var dayViewResource: Int = 0
        set(value) {
            if (field != value) {
                // Zero is rejected, but because the field starts at 0, assigning 0 before any
                // other value hits the equality check and is ignored without an error.
                if (value != 0) {
                    field = value
                    refreshCalendar()
                } else {
                    throw IllegalArgumentException("Invalid 'dayViewResource' value.");
                }
            }
        }

    public final var scrollPaged: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                applyScrollPaging()
            }
        }

    public final var outDateStyle: OutDateStyle? = null
        set(value) {
            if (field != value) {
                field = value
                // The style is only stored until an adapter is attached; the refresh happens only
                // after that.
                if (getAdapter() != null) {
                    // Fails unless the attached adapter is a YearCalendarAdapter.
                    calendarAdapter
                    refreshCalendar()
                }
            }
        }

    /**
     * A plain field, so assigning it triggers no refresh.
     */
    public final var yearScrollListener: CalendarCallback? = null

    /**
     * A hard cast, so reading it throws if the adapter is null or not a YearCalendarAdapter.
     */
    private final val calendarAdapter: YearCalendarAdapter
        get() {
            return this.getAdapter() as YearCalendarAdapter;
        }


    /**
     * The same hard-cast rule applies to the layout manager.
     */
    private final val calendarLayoutManager: YearCalendarLayoutManager
        get() {
            return this.getLayoutManager() as YearCalendarLayoutManager;
        }


    public final fun refreshCalendar() {
        if (this.getAdapter() != null && this.getLayoutManager() != null) {
            val lm = this.getLayoutManager()
            // The state is captured before setAdapter rebuilds the item views and is restored
            // afterwards, so the layout manager can return to its saved position.
            val state = if (lm != null) lm.onSaveInstanceState() else null
            // Reassigning the same adapter makes RecyclerView drop its current item views, so they
            // are created and bound again with the new settings.
            this.setAdapter(this.getAdapter())
            val restoredLayoutManager = this.getLayoutManager()
            if (restoredLayoutManager != null) {
                restoredLayoutManager.onRestoreInstanceState(state)
            }

            // This runs later from the view's message queue, and the adapter cast happens then. An
            // adapter that is not a YearCalendarAdapter fails at that point, not during this call.
            this.post { calendarAdapter.notifyDataSetChanged() }
        }
    }

    /**
     * The current fling listener is read first so the helper is never attached twice.
     * attachToRecyclerView throws IllegalStateException if a different fling listener is already
     * set.
     */
    public final fun applyScrollPaging() {
        if (scrollPaged) {
            val helper = this.getOnFlingListener() as? PagerSnapHelper

            if (helper == null) {
                PagerSnapHelper().attachToRecyclerView(this)
            }
        } else {
            val helper = this.getOnFlingListener()
            // Only a PagerSnapHelper is cleared; any other fling listener stays in place.
            if (helper is PagerSnapHelper) {
                this.setOnFlingListener(null)
            }
        }

    }
}
