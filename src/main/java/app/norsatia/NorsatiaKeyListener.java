package app.norsatia;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.welvidor.natives.ivp.game.norsatia.NorsatiaActivity;

/**
 * Holds no state; NorsatiaActivity.onDialogKey decides whether the key event is consumed.
 */
public final class NorsatiaKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return NorsatiaActivity.onDialogKey(dialogInterface, i, keyEvent);
    }
}
