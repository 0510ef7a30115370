/*
 * An entry point installed in SettingsComponentBase for ShareActivity; it declares no methods of
 * its own.
 */
package app.di;

import com.welvidor.natives.emotion.ShareActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(SettingsComponentBase.class)
@OriginatingElement(
    topLevelClass = ShareActivity.class
)
public interface ShareActivityEntryPoint {

}
