/*
 * Sends a click on a post view to one PostActionListener callback, chosen by the id fixed at
 * construction: 0 likes, 1 opens, 2 follows, 3 favorites with flag true, and any other value
 * deletes. Each branch does nothing when the listener is null, so a listener-less instance still
 * swallows clicks without error.
 */
package app.post.adapter;

import android.view.View;

import com.google.protobuf.SharedHelpers;
import com.welvidor.natives.ivp.post.Post;

import app.post.PostActionListener;

import app.ui2.ToastUtils;

public final class PostClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and never changes after construction.
     */
    public final int id;
    public final Post post;
    public final PostActionListener listener;

    public PostClickListener(PostActionListener postActionListener, Post post, int i) {
        this.id = i;
        this.listener = postActionListener;
        this.post = post;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                PostActionListener postActionListener = this.listener;
                if (postActionListener != null) {
                    postActionListener.onPostLike(this.post);
                    return;
                }
                return;
            case 1:
                // A click is dropped whenever SharedHelpers.M(view) returns true, even with a listener set.
                if (!SharedHelpers.M(view) && this.listener != null) {
                    Post post = this.post;
                    this.listener.onPostClick(view, post);
                    return;
                }
                return;
            case 2:
                PostActionListener postActionListener2 = this.listener;
                if (postActionListener2 != null) {
                    postActionListener2.onPostFollow(this.post);
                    return;
                }
                return;
            case 3:
                // Checked before the listener: a post with comments disabled only shows a toast
                // saying the post is restricted from commenting, and onPostFavorite is not reached
                // even with a listener set.
                if (this.post.disableComment) {
                    ToastUtils.showToastText("该动态已被限制评论");
                    return;
                } else if (this.listener != null) {
                    this.listener.onPostFavorite(this.post, true);
                    return;
                } else {
                    return;
                }
            // Reached by every id other than 0 to 3.
            default:
                PostActionListener postActionListener3 = this.listener;
                if (postActionListener3 != null) {
                    postActionListener3.onPostDelete(this.post);
                    return;
                }
                return;
        }
    }

    /**
     * Shortcut constructor that always uses id 3, the branch gated by disableComment.
     */
    public PostClickListener(Post post, PostActionListener postActionListener) {
        this.id = 3;
        this.post = post;
        this.listener = postActionListener;
    }
}
