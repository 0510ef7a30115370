/*
 * Final class with one eagerly created shared instance, INSTANCE.
 */
package app.settings2;

public final class Sentinel {

    public static final Sentinel INSTANCE = new Sentinel();
}
