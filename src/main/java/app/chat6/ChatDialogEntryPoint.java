/*
 * Empty Hilt entry point linking CarInfoDialogFragment to ViewModelComponentImpl; LiveBaseFragment
 * casts its component to it.
 */
package app.chat6;

import app.di.ViewModelComponentImpl;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ViewModelComponentImpl.class})
@OriginatingElement(topLevelClass = CarInfoDialogFragment.class)
@GeneratedEntryPoint
public interface ChatDialogEntryPoint {
}
