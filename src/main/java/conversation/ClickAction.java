package conversation;

import android.view.View;

import com.google.protobuf.SharedHelpers;
import kotlin.jvm.functions.Function0;

/**
 * kind 0 runs the action only when SharedHelpers.M(view) returns false. kind 1 accepts a null action and
 * then does nothing. Every other kind requires a non-null action.
 */
public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final Function0 action;

    public ClickAction(Function0 function0, int kind) {
        this.kind = kind;
        this.action = function0;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                if (!SharedHelpers.M(view)) {
                    this.action.invoke();
                    return;
                }
                return;
            case 1:
                Function0 function0 = this.action;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            default:
                this.action.invoke();
                return;
        }
    }
}
