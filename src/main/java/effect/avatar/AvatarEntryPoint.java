package effect.avatar;

import com.welvidor.natives.ivp.specialeffect.WelnoVoView;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import app.di.SharedServicesImpl;

/**
 * Has no methods; it is tied to WelnoVoView and installed in SharedServicesImpl.
 */
@OriginatingElement(topLevelClass = WelnoVoView.class)
@InstallIn(SharedServicesImpl.class)
@GeneratedEntryPoint
public interface AvatarEntryPoint {

}
