/*
 * Lays out a year calendar's year items through the shared calendar layout manager, and adds
 * scrolling to a given month. Both month entry points first map the month to an adapter position
 * and stop on NO_POSITION. When paged scrolling is off, they also shift by the month view's offset
 * inside its year item. The instant path scrolls twice across posted frames, while the animated
 * path adds the offset into the scroller's distance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package com.kizitonwose.calendar.view.internal.yearcalendar

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.o_2
import com.kizitonwose.calendar.view.YearCalendarView
import com.kizitonwose.calendar.view.internal.CalendarLayoutManager
import java.time.Year
import java.time.YearMonth
import wh.n_2
import zh.j_2

internal class YearCalendarLayoutManager(private val calView: YearCalendarView) :
    CalendarLayoutManager<Year, th.a_2>(calView, calView.orientation) {

    override fun G3() = calView.yearMargins
    override fun H3() = calView.layoutHelper

    override fun K3() {
        a4.B()
    }

    override fun L3() = calView.scrollPaged

    // Offset of the month's view inside this item view, along the scroll axis.
    private fun View.Z3(yearMonth: YearMonth): Int {
        // Returns 0 when no view tagged for this month exists in the item, so callers then align
        // the year item itself.
        val monthView = findViewWithTag<View>(j_2.c(yearMonth)) ?: return 0
        val childRect =
            Rect().apply {
                // The rect starts in the month view's own coordinates and is then mapped into this
                // item view's coordinates, which accounts for any nested parents.
                monthView.getDrawingRect(this)
                (this@Z3 as ViewGroup).offsetDescendantRectToMyCoords(
                    monthView,
                    this,
                )
            }
        return if (R2() == RecyclerView.VERTICAL) {
            childRect.top
        } else {
            childRect.left
        }
    }

    private val a4
        inline get() = calView.adapter as YearCalendarAdapter

    override fun F3(data: th.a_2) = n_2.a(data.e())

    override fun I3(data: th.a_2) = a4.x(data)

    override fun J3(data: Year) = a4.v(data)

    fun e4(month: YearMonth) {
        val position = a4.w(month)
        if (position == RecyclerView.NO_POSITION) return
        // The first scroll brings the year item on screen so its view exists, because the month
        // offset can only be measured after layout.
        i3(position, 0)
        if (!L3()) {
            calView.post {
                // Negating the offset pushes the year item further toward the start, so the
                // month's top or left edge lands at the start edge.
                calView.F0(position)?.itemView?.let { view ->
                    i3(position, -view.Z3(month))
                    calView.post {
                        K3()
                    }
                }
            }
        } else {
            calView.post {
                K3()
            }
        }
    }

    fun i4(month: YearMonth) {
        val position = a4.w(month)
        if (position == RecyclerView.NO_POSITION) return
        // Paged scrolling aligns whole year items, so no month offset is applied.
        val monthToOffset = if (L3()) null else month
        l2(a_2(position, monthToOffset))
    }

    private inner class a_2(
        position: Int,
        val x: YearMonth?
    ) : o_2(calView.context) {
        init {
            q(position)
        }

        // Align the target with the start edge.
        override fun A() = -1

        // Align the target with the start edge.
        override fun C() = -1

        override fun u(view: View, snapPreference: Int): Int {
            var dx = super.u(view, snapPreference)
            // Subtracting the month offset makes the month, not its year, meet the start edge; for
            // example, a distance of -50 with an offset of 300 becomes -350.
            x?.let { dx -= view.Z3(it) }
            return dx
        }

        override fun v(view: View, snapPreference: Int): Int {
            var dy = super.v(view, snapPreference)
            x?.let { dy -= view.Z3(it) }
            return dy
        }
    }
}
