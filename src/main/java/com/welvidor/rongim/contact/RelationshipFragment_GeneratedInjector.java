/*
 * Entry point in Hilt's fragment component. Hilt_RelationshipFragment.inject casts the generated
 * component to this type and calls it to fill the fragment's fields.
 */
package com.welvidor.rongim.contact;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RelationshipFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RelationshipFragment_GeneratedInjector {
  void injectRelationshipFragment(RelationshipFragment relationshipFragment);
}
