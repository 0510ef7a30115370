/*
 * A one-argument suspend lambda that finishes at once with the ResponseInfo it was built with.
 * create makes a fresh copy bound to a new completion. The copy keeps info, keeps index 0 or 1 as
 * is, and maps any other index to 2. invoke runs that copy with Unit as its start value.
 * invokeSuspend rethrows a failed start result and otherwise returns info, with no branch ever
 * suspending.
 */
package app.live;

import androidx.annotation.NonNull;

import com.welvidor.natives.ivp.common.bean.ResponseInfo;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

public final class ResponseInfoCoroutine extends SuspendLambda implements Function1 {
   public final int index;
   public final ResponseInfo info;

   public ResponseInfoCoroutine(ResponseInfo info, Continuation continuation, int index) {
      // Arity 1 matches Function1, where the single argument is the completion continuation.
      super(1, continuation);
      this.index = index;
      this.info = info;
   }

   @NonNull
   @Override
   public final Continuation create(@NonNull Continuation completion) {
      Object result;
      switch (index) {
         case 0:
            result = new ResponseInfoCoroutine(this.info, completion, 0);
            break;
         case 1:
            result = new ResponseInfoCoroutine(this.info, completion, 1);
            break;
         default:
            result = new ResponseInfoCoroutine(this.info, completion, 2);
            break;
      }
      return (Continuation) result;
   }

   @Override
   public final Object invoke(Object obj) {
      int code = index;
      // The argument must be a Continuation, or the cast throws ClassCastException.
      Continuation completion = (Continuation) obj;

      switch (code) {
         case 0:
            // Every call runs a newly created instance, so the receiver itself is never the one
            // resumed.
            return ((ResponseInfoCoroutine) this.create(completion)).invokeSuspend(Unit.INSTANCE);
         case 1:
            return ((ResponseInfoCoroutine) this.create(completion)).invokeSuspend(Unit.INSTANCE);
         default:
            return ((ResponseInfoCoroutine) this.create(completion)).invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Object invokeSuspend(@NonNull Object result) {
      int code = index;
      ResponseInfo object = info;

      switch (code) {
         case 0:
            CoroutineSingletons coroutineSingletons0 = CoroutineSingletons.COROUTINE_SUSPENDED;
            // throwOnFailure rethrows only when the start value is a Result failure. With Unit it
            // passes, and info is returned directly.
            ResultKt.throwOnFailure(result);
            return object;
         case 1:
            CoroutineSingletons coroutineSingletons1 = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            return object;
         default:
            CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            return object;
      }
   }
}
