package app.chatroom;

import com.welvidor.natives.ivp.sdk.R;

/**
 * Kinds 0 and 4 show the same recovery-speech toast, 1 the kick-off toast and 2 the disconnected
 * toast. Kind 3 is Compose's own layout-bounds refresh; any other kind does nothing.
 */
public final class CompleteAuthTask implements Runnable {
    public final int kind; // instance field

    public CompleteAuthTask(int i) {
        this.kind = i;
    }

    private final void noOp() {}

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                app.ui2.ToastUtils.showToastResource(R.string.imi_room_tip_my_recovery_speech);
                return;
            case 1:
                app.ui2.ToastUtils.showToastResource(R.string.imi_room_tip_system_kick_off);
                return;
            case 2:
                app.ui2.ToastUtils.showToastResource(R.string.imi_room_tip_disconnected);
                return;
            case 3:
                // Compose's layout-bounds refresh: AndroidComposeView re-reads the flag for its
                // registered views itself, when the system property changes.
                return;
            // Kind 4 shows the same toast as kind 0.
            case 4:
                app.ui2.ToastUtils.showToastResource(R.string.imi_room_tip_my_recovery_speech);
                return;
            default:
                return;
        }
    }
}
