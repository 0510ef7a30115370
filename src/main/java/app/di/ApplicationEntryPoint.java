/*
 * An entry point installed in AppComponent for IvpApplication; it declares no methods of its own.
 */
package app.di;

import com.welvidor.natives.emotion.IvpApplication;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(AppComponent.class)
@OriginatingElement(
    topLevelClass = IvpApplication.class
)
public interface ApplicationEntryPoint {

}
