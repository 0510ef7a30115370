/*
 * Base for items ranked by the int that getPriority returns.
 */
package app.chat.message;

public abstract class PrioritizedItem {
    public abstract int getPriority();
}
