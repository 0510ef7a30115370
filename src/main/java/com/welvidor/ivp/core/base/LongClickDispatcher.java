/*
 * Serves two kinds of owner with one long-click listener. The constructor chosen sets type.
 * Adapter-owned item views leave long clicks unconsumed, and for the room activity the click is
 * forwarded to onFastGiftViewLongClick.
 */
package com.welvidor.ivp.core.base;

import android.view.View;

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;

public final class LongClickDispatcher implements View.OnLongClickListener {
    /**
     * Set to 0 by the adapter constructor and 1 by the activity constructor; onLongClick uses it
     * to decide how target is cast.
     */
    public final int type;

    public final Object target;

    public LongClickDispatcher(ItemListAdapter target, CachedViewHolder holder) {
        this.type = 0;
        this.target = target;
    }

    public LongClickDispatcher(RoomLayoutInitActivity target) {
        this.type = 1;
        this.target = target;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.type) {
            case 0:
                // Item long clicks are not consumed
                return false;
            default:
                // Any type other than 0 casts target to RoomLayoutInitActivity, and the returned
                // boolean tells the view whether the long click was consumed.
                return ((RoomLayoutInitActivity) this.target).onFastGiftViewLongClick();
        }
    }
}
