/*
 * Carries only annotations. Hilt uses them to install this empty entry point in
 * SettingsComponentBase on behalf of RankGiftActivity.
 */
package dalnera;

import com.welvidor.natives.ivp.mainpage.rank.more.RankGiftActivity;

import app.di.SettingsComponentBase;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(SettingsComponentBase.class)
@OriginatingElement(topLevelClass = RankGiftActivity.class)
@GeneratedEntryPoint
public interface RankGiftEntryPoint {
}
