package app.chatroom;

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;

import app.brarotia.BraroTiaModel;

/**
 * Forwards a grab-gift dialog result to the activity together with the model captured at
 * construction. Kind 0 goes to onBraroTiaDialogOption; any other kind goes to
 * onBraroTiaDialogChoice.
 */
public final class CallbackBinder implements kotlin.jvm.functions.Function1 {
    public final RoomLayoutInitActivity activity; // instance field
    public final BraroTiaModel callback; // instance field
    public final int kind; // instance field

    public CallbackBinder(RoomLayoutInitActivity activity, BraroTiaModel braroTiaModel, int i) {
        this.kind = i;
        this.activity = activity;
        this.callback = braroTiaModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                BraroTiaModel model = (BraroTiaModel) obj;
                RoomLayoutInitActivity.onBraroTiaDialogOption(this.activity, this.callback, model);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                BraroTiaModel model = (BraroTiaModel) obj;
                RoomLayoutInitActivity.onBraroTiaDialogChoice(this.activity, this.callback, model);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
