package app.chat6;

import app.di.SharedServicesImpl;

import com.welvidor.natives.ivp.game.norsatia.user.NorsatiaInputView;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point for NorsatiaInputView, installed in SharedServicesImpl rather than
 * ViewModelComponentImpl.
 */
@InstallIn({SharedServicesImpl.class})
@OriginatingElement(topLevelClass = NorsatiaInputView.class)
@GeneratedEntryPoint
public interface NorsatiaInputEntryPoint {
}
