/*
 * Holds a single eagerly built shared instance; the class has no other members.
 */
package app.gift2;

public final class BadgeSingleton {
    public static final BadgeSingleton INSTANCE = new BadgeSingleton();
}
