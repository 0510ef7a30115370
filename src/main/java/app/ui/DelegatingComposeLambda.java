/*
 * Forwards the composer, items, handler and content to one of two composables by kind. Kind 0 goes
 * to SvgaCacheProvider.b, and any other kind goes to RetrievePasswordScreen.Content. Both pass
 * fixed flags from updateChangedFlags(1), ignore b, and return Unit.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import app.chatroom.util.RetrievePasswordScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class DelegatingComposeLambda implements Function2 {
    public final int kind;
    public final List items;
    public final Function1 handler;
    public final Function0 content;

    /**
     * The int named unused is dropped, and kind alone selects the target composable.
     */
    public DelegatingComposeLambda(List items, Function1 handler, Function0 content, int unused, int kind) {
        this.kind = kind;
        this.items = items;
        this.handler = handler;
        this.content = content;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        switch (kind) {
            case 0: {
                com.solvirio.loopinglayout.library.SvgaCacheProvider.b(items, handler, content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            default: {
                RetrievePasswordScreen.Content(items, handler, content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
