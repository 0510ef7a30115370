/*
 * Suspending source of a user's conversations filtered by an int type; from Java, the list arrives
 * through the Continuation.
 */
package com.welvidor.rongim.conversationlist;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ConversationListDataSource {

    @Nullable
    Object conversationList(
            long userId,
            int type,
            @NotNull Continuation<? super List<ConversationInfo>> $completion
    );
}
