/*
 * Mutable four-sided spacing, with every side starting at zero.
 */
package ui.geometry;

public final class Insets {
    public int top = 0;
    public int right = 0;
    public int bottom = 0;
    public int left = 0;
}
