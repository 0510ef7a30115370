/*
 * Empty Hilt entry point for LiveMoreDialog in ViewModelComponentImpl; InjectableFragment casts
 * its component to this type before injecting.
 */
package app.hilt.base;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import app.di.ViewModelComponentImpl;

@OriginatingElement(
    topLevelClass = LiveMoreDialog.class
)
@InstallIn({ViewModelComponentImpl.class})
@GeneratedEntryPoint
public interface FragmentEntryPoint {
}
