/*
 * Handles FruitDialog's two buttons: index 0 reports choice 1 to the activity, any other index
 * reports 0, and both then dismiss the dialog. The activity is looked up through dialog.listener
 * at click time, so a null listener throws before the dismiss is reached.
 */
package app.norsatia;

import android.view.View;

import com.welvidor.natives.ivp.game.norsatia.NorsatiaActivity;

public final class NorsatiaDialogButtonListener implements View.OnClickListener {
    public final int index;
    public final FruitDialog dialog;

    public NorsatiaDialogButtonListener(FruitDialog fruitDialog, int i) {
        this.index = i;
        this.dialog = fruitDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                FruitDialog dialog = this.dialog;
                NorsatiaActivity.onFruitDialogChoice(dialog.listener.activity, 1);
                dialog.dismiss();
                return;
            }
            default: {
                FruitDialog dialog = this.dialog;
                NorsatiaActivity.onFruitDialogChoice(dialog.listener.activity, 0);
                dialog.dismiss();
                return;
            }
        }
    }
}
