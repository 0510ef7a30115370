package rongcloud;

import com.bumptech.glide.e_2;

import coroutines.ResumableContinuation;

import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.Conversation;

import app.core.SuspendContinuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class ConversationLoader {
    /**
     * Suspends until RongCoreClient answers about the private conversation with id str;
     * ConversationResultCallback resumes it.
     */
    public static final Object fetchPrivateConversation(String str, SuspendContinuation suspendContinuation) {
        ResumableContinuation cancellableContinuation = new ResumableContinuation(1, e_2.E(suspendContinuation));
        // This must run before the cancellation handler is registered and the result is read.
        cancellableContinuation.initCancellability();
        RongCoreClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, str, new ConversationResultCallback(cancellableContinuation));
        // On cancellation, only IgnoreErrorHandler runs, and it does nothing.
        cancellableContinuation.invokeOnCancellation(IgnoreErrorHandler.INSTANCE);
        Object r = cancellableContinuation.getResult();
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return r;
    }
}
