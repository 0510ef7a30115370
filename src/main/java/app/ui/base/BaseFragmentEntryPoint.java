/*
 * Empty Hilt entry point that ties RealNameAuthDialog to ViewModelComponentImpl; HiltBaseFragment
 * casts its component to this type on attach.
 */
package app.ui.base;

import app.di.ViewModelComponentImpl;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = RealNameAuthDialog.class
)
@GeneratedEntryPoint
@InstallIn(ViewModelComponentImpl.class)
public interface BaseFragmentEntryPoint {
}
