package app.skill;

import app.di.ViewModelComponentImpl;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * {@link SkillDetailFragment}
 */
@OriginatingElement(topLevelClass = SkillDetailFragment.class)
@InstallIn(ViewModelComponentImpl.class)
@GeneratedEntryPoint
public interface SkillFragmentEntryPoint {}
