/*
 * Enum with two constants, None and Uniform, and no fields or methods.
 */
package carbon.widget;

public enum UniformMode {
    None,
    Uniform
}
