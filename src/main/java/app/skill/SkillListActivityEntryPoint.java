package app.skill;

import com.welvidor.natives.ivp.mainpage.mine.skill.SkillListActivity;

import app.di.SettingsComponentBase;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * {@link SkillListActivity}
 */
@OriginatingElement(topLevelClass = SkillListActivity.class)
@InstallIn(SettingsComponentBase.class)
@GeneratedEntryPoint
public interface SkillListActivityEntryPoint {}
