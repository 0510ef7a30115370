/*
 * Constants for draggable views: a 250 ms animation duration and an edge spacing of 16.
 */
package com.welvidor.ivp.core.widget.dragview;

import org.jetbrains.annotations.NotNull;

public final class Draggable {
    public static final long ANIMATION_DURATION_MS = 250L;
    public static final int EDGE_SPACING = 16;
    @NotNull
    public static final Draggable INSTANCE = new Draggable();
}
