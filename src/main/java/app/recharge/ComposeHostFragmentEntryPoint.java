/*
 * Empty Hilt entry-point interface installed in the fragment component, with ComposeHostFragment
 * recorded as its originating class.
 */
package app.recharge;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ComposeHostFragment.class)
@GeneratedEntryPoint
public interface ComposeHostFragmentEntryPoint {}
