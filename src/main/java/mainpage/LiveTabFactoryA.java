/*
 * Singleton LiveTabFactory holding no state, shared through INSTANCE.
 */
package mainpage;

public final class LiveTabFactoryA implements LiveTabFactory {
    public static final LiveTabFactoryA INSTANCE = new LiveTabFactoryA();
}
