/*
 * Entry point installed in the activity component; code holding that component can cast it to this
 * type and call injectReportPostActivity to fill the activity's injected fields.
 */
package com.welvidor.natives.ivp.post.report;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReportPostActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ReportPostActivity_GeneratedInjector {
  void injectReportPostActivity(ReportPostActivity reportPostActivity);
}
