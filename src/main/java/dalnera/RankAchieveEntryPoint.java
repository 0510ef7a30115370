/*
 * Carries only annotations. Hilt uses them to install this empty entry point in
 * SettingsComponentBase on behalf of RankAchieveActivity.
 */
package dalnera;

import com.welvidor.natives.ivp.mainpage.rank.more.RankAchieveActivity;

import app.di.SettingsComponentBase;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(SettingsComponentBase.class)
@OriginatingElement(topLevelClass = RankAchieveActivity.class)
@GeneratedEntryPoint
public interface RankAchieveEntryPoint {
}
