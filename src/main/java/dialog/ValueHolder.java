/*
 * Mutable holder for one String, null until some code sets it.
 */
package dialog;

public final class ValueHolder {
    public String value;
}
