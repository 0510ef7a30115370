/*
 * Kotlin no-argument callback that always dismisses a ShieldDialogFragment, with branch choosing
 * any extra work.
 */
package app.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DialogCallback implements Function0 {
    public final int branch;

    public final ShieldDialogFragment owner;

    public DialogCallback(ShieldDialogFragment owner, int branch) {
        this.branch = branch;
        this.owner = owner;
    }

    @androidx.annotation.Nullable
    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                // Branch 0 opens a GridCell in the owner's activity with a BaseActivity(2, owner)
                // callback. It then dismisses the owner even when no activity is attached.
                FragmentActivity fragment = owner.getActivity();
                if (null != fragment) {
                    FragmentManager manager = fragment.getSupportFragmentManager();
                    if (null != manager) {
                        GridCell gridCell = new GridCell();
                        gridCell.callback = new BaseActivity(2, owner);
                        gridCell.show(manager,
                                GridCell.class.getSimpleName());
                    }
                }
                owner.dismiss();
                break;
            case 1:
                // Branch 1 dismisses first and then runs the owner's onDismiss hook if one is set;
                // other branches only dismiss.
                owner.dismiss();
                Function0 func = owner.onDismiss;
                if (func != null)
                    func.invoke();
                break;
            default:
                owner.dismiss();
                break;
        }
        // A Function0 must return a value, so every branch returns Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
