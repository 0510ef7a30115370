/*
 * Declares an empty abstract base class that has no fields or methods.
 */
package app.account2;

public abstract class AccountBase {
}
