/*
 * Dialog button listener whose action decides what the gift view model does on click.
 */
package gift;

import android.content.DialogInterface;


public final class GiftDialogClickListener implements DialogInterface.OnClickListener {

    public final int action;

    public final GiftViewModel viewModel;

    public GiftDialogClickListener(GiftViewModel viewModel, int action) {
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0:
                // Action 0 posts true to the confirm result; any other action opens the send-gift
                // settings and dismisses the dialog. The button index is ignored.
                this.viewModel.getConfirmResult().setValue(Boolean.TRUE);
                return;
            default: {
                CollectFlowsKt.openSendGiftSettings(this.viewModel);
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
