/*
 * Calls ComposeContentKt.ReplyCommentContent with the text, action, content, list state, expanded
 * flag, reply comment and d1.c captured at construction, plus the Composer handed to invoke. It
 * returns Unit.
 */
package app.post.ui;

import androidx.compose.runtime.Composer;
import compat.ComposeContentKt;
import kotlin.Unit;
import com.welvidor.ivp.core.api.model.ReplyComment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReplyCommentContent implements Function2 {
    public final String text;
    public final Function0 action;
    public final Function2 content;
    public final g0.x_2 listState;
    public final boolean expanded;
    public final ReplyComment replyComment;
    public final d1.c composable;
    public final int changed;

    public ReplyCommentContent(String text, Function0 action, Function2 content, g0.x_2 listState, boolean expanded, ReplyComment replyComment, d1.c composable, int changed) {
        this.text = text;
        this.action = action;
        this.content = content;
        this.listState = listState;
        this.expanded = expanded;
        this.replyComment = replyComment;
        this.composable = composable;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // changed gets its lowest bit set before updateChangedFlags, so 8 becomes 9. The int
        // argument of invoke is unboxed only to be dropped.
        ComposeContentKt.ReplyCommentContent(this.text, this.action, this.content, this.listState, this.expanded, this.replyComment, this.composable, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
