/*
 * Empty abstract base type in the gift package, with no members.
 */
package app.gift;

public abstract class ComponentBase {
}
