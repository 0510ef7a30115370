package app.profile.media;

import androidx.fragment.app.FragmentActivity;
import app.chatroom.util.ChatRoomUtils;
import app.host.TraceLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Deferred action: each invoke builds a fresh next-step picker for this activity and count and
 * opens it. The picked list is handed to the callback through TraceLogger.
 */
public final class MediaDialogLauncher implements Function0 {
    public final Function1 callback;
    public final FragmentActivity fragment;
    public final boolean fullscreen;
    public final int position;

    public MediaDialogLauncher(FragmentActivity fragment, int position, boolean fullscreen, Function1 callback) {
        this.fragment = fragment;
        this.position = position;
        this.fullscreen = fullscreen;
        this.callback = callback;
    }

    @Override // functions.Function0
    public final Object invoke() {
        ChatRoomUtils.Companion.createNextStepDialog(this.fragment, this.position, this.fullscreen).forResult(new TraceLogger(this.callback));
        return Unit.INSTANCE;
    }
}
