/*
 * Context-menu listener bound to an ItemListAdapter. It adds nothing to any menu it is asked to
 * fill, so the menu keeps whatever the view system already put in it.
 */
package com.welvidor.ivp.core.base;

import android.view.ContextMenu;
import android.view.View;

public final class ContextMenuDispatcher implements View.OnCreateContextMenuListener {
    /**
     * Adapter given at construction; this class does not read it.
     */
    public final ItemListAdapter owner;

    public ContextMenuDispatcher(ItemListAdapter owner, CachedViewHolder holder) {
        this.owner = owner;
    }

    /**
     * The view system calls this while building a view's context menu, and returning with no
     * changes leaves that menu as it was.
     */
    @Override // android.view.View.OnCreateContextMenuListener
    public final void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        // No menu entries are added
    }
}
