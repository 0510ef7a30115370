/*
 * Declares a Hilt entry point tied to ReportPostActivity and installed in SettingsComponentBase;
 * it adds no accessor methods.
 */
package app.report2;

import com.welvidor.natives.ivp.post.report.ReportPostActivity;

import app.di.SettingsComponentBase;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ReportPostActivity.class)
@InstallIn(SettingsComponentBase.class)
@GeneratedEntryPoint
public interface ReportEntryPoint {
}
