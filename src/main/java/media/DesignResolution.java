package media;

/** The engine's design resolution for a stage mode: the size its scenes are laid out in. */
public final class DesignResolution {
    public final int width;
    public final int height;

    public DesignResolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Every stage mode is laid out on the portrait 720x1280 design. */
    public static DesignResolution forMode(int mode) {
        return new DesignResolution(720, 1280);
    }
}
