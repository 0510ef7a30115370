/*
 * Empty Hilt entry point in ViewModelComponentImpl tied to ReportUserDialog; ReportFragmentBase
 * casts its component to this type.
 */
package app.report;

import app.di.ViewModelComponentImpl;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewModelComponentImpl.class)
@OriginatingElement(
        topLevelClass = ReportUserDialog.class
)
@GeneratedEntryPoint
public interface ReportDialogEntryPoint {
}
