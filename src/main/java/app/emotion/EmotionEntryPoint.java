/*
 * Empty Hilt entry point installed in ViewModelComponentImpl, with EmotionHistoryFragment named as
 * its originating class.
 */
package app.emotion;

import app.di.ViewModelComponentImpl;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewModelComponentImpl.class)
@OriginatingElement(topLevelClass = EmotionHistoryFragment.class)
@GeneratedEntryPoint
public interface EmotionEntryPoint {
}
