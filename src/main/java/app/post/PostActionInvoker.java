/*
 * Turns one option of a PostActionDialog into a no-argument callback, with kind picking the
 * option. Each branch first dismisses the dialog and then calls the dialog's matching callback if
 * one is set, so a listener always runs after the dialog has closed. Kind 4, and any value outside
 * 0 to 7, only dismisses. The result is always Unit, as Function0 requires.
 */
package app.post;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PostActionInvoker implements Function0 {

    /**
     * The branch selector in invoke: 0 pin, 1 comment switch, 2 manage comments, 3 delete, 4 close
     * only, 5 like, 6 share, 7 report. Other values behave like 4.
     */
    public final int kind;
    public final PostActionDialog dialog;

    public PostActionInvoker(PostActionDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        PostActionDialog dialog;
        Function0<Unit> function;
        switch (kind) {
            case 0: {
                dialog = this.dialog;
                dialog.dismiss();
                // Each callback is optional. When it is unset, choosing the option just closes the
                // dialog.
                function = dialog.getOnPinClick();
                if (function != null) {
                    function.invoke();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                dialog = this.dialog;
                dialog.dismiss();
                function = dialog.getOnCommentSwitchClick();
                if (function != null) {
                    function.invoke();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                dialog = this.dialog;
                dialog.dismiss();
                function = dialog.getOnManageCommentsClick();
                if (function != null) {
                    function.invoke();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                dialog = this.dialog;
                dialog.dismiss();
                function = dialog.getOnDeleteClick();
                if (function != null) {
                    function.invoke();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                dialog = this.dialog;
                dialog.dismiss();
                return Unit.INSTANCE;
            }
            case 5: {
                dialog = this.dialog;
                dialog.dismiss();
                function = dialog.getOnLikeClick();
                if (function != null) {
                    function.invoke();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                dialog = this.dialog;
                dialog.dismiss();
                function = dialog.getOnShareClick();
                if (function != null) {
                    function.invoke();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                dialog = this.dialog;
                dialog.dismiss();
                function = dialog.getOnReportClick();
                if (function != null) {
                    function.invoke();
                }
                return Unit.INSTANCE;
            }
            // Unmapped kinds land here and only dismiss, so an unexpected value never throws.
            default: {
                dialog = this.dialog;
                dialog.dismiss();
                return Unit.INSTANCE;
            }
        }
    }
}
