/*
 * Empty Hilt entry point marker for LoveMemberFragment, installed in ViewModelComponentImpl,
 * declaring no accessor methods.
 */
package app.love;

import app.di.ViewModelComponentImpl;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoveMemberFragment.class
)
@GeneratedEntryPoint
@InstallIn(ViewModelComponentImpl.class)
public interface ComponentFragmentEntryPoint {
}
