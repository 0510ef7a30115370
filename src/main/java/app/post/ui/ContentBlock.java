/*
 * Calls ComposeContentKt.ContentBlock with the two view models, the modifier, the player pool and
 * the three callbacks captured at construction, plus the Composer handed to invoke. The int
 * argument of invoke is unboxed and discarded, and the call always returns Unit.
 */
package app.post.ui;

import androidx.compose.runtime.Composer;
import compat.ComposeContentKt;
import detail.PostDetailViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.playerpool.PlayerPool;

public final class ContentBlock implements Function2 {
    public final RecommendedEmceeViewModel viewModel;
    public final PostDetailViewModel detailViewModel;
    public final androidx.compose.ui.Modifier modifier;
    public final PlayerPool playerPool;
    public final Function0 onClose;
    public final Function1 onPostAction;
    public final Function1 onUserAction;

    public ContentBlock(RecommendedEmceeViewModel viewModel, PostDetailViewModel detailViewModel, androidx.compose.ui.Modifier modifier, PlayerPool playerPool, Function0 onClose, Function1 onPostAction, Function1 onUserAction, int flags) {
        this.viewModel = viewModel;
        this.detailViewModel = detailViewModel;
        this.modifier = modifier;
        this.playerPool = playerPool;
        this.onClose = onClose;
        this.onPostAction = onPostAction;
        this.onUserAction = onUserAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The changed word is the fixed constant 4169 run through updateChangedFlags. It does not
        // come from any field or from invoke's second argument.
        ComposeContentKt.ContentBlock(this.viewModel, this.detailViewModel, this.modifier, this.playerPool, this.onClose, this.onPostAction, this.onUserAction, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(4169));
        return Unit.INSTANCE;
    }
}
