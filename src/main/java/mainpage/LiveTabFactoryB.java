/*
 * Singleton LiveTabFactory holding no state, shared through INSTANCE.
 */
package mainpage;

public final class LiveTabFactoryB implements LiveTabFactory {
    public static final LiveTabFactoryB INSTANCE = new LiveTabFactoryB();
}
