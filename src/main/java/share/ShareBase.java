/*
 * An empty abstract subtype of ShareEvent that adds no members.
 */
package share;

public abstract class ShareBase extends ShareEvent {
}
