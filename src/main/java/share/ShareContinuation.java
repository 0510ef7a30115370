/*
 * Continuation for WxShareHelper.loadThumbnail. invokeSuspend keeps the resumed value, sets
 * label's sign bit, and calls loadThumbnail again with null arguments and itself.
 */
package share;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShareContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public ShareContinuation(Continuation completion) {
        super(completion);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return WxShareHelper.loadThumbnail(null, null, null, this);
    }
}
