/*
 * Empty Hilt entry point installed in ViewModelComponentImpl. HiltBaseFragment casts its component
 * to it before reading the settings store.
 */
package app.homepopup;

import app.di.ViewModelComponentImpl;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewModelComponentImpl.class)
@OriginatingElement(topLevelClass = HomeActivityHintDialog.class)
@GeneratedEntryPoint
public interface FragmentEntryPoint {
}
