/*
 * Empty Hilt entry point that ties DecorationDialog to ViewModelComponentImpl;
 * BaseHiltFragment.inject casts its component to this type.
 */
package horn;

import app.di.ViewModelComponentImpl;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = DecorationDialog.class
)
@GeneratedEntryPoint
@InstallIn(ViewModelComponentImpl.class)
public interface HiltWrapperEntryPoint {
}
