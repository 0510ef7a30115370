/*
 * Chat callback that ignores connection changes and passes each received message string to
 * AppHelpers.x.
 */
package mainpage;

import app.chat7.ChatCallback;

public final class ChatMessageListener implements ChatCallback {
    @Override
    public final void onConnectionChanged(boolean z) {
    }

    @Override
    public final void onMessage(String message) {
        android.support.v4.media.session.AppHelpers.x(message);
    }
}
