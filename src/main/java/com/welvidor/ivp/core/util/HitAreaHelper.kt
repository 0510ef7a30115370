package com.welvidor.ivp.core.util

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

object HitAreaHelper {

    fun expandHitArea(view: View, distance: Int = 20) {
        // The cast throws if the view is detached or its parent is not a View.
        val parent = view.parent as View

        // This is posted so the hit rect is read after layout. Before layout the rect is still
        // empty.
        parent.post {
            setExpandedTouchDelegate(view, distance, parent)
        }
    }

    private fun setExpandedTouchDelegate(view: View, distance: Int, parent: View) {
        val hitArea = Rect()
        // In parent coordinates, a rect of 0,0-40,40 with distance 20 becomes -20,-20-60,60.
        view.getHitRect(hitArea) // Get the view’s hit area
        hitArea.top -= distance // Increase top hit area
        hitArea.bottom += distance // Increase bottom hit area
        hitArea.left -= distance // Increase left hit area
        hitArea.right += distance // Increase right hit area

        // A parent holds only one TouchDelegate, so a later call for a sibling replaces this one.
        parent.touchDelegate = TouchDelegate(hitArea, view) // Set the touch delegate
    }
}
