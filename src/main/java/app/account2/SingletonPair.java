/*
 * Provides two fixed MissionAdapter instances, FIRST and SECOND, each created once when the class
 * initialises.
 */
package app.account2;

public final class SingletonPair implements MissionAdapter {
    public static final SingletonPair FIRST;
    public static final SingletonPair SECOND;

    static {
        FIRST = new SingletonPair();
        SECOND = new SingletonPair();
    }

}
