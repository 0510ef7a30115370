package com.solvirio.loopinglayout.library

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Stand-in for the LoopingLayout library's LoopingLayoutManager (no registry serves it): a vertical
 * LinearLayoutManager with the members the app calls; its callers wrap their own positions.
 */
open class LoopingLayoutManager(context: Context) : LinearLayoutManager(context) {
    /** Picks the movement direction of a smooth scroll: (target index, this, item count) -> direction. */
    var smoothScrollDirectionDecider: (Int, LoopingLayoutManager, Int) -> Int = ::addViewsAtAnchorEdge

    /** The movement direction of an adapter direction (1 towards higher indices, -1 towards lower). */
    fun f(adapterDirection: Int): Int = adapterDirection
}

/** The library's default direction decider: towards higher indices. */
fun addViewsAtAnchorEdge(targetIndex: Int, layoutManager: LoopingLayoutManager, itemCount: Int): Int =
    layoutManager.f(1)
