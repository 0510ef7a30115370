package listener;

/**
 * Kind 2: the main-thread poster that BackgroundTask and ThreadUtils.cancel take before they hand
 * a task's outcome to ThreadUtils.runOnMainThread. One instance is shared (ThreadUtils.mainPoster).
 */
public final class ContextAvailableListener {
    public final int kind;

    public ContextAvailableListener(int kind) {
        this.kind = kind;
    }
}
