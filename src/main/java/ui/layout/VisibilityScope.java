/*
 * Four visibility scopes with no fields or methods; ordinals run 0 to 3.
 */
package ui.layout;

public enum VisibilityScope {
    CURRENT_ACTIVITY,
    FOREGROUND,
    BACKGROUND,
    ALL_TIME
}
