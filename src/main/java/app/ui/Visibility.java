/*
 * Two-state visibility value: Visible or Invisible.
 */
package app.ui;

public enum Visibility {
    Visible, Invisible
}
