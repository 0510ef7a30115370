/*
 * Continuation for WxShareHelper.buildMiniProgramMessage, with fields for a Context, a
 * WXMiniProgramObject and a WxMiniProgramShare request. invokeSuspend stores the resumed value,
 * sets label's sign bit, and re-enters the builder with null arguments and itself.
 */
package share;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MiniProgramShareContinuation extends ContinuationImpl {
    public Context context;
    public WXMiniProgramObject miniProgram;
    public Object result;
    public WxMiniProgramShare request;
    public int label;

    public MiniProgramShareContinuation(Continuation completion) {
        super(completion);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return WxShareHelper.buildMiniProgramMessage(null, null, null, this);
    }
}
