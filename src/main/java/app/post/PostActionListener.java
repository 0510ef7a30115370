/*
 * A callback interface through which post lists report user actions and list state to a host:
 * clicks, likes, follows, favorites, deletes, refreshes, tab changes and item visibility.
 */
package app.post;

import android.view.View;

import com.welvidor.natives.ivp.post.Post;

public interface PostActionListener {

    void onPostClick(View view, Post post);

    void onPostDismiss();

    void onPostLike(Post post);

    void onPostFollow(Post post);

    void onPostEmpty();

    void onPostRefresh();

    void onPostTabSelected(int position);

    void onItemStateChanged(int position, boolean visible);

    void onPostFavorite(Post post, boolean favorite);

    void onPostDelete(Post post);

}
