/*
 * Holds the shared paging tag string as a compile-time constant.
 */
package com.welvidor.rongim.conversationlist;

import org.jetbrains.annotations.NotNull;

public final class ConversationListViewModelKt {
   @NotNull
   public static final String pagingTag = "ConListPaging";
}
