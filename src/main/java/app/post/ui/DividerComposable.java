package app.post.ui;

/** Recomposes PostUiKt.userLevelBadge with the captured arguments. */
public final class DividerComposable implements kotlin.jvm.functions.Function2 {

    public final int height;
    public final int thickness;
    public final float width;
    public final float badgeSize;

    /**
     * The floats come first here, but userLevelBadge takes the two ints first. changed is dropped.
     */
    public DividerComposable(float width, float badgeSize, int height, int thickness, int changed) {
        this.height = height;
        this.thickness = thickness;
        this.width = width;
        this.badgeSize = badgeSize;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming change int is only cast. A fixed 3457 goes through updateChangedFlags on every call.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3457);
        PostUiKt.userLevelBadge(this.height, this.thickness, this.width, this.badgeSize, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
