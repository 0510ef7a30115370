/*
 * Hilt entry point with no methods, installed in ViewModelComponentImpl for FestivalMissionDialog;
 * InjectedFragment casts its component to it.
 */
package festival;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import app.di.ViewModelComponentImpl;

@InstallIn({ViewModelComponentImpl.class})
@OriginatingElement(topLevelClass = FestivalMissionDialog.class)
@GeneratedEntryPoint
public interface FestivalMissionEntryPoint {
}
