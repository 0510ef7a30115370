/*
 * Annotation-only interface that lets Hilt install an empty entry point in ViewModelComponentImpl
 * for ProfileFragment.
 */
package profile;

import app.di.ViewModelComponentImpl;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewModelComponentImpl.class)
@OriginatingElement(topLevelClass = ProfileFragment.class)
@GeneratedEntryPoint
public interface ProfileHostEntryPoint {
}
