package png;

/**
 * The size of a PNG image in pixels, as its header gives it.
 */
public final class ImageInfo {
    public final int width;
    public final int height;

    public ImageInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
