/*
 * Pairs the RelationshipViewModel class name string with a typed field so KeyModule's lazy class
 * key stays resolvable when shrinking renames classes.
 */
package com.welvidor.natives.ivp.relationship;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class RelationshipViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.welvidor.natives.ivp.relationship.RelationshipViewModel";

  @KeepFieldType
  public static RelationshipViewModel viewModelClass;
}
