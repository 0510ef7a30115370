/*
 * Empty abstract base that the family action value classes extend, giving them one common type.
 */
package app.family;

public abstract class FamilyAction {
}
