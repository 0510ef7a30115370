package app.chatroom;

import com.welvidor.natives.ivp.sdk.R;

/**
 * Kinds 0 and 4 show the same recovery-speech toast, 1 the kick-off toast and 2 the disconnected
 * toast. Kind 3 updates the compose views; any other kind does nothing.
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
            case 3: {
                // Refreshes the layout-bounds flag of every registered compose view.
                synchronized (androidx.compose.ui.platform.AndroidComposeView.d1) {
                    // Below API 30, each view's layout-bounds flag is re-read and its root is
                    // passed to m only when the flag changed. On API 30 and above every root is
                    // passed unconditionally.
                    if (android.os.Build.VERSION.SDK_INT < 30) {
                        Object[] views = androidx.compose.ui.platform.AndroidComposeView.d1.a;
                        int size = androidx.compose.ui.platform.AndroidComposeView.d1.b;
                        for (int index = 0; index < size; index++) {
                            androidx.compose.ui.platform.AndroidComposeView androidComposeView = (androidx.compose.ui.platform.AndroidComposeView) views[index];
                            boolean showLayoutBounds = androidComposeView.getShowLayoutBounds();
                            Class reflectedClass = androidx.compose.ui.platform.AndroidComposeView.a1;
                            androidComposeView.setShowLayoutBounds(i2.i0_2.o());
                            if (showLayoutBounds != androidComposeView.getShowLayoutBounds()) {
                                androidx.compose.ui.platform.AndroidComposeView.m(androidComposeView.getRoot());
                            }
                        }
                        return;
                    } else {
                        Object[] views = androidx.compose.ui.platform.AndroidComposeView.d1.a;
                        int size = androidx.compose.ui.platform.AndroidComposeView.d1.b;
                        for (int index = 0; index < size; index++) {
                            androidx.compose.ui.platform.AndroidComposeView.m(((androidx.compose.ui.platform.AndroidComposeView) views[index]).getRoot());
                        }
                        return;
                    }
                }

            }
            // Kind 4 shows the same toast as kind 0.
            case 4:
                app.ui2.ToastUtils.showToastResource(R.string.imi_room_tip_my_recovery_speech);
                return;
            default:
                return;
        }
    }
}
