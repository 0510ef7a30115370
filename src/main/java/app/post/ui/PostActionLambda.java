/*
 * Function0 click handler that routes one action on a post to a PostActionListener, with kind
 * choosing the listener method at construction. The two constructors set the same three fields and
 * differ only in argument order. A null listener makes every branch do nothing, except the comment
 * branch, which can still show a toast. Kind 7 and the default branch read the post directly, so
 * the post must not be null for them.
 */
package app.post.ui;

import com.welvidor.natives.ivp.post.Post;

import app.post.PostActionListener;

import app.ui2.ToastUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class PostActionLambda implements Function0 {
    public final int kind;
    public final PostActionListener listener;
    public final Post post;

    public PostActionLambda(Post post, PostActionListener listener, int kind) {
        this.kind = kind;
        this.post = post;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // Kinds 0, 3, 5 and 6 all end in onPostFavorite with false.
            case 0: {
                PostActionListener listener = this.listener;
                if (listener != null) {
                    listener.onPostFavorite(this.post, false);
                    break;
                }
                break;
            }
            // Kinds 1 and 2 both call onPostLike.
            case 1: {
                PostActionListener listener = this.listener;
                if (listener != null) {
                    listener.onPostLike(this.post);
                    break;
                }
                break;
            }
            case 2: {
                PostActionListener listener = this.listener;
                if (listener != null) {
                    listener.onPostLike(this.post);
                    break;
                }
                break;
            }
            case 3: {
                PostActionListener listener = this.listener;
                if (listener != null) {
                    listener.onPostFavorite(this.post, false);
                    break;
                }
                break;
            }
            // Kind 4 is the only kind that calls onPostFollow.
            case 4: {
                PostActionListener listener = this.listener;
                if (listener != null) {
                    listener.onPostFollow(this.post);
                    break;
                }
                break;
            }
            case 5: {
                PostActionListener listener = this.listener;
                if (listener != null) {
                    listener.onPostFavorite(this.post, false);
                    break;
                }
                break;
            }
            case 6: {
                PostActionListener listener = this.listener;
                if (listener != null) {
                    listener.onPostFavorite(this.post, false);
                    break;
                }
                break;
            }
            // When disableComment is set, kind 7 shows a toast with a fixed message and skips the
            // listener. Otherwise it calls onPostFavorite with true, which makes it the only
            // branch that passes true.
            case 7: {
                Post post = this.post;
                if (post.disableComment) {
                    ToastUtils.showToastText("\u8be5\u52a8\u6001\u5df2\u88ab\u9650\u5236\u8bc4\u8bba");
                } else {
                    PostActionListener listener = this.listener;
                    if (listener != null) {
                        listener.onPostFavorite(post, true);
                    }
                }
                return unit;
            }
            // Every other kind, negative values included, calls onPostDelete only when post.liked
            // is false. A liked post produces no call.
            default: {
                Post post = this.post;
                if (!post.liked) {
                    PostActionListener listener = this.listener;
                    if (listener != null) {
                        listener.onPostDelete(post);
                        break;
                    }
                }
                break;
            }
        }
        return unit;
    }

    /**
     * Takes the listener before the post. An object built here behaves the same as one built by
     * the other constructor with the same three values.
     */
    public PostActionLambda(PostActionListener listener, Post post, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.post = post;
    }
}
