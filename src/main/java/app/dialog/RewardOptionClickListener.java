/*
 * Click handler for the options of a SpriteAttributesDialog: the construction flag picks one of
 * four status codes, which is sent through the dialog's LiveRoomViewModel before the dialog is
 * dismissed.
 */
package app.dialog;

import android.view.View;

import app.chatroom3.LiveRoomViewModel;

public final class RewardOptionClickListener implements View.OnClickListener {
    public final int dialog_sprite_attributes$flag;
    public final SpriteAttributesDialog dialog_sprite_attributes$this_that;

    public RewardOptionClickListener(SpriteAttributesDialog spriteAttributesDialog, int i) {
        this.dialog_sprite_attributes$flag = i;
        this.dialog_sprite_attributes$this_that = spriteAttributesDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.dialog_sprite_attributes$flag;
        SpriteAttributesDialog spriteAttributesDialog = this.dialog_sprite_attributes$this_that;
        // Flags 0, 1 and 2 map to 1944, 1945 and 1946; any other value, e.g. 3 or -1, sends 1947,
        // so every click sends exactly one code.
        switch (i) {
            case 0:
                ((LiveRoomViewModel) spriteAttributesDialog.viewModel$delegate.getValue()).notifyStatus(1944);
                // Each branch notifies first and dismisses second, so the status reaches the view
                // model before the dialog closes.
                spriteAttributesDialog.dismiss();
                return;
            case 1:
                ((LiveRoomViewModel) spriteAttributesDialog.viewModel$delegate.getValue()).notifyStatus(1945);
                spriteAttributesDialog.dismiss();
                return;
            case 2:
                ((LiveRoomViewModel) spriteAttributesDialog.viewModel$delegate.getValue()).notifyStatus(1946);
                spriteAttributesDialog.dismiss();
                return;
            default:
                ((LiveRoomViewModel) spriteAttributesDialog.viewModel$delegate.getValue()).notifyStatus(1947);
                spriteAttributesDialog.dismiss();
                return;
        }
    }
}
