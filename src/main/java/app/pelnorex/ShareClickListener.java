/*
 * Click handler for a share sheet held by a MultiItemAdapter, with the action code choosing the
 * button. Code 0 opens the dialog and 1 closes it. Codes 2, 3 and 4 share as PUBLIC_MESSAGE, WX
 * and WX_FRIENDS, and any other code shares as QQ. Each share passes the type to the adapter's
 * typeData callback, then dismisses the AlertDialog kept in extras.
 */
package app.pelnorex;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import app.contact.MultiItemAdapter;
import app.fire.MultiLambda;
import com.welvidor.natives.ivp.chatroom.pelnorex.PelnoRexShareType;

import com.google.protobuf.SharedHelpers;

public final class ShareClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Its typeData must be a MultiLambda and its extras an AlertDialog or null; otherwise the
     * casts below throw ClassCastException.
     */
    public final MultiItemAdapter owner;

    public ShareClickListener(MultiItemAdapter multiItemAdapter, int action) {
        this.action = action;
        this.owner = multiItemAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Opening goes through a static helper on the adapter, which receives the adapter
                // itself.
                MultiItemAdapter.showShareDialog(this.owner);
                break;
            case 1: {
                // Null-checked, so closing with no dialog stored in extras does nothing.
                AlertDialog dialog = (AlertDialog) this.owner.extras;
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            }
            case 2:
                // Nothing is shared when SharedHelpers.M(view) returns true, and the dialog then stays open.
                if (!SharedHelpers.M(view)) {
                    // The callback runs before the dismiss, so if it throws, the dialog stays
                    // open.
                    MultiItemAdapter adapter = this.owner;
                    ((MultiLambda) adapter.typeData).invoke(PelnoRexShareType.PUBLIC_MESSAGE);
                    AlertDialog dialog = (AlertDialog) adapter.extras;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                break;
            case 3:
                // Same guard and order as action 2, differing only in the share type.
                if (!SharedHelpers.M(view)) {
                    MultiItemAdapter adapter = this.owner;
                    ((MultiLambda) adapter.typeData).invoke(PelnoRexShareType.WX);
                    AlertDialog dialog = (AlertDialog) adapter.extras;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                break;
            case 4:
                if (!SharedHelpers.M(view)) {
                    MultiItemAdapter adapter = this.owner;
                    ((MultiLambda) adapter.typeData).invoke(PelnoRexShareType.WX_FRIENDS);
                    AlertDialog dialog = (AlertDialog) adapter.extras;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                break;
            // Codes 5 and above and any negative code land here; for example, action 7 shares as
            // QQ.
            default:
                if (!SharedHelpers.M(view)) {
                    MultiItemAdapter adapter = this.owner;
                    ((MultiLambda) adapter.typeData).invoke(PelnoRexShareType.QQ);
                    AlertDialog dialog = (AlertDialog) adapter.extras;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                break;
        }
    }
}
