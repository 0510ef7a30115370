package com.google.android.material.internal

import visuals.DrawableListener

/** A view part that shows a drawable once it is loaded. */
interface DrawableLoadListener : DrawableListener
