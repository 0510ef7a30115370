package app.skill;

import app.di.ViewModelComponentImpl;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * {@link SkillListFragment}
 */
@OriginatingElement(topLevelClass = SkillListFragment.class)
@InstallIn(ViewModelComponentImpl.class)
@GeneratedEntryPoint
public interface SkillListFragmentEntryPoint {}
