/*
 * Captures the arguments of a PostUiKt.userAvatar call and replays it with the given Composer on
 * each invocation, returning Unit. Both branches of the variant switch cast the same arguments and
 * make the same call with the same flag word.
 */
package app.post.ui;

/** Recomposes PostUiKt.userAvatar with the captured arguments. */
public final class RewardComposable implements kotlin.jvm.functions.Function2 {

    public final int variant;
    public final int key;
    public final String title;
    public final int count;
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Read only as flags | 1 in invoke and never changed after construction.
     */
    public final int flags;

    /**
     * variant comes last in the parameter list though it is the first field; flags is the sixth
     * parameter.
     */
    public RewardComposable(int key, String title, int count, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, int flags, int variant) {
        this.variant = variant;
        this.key = key;
        this.title = title;
        this.count = count;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // flags | 1 sets bit 0 before updateChangedFlags. For example, flags 6 becomes 7, and 7 stays
                // 7.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PostUiKt.userAvatar(this.key, this.title, this.count, this.onClick, this.modifier, composer, changed);
                break;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // With flags 0 this passes updateChangedFlags(1), as the other branch would.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PostUiKt.userAvatar(this.key, this.title, this.count, this.onClick, this.modifier, composer, changed);
                break;
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
