/*
 * Mutable holder for one string; the string is null until a caller assigns text.
 */
package app.post.ui;

public final class PostTextHolder {
    public String text = null;
}
