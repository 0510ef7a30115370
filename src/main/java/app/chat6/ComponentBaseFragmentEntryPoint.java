/*
 * Empty Hilt entry point for UserInfoDialog; ComponentBaseFragment casts the component to it
 * before reading the DAO.
 */
package app.chat6;

import app.di.ViewModelComponentImpl;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ViewModelComponentImpl.class})
@OriginatingElement(topLevelClass = UserInfoDialog.class)
@GeneratedEntryPoint
public interface ComponentBaseFragmentEntryPoint {
}
