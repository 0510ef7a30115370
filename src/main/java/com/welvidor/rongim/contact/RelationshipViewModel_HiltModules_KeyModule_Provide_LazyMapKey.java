/*
 * Pairs a static field of the RelationshipViewModel type with that class's qualified name as a
 * string, for use by the lazy class key of the key-set entry.
 */
package com.welvidor.rongim.contact;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class RelationshipViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  public static RelationshipViewModel viewModel;

  public static String viewModelName = "com.welvidor.rongim.contact.RelationshipViewModel";
}
