package app.post.ui;

/** Recomposes PostUiKt.iconOrSpacer with the captured arguments. */
public final class LayoutComposableLambda implements kotlin.jvm.functions.Function2 {
    public final int icon;
    public final float width;
    public final float height;

    /**
     * changed is accepted but never stored.
     */
    public LayoutComposableLambda(float width, float height, int icon, int changed) {
        this.icon = icon;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming change int is only cast. A fixed 433 goes through updateChangedFlags on every call.
        PostUiKt.iconOrSpacer(this.icon, this.width, this.height, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(433));
        return kotlin.Unit.INSTANCE;
    }
}
