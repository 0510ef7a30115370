/*
 * Receives incoming chat message text and notices when the connection goes up or down.
 */
package app.chat7;

public interface ChatCallback {
    void onMessage(String message);

    void onConnectionChanged(boolean connected);
}
