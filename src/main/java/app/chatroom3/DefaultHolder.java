/*
 * Stateless singleton; INSTANCE is the only instance created here.
 */
package app.chatroom3;

public final class DefaultHolder {
    public static final DefaultHolder INSTANCE = new DefaultHolder();
}
