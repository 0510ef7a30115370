package app.skill;

import com.welvidor.natives.ivp.mainpage.mine.skill.SkillUpgradeActivity;

import app.di.SettingsComponentBase;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * {@link SkillUpgradeActivity}
 */
@OriginatingElement(topLevelClass = SkillUpgradeActivity.class)
@InstallIn(SettingsComponentBase.class)
@GeneratedEntryPoint
public interface SkillUpgradeEntryPoint {}
