/*
 * Empty Hilt entry point installed in SharedServicesImpl, with EmotionView named as its
 * originating class.
 */
package app.emotion;

import com.welvidor.natives.ivp.chatroom.emotion.EmotionView;

import app.di.SharedServicesImpl;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(SharedServicesImpl.class)
@OriginatingElement(topLevelClass = EmotionView.class)
@GeneratedEntryPoint
public interface EmotionViewEntryPoint {
}
