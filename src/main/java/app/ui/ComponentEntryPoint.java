/*
 * Empty Hilt entry point installed in ViewModelComponentImpl; HiltBaseFragment casts its generated
 * component to this type before injecting.
 */
package app.ui;

import app.di.ViewModelComponentImpl;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewModelComponentImpl.class)
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = LiveUserDialogFragment.class)
public interface ComponentEntryPoint {
}
