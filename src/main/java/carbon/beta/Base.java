/*
 * An empty abstract class with no members; it cannot be instantiated directly.
 */
package carbon.beta;

public abstract class Base {
}
