/*
 * Continuation for WxShareHelper.buildWebpageMessage, with fields for a Context, the
 * WxWebpageShare request and a WXWebpageObject. invokeSuspend stores the resumed value, sets
 * label's sign bit, and re-enters the builder with null arguments and itself.
 */
package share;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WebpageShareContinuation extends ContinuationImpl {
    public Context context;
    public Object result;
    public WxWebpageShare request;
    public WXWebpageObject webpage;
    public int label;

    public WebpageShareContinuation(Continuation completion) {
        super(completion);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return WxShareHelper.buildWebpageMessage(null, null, null, this);
    }
}
