/*
 * Picks the hint shown over the conversation list from the current list and the connection status.
 * The result is null when no hint is needed.
 */
package conversation;

import com.welvidor.ivp.core.UiText;
import com.welvidor.rongim.R;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.unreadcount.ConnectionStatusChecker;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import io.rong.imlib.IRongCoreListener;
import kotlin.ResultKt;

import java.util.Collection;
import java.util.List;

public final class ConversationEmptyHint extends SuspendLambda implements Function3 {
    public IRongCoreListener.ConnectionStatusListener.ConnectionStatus status;
    public List list;

    public ConversationEmptyHint(int arity, Continuation<? super ConversationEmptyHint> continuation) {
        super(arity, continuation);
    }

    @Override // functions.Function3
    public final Object invoke(Object listArg, Object statusArg, Object continuationArg) {
        List list = (List) listArg;
        IRongCoreListener.ConnectionStatusListener.ConnectionStatus connectionStatus = (IRongCoreListener.ConnectionStatusListener.ConnectionStatus) statusArg;
        Continuation continuation = (Continuation) continuationArg;
        // A new instance per call keeps each pair of inputs separate.
        ConversationEmptyHint conversationEmptyHint = new ConversationEmptyHint(3, continuation);
        conversationEmptyHint.list = list;
        conversationEmptyHint.status = connectionStatus;
        // Unlike a plain side effect, the hint itself is the return value, passed straight back to
        // the combining caller.
        return conversationEmptyHint.invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.core.SuspendLambda
    public final Object invokeSuspend(Object result) {
        List list = this.list;
        IRongCoreListener.ConnectionStatusListener.ConnectionStatus connectionStatus = this.status;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // This is checked first, so a lost network shows the no-network text even while items are
        // listed.
        if (connectionStatus == IRongCoreListener.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE) {
            return new UiText.DynamicString("暂无网络连接");
        }
        // Only a connected status with at least one item hides the hint. A connected empty list,
        // or any status for which isConnected is false, falls through to the string resource.
        if (ConnectionStatusChecker.isConnected(connectionStatus) && !((Collection) list).isEmpty()) {
            return null;
        }
        return new UiText.StringResource(R.string.conversation_list_empty_hint);
    }
}
