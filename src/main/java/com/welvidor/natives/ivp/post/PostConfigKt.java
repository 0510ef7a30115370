/*
 * String keys shared by the post code, naming the post id, the comment id, the post type and the
 * delete-comment and delete-post entries.
 */
package com.welvidor.natives.ivp.post;

import org.jetbrains.annotations.NotNull;

public final class PostConfigKt {
    @NotNull
    public static final String postIdKey = "post_id";
    @NotNull
    public static final String commentIdKey = "comment_id";
    @NotNull
    public static final String postTypeKey = "post_type";
    @NotNull
    public static final String deleteCommentKey = "delete_comment";
    @NotNull
    public static final String deletePostKey = "delete_post";

}
