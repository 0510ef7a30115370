/*
 * Empty Hilt entry point in ViewModelComponentImpl for PrivacyUpdateDialog; HiltBaseFragment casts
 * its component to this type before injecting.
 */
package app.mainpage.base;

import app.di.ViewModelComponentImpl;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ViewModelComponentImpl.class})
@OriginatingElement(topLevelClass = PrivacyUpdateDialog.class)
public interface DecorationFragmentEntryPointHilt {}
