/*
 * An interface with no members, serving only as a type.
 */
package app.ui;

public interface EmptyMarker {
}
