/*
 * Resumes a suspended v_2.emit call: invokeSuspend keeps the resumed value in result, sets the
 * high bit of label, and re-enters emit with this same continuation.
 */
package app.solsatix;

import androidx.room.v_2;

import app.core.SuspendContinuation;
import kotlin.coroutines.Continuation;

public final class EmitContinuation extends SuspendContinuation {
  public Object result;

  public int label;

  public EmitContinuation(v_2 outer, Continuation completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return this.outer.emit(null, this);
  }

  public final v_2 outer;
}
