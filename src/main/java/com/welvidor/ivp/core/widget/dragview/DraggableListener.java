/*
 * Callback that receives the non-null view whose drag position changed.
 */
package com.welvidor.ivp.core.widget.dragview;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface DraggableListener {
    void onDragged(@NotNull View changedDraggable);
}
