/*
 * Empty Hilt entry point for LoveRankingActivity, installed in SettingsComponentBase;
 * ActivityContextListener's kind 2 casts that activity's generated component to it.
 */
package app.love;

import com.welvidor.natives.ivp.love.LoveRankingActivity;

import app.di.SettingsComponentBase;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoveRankingActivity.class
)
@GeneratedEntryPoint
@InstallIn(SettingsComponentBase.class)
public interface LoveRankingEntryPoint {
}
