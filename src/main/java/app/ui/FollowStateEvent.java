/*
 * Common base for the follow, shut and recover-shut state events.
 */
package app.ui;

public abstract class FollowStateEvent {
}
