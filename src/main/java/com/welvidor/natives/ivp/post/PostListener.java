/*
 * Callbacks for a post list: clicks with the clicked view, deletion and like changes on a post,
 * tab selection, and removal or expand-state changes by position.
 */
package com.welvidor.natives.ivp.post;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface PostListener {
    public void onPostClick(@NotNull View view, @NotNull Post post);

    public void onPostDelete(@NotNull Post post);

    public void onPostLiked(@NotNull Post post, boolean liked);

    public void onTabSelected(int position);

    public void onPostRemoved(int position);

    public void onItemExpandChanged(int position, boolean expanded);
}
