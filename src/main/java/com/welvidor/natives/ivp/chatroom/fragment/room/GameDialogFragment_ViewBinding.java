/*
 * Binds the recycler view of a GameDialogFragment and clears it again in unbind.
 */
package com.welvidor.natives.ivp.chatroom.fragment.room;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welvidor.natives.ivp.sdk.R;

import f4.e_2;

public class GameDialogFragment_ViewBinding implements Unbinder {
    public GameDialogFragment fragment;

    @UiThread
    public GameDialogFragment_ViewBinding(GameDialogFragment target, View source) {
        this.fragment = target;

        // Stores into the fragment's mRecycler whatever e_2.f returns for recycler_live_game.
        target.mRecycler = e_2.f(source, R.id.recycler_live_game, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because the first one clears fragment before clearing the field.
        GameDialogFragment target = fragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        fragment = null;

        target.mRecycler = null;
    }
}
