/*
 * A marker event with no fields. It overrides only toString, so instances compare by identity.
 */
package app.post;

public final class PublishPostSuccessEvent {

    @Override
    public String toString() {
        return "PublishPostSuccessEvent";
    }
}
