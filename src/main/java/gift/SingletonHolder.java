/*
 * GiftState with no members, shared through the single INSTANCE.
 */
package gift;

public final class SingletonHolder implements GiftState {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
