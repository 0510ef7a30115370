package com.welvidor.rongim.conversationlist;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ConversationListDataSource {

    @Nullable
    Object loadConversations(
            long lastConversationId,
            int limit,
            @NotNull Continuation<? super List<ConversationInfo>> $completion
    );
}
