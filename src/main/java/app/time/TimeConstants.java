package app.time;

public abstract class TimeConstants {
    /**
     * ZERO_FLAG is a compile-time constant, so reading it does not initialize this class or
     * capture startNanos.
     */
    public static final int ZERO_FLAG = 0;

    // Captured when the class is first initialized.
    public static final long startNanos = System.nanoTime();
}
