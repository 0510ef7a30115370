/*
 * Pairs the view model's fully qualified class name, as a string, with a static field typed as
 * that class, for use by the lazy class key.
 */
package com.welvidor.natives.ivp.mainpage.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModel = "com.welvidor.natives.ivp.mainpage.search.SearchViewModel";

  @KeepFieldType
  public static SearchViewModel viewModelName = null;
}
