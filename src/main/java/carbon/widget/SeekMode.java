/*
 * Enum with two constants, Continuous and Discrete, and no fields or methods.
 */
package carbon.widget;

public enum SeekMode {
    Continuous,
    Discrete
}
