/*
 * Value object carrying one boolean flag; equality and hash depend only on that flag, so any two
 * instances with the same value compare equal.
 */
package app.post.adapter;

public final class VideoAutoPlayPayload {
    public final boolean enable;

    public VideoAutoPlayPayload(boolean z) {
        this.enable = z;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof VideoAutoPlayPayload) && this.enable == ((VideoAutoPlayPayload) obj).enable;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        if (this.enable) {
            return 1231;
        }
        return 1237;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "VideoAutoPlayPayload(enable=" + this.enable + ')';
    }
}
