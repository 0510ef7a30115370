/*
 * Click listener that closes the dialog it was given, whatever view was clicked. The index picks a
 * branch, but every branch dismisses the same stored dialog and returns, so the index never
 * changes what the click does.
 */
package app.family;

import android.app.Dialog;
import android.view.View;

import com.welvidor.natives.ivp.family.IvpFamilyDetailInfoActivity;
import com.welvidor.natives.ivp.family.IvpFamilyHomeActivity;
import com.welvidor.natives.ivp.family.IvpFamilyMallActivity;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final int index;
    public final Dialog dialog;

    public DismissDialogClickListener(Dialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        // Indices 0, 1 and 2 have their own cases; any other value, such as 3 or -1, falls to the
        // default branch, which still only dismisses the dialog.
        switch (this.index) {
            case 0: {
                Dialog dialog = this.dialog;
                int stability = IvpFamilyDetailInfoActivity.$stable;
                dialog.dismiss();
                return;
            }
            case 1: {
                Dialog dialog = this.dialog;
                int none = IvpFamilyHomeActivity.$stable;
                dialog.dismiss();
                return;
            }
            case 2: {
                Dialog dialog = this.dialog;
                int none = IvpFamilyHomeActivity.$stable;
                dialog.dismiss();
                return;
            }
            default: {
                Dialog dialog = this.dialog;
                int defaultValue = IvpFamilyMallActivity.$stable;
                dialog.dismiss();
                return;
            }
        }
    }
}
