/*
 * Holds ShareViewModel's fully qualified class name as the string form of its lazy class key, next
 * to a typed field marked @KeepFieldType.
 */
package com.welvidor.natives.ivp.common.share;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ShareViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String SHARE_VIEW_MODEL =
      "com.welvidor.natives.ivp.common.share.ShareViewModel";

  @KeepFieldType
  public static ShareViewModel shareViewModel;
}
