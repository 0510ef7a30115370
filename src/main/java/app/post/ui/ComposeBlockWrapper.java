/*
 * Re-invokes one of three composable functions with arguments captured at construction, and
 * classId picks the target: 0 calls PostUiKt.emojiText, 1 calls PostUiKt.commentItem, and any
 * other value calls BindScreensKt.SetPasswordDialog. invoke receives the Composer and an int that
 * it unboxes and drops, and it always returns Unit. The meaning of first, second, value and mask
 * depends on classId.
 */
package app.post.ui;

import androidx.compose.runtime.Composer;
import app.account2.BindScreensKt;
import app.postcomment.PostComment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeBlockWrapper implements Function2 {
    public final int classId;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final int value;
    public final int mask;

    public ComposeBlockWrapper(Object first, Object second, boolean flag, int value, int mask, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.value = value;
        this.mask = mask;
    }

    /**
     * Builds the classId 1 form. Here mask carries the changed word, and value goes to commentItem
     * as a plain argument.
     */
    public ComposeBlockWrapper(PostComment comment, int value, boolean flag, Function1 second, int mask) {
        this.classId = 1;
        this.first = comment;
        this.value = value;
        this.flag = flag;
        this.second = second;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean flag = this.flag;
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The changed word is value with its lowest bit set, so 6 becomes 7, and it is
                // passed through updateChangedFlags. mask is passed along unchanged.
                PostUiKt.emojiText((String) this.first, (androidx.compose.ui.Modifier) this.second, flag, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.value | 1), this.mask);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Unlike the other two branches, this one takes the changed word from mask, not
                // from value.
                PostUiKt.commentItem((PostComment) this.first, this.value, flag, (Function1) this.second, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
                break;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                BindScreensKt.SetPasswordDialog((Function0) this.first, (Function2) this.second, flag, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.value | 1), this.mask);
                break;
        }
        return Unit.INSTANCE;
    }
}
