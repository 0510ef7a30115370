/*
 * Refreshes the fire mission view model when a dialog button is pressed; the kind fixed at
 * construction picks the first refresh argument, and the pressed button index is ignored.
 */
package app.fire;

import android.content.DialogInterface;


public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final FireMissionFragment owner;

    public DialogClickListener(FireMissionFragment fireMissionFragment, int i) {
        this.kind = i;
        this.owner = fireMissionFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                // Kind 0 passes true; every other kind, negative ones included, falls to the
                // default branch and passes false.
                this.owner.getViewModel().refresh(true, false);
                return;
            default:
                this.owner.getViewModel().refresh(false, false);
                return;
        }
    }
}
