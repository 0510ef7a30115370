/*
 * Empty abstract base class with no members; subclasses inherit no state or behavior from it.
 */
package carbon.widget;

public abstract class AbstractHolder {
}
