/*
 * Coroutine block that takes a message list and replaces the contents of one chat list adapter
 * with it. Mode 0 targets the public message adapter; mode 1 targets the broadcast list and then
 * runs a follow-up action on the layout. invoke builds a fresh instance through create, then runs
 * invokeSuspend at once with Unit, so each call keeps its own list in value.
 */
package app.chatroom;

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;
import com.welvidor.natives.ivp.chatroom.chat.LiveInsetsPaddingLayout;
import com.welvidor.natives.ivp.message.RoomMessageAdapter;

import app.ui.ActionRunnable;
import app.ui2.LogHolder;

import java.util.List;

/**
 * 将消息列表提交到聊天区适配器，驱动聊天区刷新
 */
public final class RoomListSubmitContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Holds the list passed to create and is read back in invokeSuspend, so it must be a List or
     * the cast throws.
     */
    public Object value;
    public final int mode;
    public final RoomLayoutInitActivity activity;

    /**
     * The completion goes to SuspendLambda with arity 2, matching the two-argument invoke.
     */
    public RoomListSubmitContinuation(RoomLayoutInitActivity activity, kotlin.coroutines.Continuation completion, int mode) {
        super(2, completion);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Both branches copy the activity and mode into the new instance, so any mode value other
        // than 0 becomes 1 here.
        switch (mode){
            case 0:
                RoomListSubmitContinuation continuation = new RoomListSubmitContinuation(this.activity, completion, 0);
                continuation.value = value;
                return continuation;

            default:
                RoomListSubmitContinuation continuationOriginal = new RoomListSubmitContinuation(this.activity, completion, 1);
                continuationOriginal.value = value;
                return continuationOriginal;
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int modeOption = mode;
        List messages = (List) p1;
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) p2;
        switch (modeOption){
            case 0:
                RoomListSubmitContinuation continuation = (RoomListSubmitContinuation)
                        create(messages,completion);
                kotlin.Unit result = kotlin.Unit.INSTANCE;
                // invokeSuspend never suspends in this class, so its return value is ignored and
                // Unit is returned directly.
                continuation.invokeSuspend(result);
                return result;

            default:
                RoomListSubmitContinuation continuationOriginal = (RoomListSubmitContinuation)
                        create(messages,completion);
                kotlin.Unit resultOriginal = kotlin.Unit.INSTANCE;
                continuationOriginal.invokeSuspend(resultOriginal);
                return resultOriginal;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSingletons = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        RoomLayoutInitActivity activityInstance = activity;

        switch (mode){
            case 0:
                List messages = (List) value;
                // Rethrows if the resumed result is a failure; invoke always passes Unit, so this
                // matters only when the block is resumed through the continuation machinery.
                kotlin.ResultKt.throwOnFailure(result);

                // Logs the list size; an empty list is not skipped and is still handed to
                // replaceMessages.
                LogHolder.logDebug(messages.size());

                RoomMessageAdapter listAdapter = activityInstance.getBinding().insetsLayout.getPublicMessageAdapter();
                // With no public adapter yet, the list is dropped rather than kept for later.
                if (listAdapter != null) {
                    listAdapter.replaceMessages(messages);
                }

                return unit;

            default:
                List messagesOriginal = (List) value;
                kotlin.ResultKt.throwOnFailure(result);

                LogHolder.logDebug(messagesOriginal.size());

                LiveInsetsPaddingLayout paddingLayout = activityInstance.getBinding().insetsLayout;
                // The broadcast list's adapter, which is the layout's messageAdapter.
                RoomMessageAdapter messageAdapter = (RoomMessageAdapter) paddingLayout.getBinding().broadcastList.getAdapter();
                // A null adapter also skips the follow-up action.
                if (messageAdapter != null) {
                    // The runnable runs only after the list is replaced, so work that needs the
                    // new contents belongs there.
                    messageAdapter.replaceMessages(messagesOriginal);
                    new ActionRunnable(29, paddingLayout, messagesOriginal).run();
                }

                return unit;
        }
    }
}
