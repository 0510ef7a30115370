/*
 * Resumes a suspended w_2.collect call: invokeSuspend stores the resumed value in result, sets the
 * high bit of label, and calls collect again with this continuation.
 */
package app.solsatix;

import androidx.room.w_2;

import app.core.SuspendContinuation;
import kotlin.coroutines.Continuation;

public final class CollectContinuation extends SuspendContinuation {
  public Object result;

  public int label;

  public CollectContinuation(w_2 outer, Continuation completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return this.outer.collect(null, this);
  }

  public final w_2 outer;
}
