package com.google.android.material.behavior

import androidx.customview.widget.ViewDragHelper

/** The behavior's drag helper (package-private, read here from its package) that settles a swiped view. */
val SwipeDismissBehavior<*>.settleHelper: ViewDragHelper?
    get() = viewDragHelper
