package app.solsatix;

/**
 * Single shared instance, so identity comparison is enough.
 */
public final class NoLimitOption extends FireBoxItem {
    public static final NoLimitOption INSTANCE = new NoLimitOption();
}
