/*
 * Suspend-style fetch that takes a Context and completes through the continuation it is passed.
 */
package app.coroutine2;

import android.content.Context;
import kotlin.coroutines.Continuation;

public interface SuspendCaller {
    Object fetch(Context context, Continuation completion);
}
