/*
 * Holds the state of a suspended call: invokeSuspend records the result it resumed with, sets the
 * sign bit of label, and re-enters SvgaCacheFolder.f with this continuation.
 */
package ui.contextmenu;

import app.core.SuspendContinuation;

import app.liveroom.RoomHolder;

import com.solvirio.loopinglayout.library.SvgaCacheFolder;

import kotlin.coroutines.Continuation;

public final class LoopingContinuation extends SuspendContinuation {
   public Object result;
   public int label;
   public RoomHolder holder;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return SvgaCacheFolder.f(null, this);
   }

   public LoopingContinuation(Continuation $completion) {
      super($completion);
   }
}
