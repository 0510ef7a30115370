/*
 * Declares a Hilt entry point installed in FragmentComponent for SignInDialog; it declares no
 * methods.
 */
package app.signin;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = SignInDialog.class)
public interface FragmentInjector {}
