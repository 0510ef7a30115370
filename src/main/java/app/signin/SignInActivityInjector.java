/*
 * Declares a Hilt entry point installed in ActivityComponent for SignInActivity; it declares no
 * methods of its own.
 */
package app.signin;

import com.welvidor.natives.ivp.mainpage.signin.SignInActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = SignInActivity.class)
public interface SignInActivityInjector {}
