/*
 * Empty Hilt entry point for RewardFragment in ViewModelComponentImpl; HiltFragmentBase casts its
 * generated component to this type.
 */
package app.reward;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import app.di.ViewModelComponentImpl;

@InstallIn(ViewModelComponentImpl.class)
@OriginatingElement(topLevelClass = RewardFragment.class)
@GeneratedEntryPoint
public interface FragmentEntryPoint {

}
