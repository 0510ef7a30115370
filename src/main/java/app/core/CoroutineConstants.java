/*
 * Shares an all-null ResourceHelper constant and one mutable static ResourceHelper slot.
 */
package app.core;

public abstract class CoroutineConstants {

    public static final ResourceHelper EMPTY = new ResourceHelper((Object)null, (Object)null, (Object)null);
    public static ResourceHelper current;
}
