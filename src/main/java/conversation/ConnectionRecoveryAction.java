/*
 * Reacts to a connection status paired with a count. When the status counts as connected and the
 * count is above zero, it logs, sets toastLiveData to false and reloads the conversation list
 * through the view model. The body makes no suspending call, so each invocation finishes at once.
 */
package conversation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.ui2.LogHolder;
import app.unreadcount.ConnectionStatusChecker;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import io.rong.imlib.IRongCoreListener;
import kotlin.ResultKt;

public final class ConnectionRecoveryAction extends SuspendLambda implements Function3 {
    public int count;
    public IRongCoreListener.ConnectionStatusListener.ConnectionStatus status;
    public final ConversationListViewModel viewModel;

    public ConnectionRecoveryAction(ConversationListViewModel conversationListViewModel, Continuation<? super ConnectionRecoveryAction> continuation) {
        super(3, continuation);
        this.viewModel = conversationListViewModel;
    }

    @Override // functions.Function3
    public final Object invoke(Object statusArg, Object countArg, Object continuationArg) {
        IRongCoreListener.ConnectionStatusListener.ConnectionStatus connectionStatus = (IRongCoreListener.ConnectionStatusListener.ConnectionStatus) statusArg;
        int intValue = ((Number) countArg).intValue();
        Continuation continuation = (Continuation) continuationArg;
        // Each call gets a fresh instance, so the status and count from one emission never leak
        // into another.
        ConnectionRecoveryAction connectionRecoveryAction = new ConnectionRecoveryAction(this.viewModel, continuation);
        connectionRecoveryAction.status = connectionStatus;
        connectionRecoveryAction.count = intValue;
        Unit unit = Unit.INSTANCE;
        // The return of invokeSuspend is ignored because the body never suspends, and the caller
        // always receives Unit.
        connectionRecoveryAction.invokeSuspend(unit);
        return unit;
    }

    @Override // app.core.SuspendLambda
    public final Object invokeSuspend(Object result) {
        IRongCoreListener.ConnectionStatusListener.ConnectionStatus connectionStatus = this.status;
        int count = this.count;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here before any state is read.
        ResultKt.throwOnFailure(result);
        // Count 0 with a connected status does nothing, and count 2 with the same status reloads.
        if (ConnectionStatusChecker.isConnected(connectionStatus) && count > 0) {
            LogHolder.logger.logInfo(new Object[0]);
            ConversationListViewModel viewModel = this.viewModel;
            // LiveData.setValue must run on the main thread, so this lambda has to be collected
            // there.
            viewModel.toastLiveData.setValue(Boolean.FALSE);
            ConversationListViewModel.loadConversations$default(viewModel, 0L, 3);
        }
        return Unit.INSTANCE;
    }
}
