/*
 * Supplies composable content for three kinds. Kind 0 emits two bottom-sheet items, kind 1
 * delegates to UiHelper.ReportOptionRow, and any other kind delegates to
 * ReportPostComposables.LargeActionButton. payload, flag and callback go to whichever call the
 * kind selects.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.bindings.UiHelper;
import app.report2.ReportPostComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import ui.compose.CommonComponentsKt;

/**
 * Composable body chosen by kind. payload's type depends on kind: a Function0 for kind 0, a String
 * for kind 1, and a Modifier for any other kind.
 */
public final class ComposeActionLambda implements Function2 {
    public final int kind;
    public final Object payload;
    public final boolean flag;
    public final Function0 callback;

    /**
     * Always sets kind 0, so payload must be the Function0 used by the second bottom-sheet item.
     */
    public ComposeActionLambda(Function0 callback, boolean flag, Function0 payload) {
        this.kind = 0;
        this.callback = callback;
        this.flag = flag;
        this.payload = payload;
    }

    /**
     * kind is taken as given, and the int named unused is not stored.
     */
    public ComposeActionLambda(Object payload, boolean flag, Function0 callback, int unused, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (kind) {
            case 0: {
                ComposerImpl composer = (ComposerImpl) a;
                int changed = (Integer) b;
                // Uses the low two bits of changed. For changed = 2, maskMismatch is false and
                // mask is 0. For changed = 3, maskMismatch is true and mask is 1.
                boolean maskMismatch = (changed & 3) != 2;
                int mask = changed & 1;
                if (composer.N(mask, maskMismatch)) {
                    // flag picks only the second item's label. The first item always invokes
                    // callback, and the second invokes payload.
                    String removeText = flag ? "解除屏蔽" : "屏蔽此人";
                    CommonComponentsKt.BottomSheetItem("举报此人", callback, false, false, composer, 6, 12);
                    CommonComponentsKt.BottomSheetItem(removeText, (Function0) payload, false, false, composer, 0, 12);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) a;
                // b is ignored here, and fixed flags from updateChangedFlags(1) are passed
                // instead.
                UiHelper.ReportOptionRow((String) payload, flag, callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) a;
                Modifier modifier = (Modifier) payload;
                ReportPostComposables.LargeActionButton(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer, modifier, callback, flag);
                return Unit.INSTANCE;
            }
        }
    }
}
