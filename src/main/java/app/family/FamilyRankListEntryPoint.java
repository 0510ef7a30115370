/*
 * Method-less marker interface that Hilt installs in the activity component for the family rank
 * list activity's generated injection code.
 */
package app.family;

import com.welvidor.natives.ivp.family.IvpFamilyRankListActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = IvpFamilyRankListActivity.class)
public interface FamilyRankListEntryPoint {
}
