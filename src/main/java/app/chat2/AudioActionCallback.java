/*
 * A zero-argument Kotlin function that, when invoked, sends one of three audio actions to the
 * activity of a room audio callback. The integer given at construction picks the action.
 */
package app.chat2;

import com.welvidor.natives.ivp.chatroom.chat.LiveInsetsPaddingLayout;

import callbacks.RoomAudioCallback;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class AudioActionCallback implements Function0 {
   public final int action;
   public final RoomCallbackD target;

   public AudioActionCallback(RoomCallbackD target, int action) {
      this.action = action;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      int action;
      int code = this.action;
      Unit unit = Unit.INSTANCE;
      // A non-null target must be a RoomAudioCallback at runtime, or the cast below throws
      // ClassCastException.
      RoomCallbackD target = this.target;

      // Code 0 requests audio permission and 1 pauses audio. Any other value, such as 2 or -1,
      // resumes audio.
      switch (code) {
         case 0:
            action = LiveInsetsPaddingLayout.DEFAULT;
            // A null target makes the call do nothing, but Unit is still returned as the Kotlin
            // void result.
            if (target == null ) {
               return unit;
            }

            ((RoomAudioCallback)target).activity.requestAudioPermission();

            return unit;
         case 1:
            action = LiveInsetsPaddingLayout.DEFAULT;
            if (target == null ) {
               return unit;
            }

            ((RoomAudioCallback)target).activity.pauseAudio();

            return unit;
         default:
            action = LiveInsetsPaddingLayout.DEFAULT;
            if (target == null ) {
               return unit;
            }

            ((RoomAudioCallback)target).activity.resumeAudio();

            return unit;
      }
   }
}
