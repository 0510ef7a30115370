/*
 * Empty Hilt entry point tied to ReportSubmitDialog and installed in ViewModelComponentImpl; it
 * declares no methods, so it exposes no bindings.
 */
package app.report;

import app.di.ViewModelComponentImpl;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ReportSubmitDialog.class)
@InstallIn({ViewModelComponentImpl.class})
@GeneratedEntryPoint
public interface HiltEntryPoint {
}
