/*
 * Holds the class name string used as the lazy map key for the KeyModule binding, with a typed
 * field marked @KeepFieldType that keeps the class referenced by type.
 */
package com.welvidor.natives.ivp.post.comment;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CommentManagementViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  public static CommentManagementViewModel package_welvidor_natives_ivp_post_comment_CommentManagementViewModel;

  public static String lazyClassKeyName = "com.welvidor.natives.ivp.post.comment.CommentManagementViewModel";
}
