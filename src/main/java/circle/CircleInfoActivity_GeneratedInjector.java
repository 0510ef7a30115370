package circle;

import com.welvidor.natives.ivp.mainpage.mine.circle.CircleInfoActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in the activity component, which must expose this method to inject the activity's
 * fields (Hilt_CircleInfoActivity.inject).
 */
@OriginatingElement(
    topLevelClass = CircleInfoActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CircleInfoActivity_GeneratedInjector {
  void injectCircleInfoActivity(CircleInfoActivity circleInfoActivity);
}
