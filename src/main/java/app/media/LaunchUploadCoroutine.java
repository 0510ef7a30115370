package app.media;

import androidx.compose.runtime.h1_2;
import androidx.compose.runtime.r2_2;
import androidx.compose.runtime.snapshots.SnapshotStateList;

/**
 * Passes a CachedMovieDecoder built from the captured upload state to gu.b0_2.w; fileName and
 * cloudPath are fixed when this object is created.
 */
public final class LaunchUploadCoroutine implements wt.a_2 {
    public final gu.y_2 scope;
    public final String fileName;
    public final SnapshotStateList mediaList;
    public final String cloudPath;
    public final r2_2 finishedCount;
    public final r2_2 totalCount;
    public final h1_2 uploadState;

    public LaunchUploadCoroutine(gu.y_2 scope, String fileName, SnapshotStateList mediaList, String cloudPath, r2_2 finishedCount, r2_2 totalCount, h1_2 uploadState) {
        this.scope = scope;
        this.fileName = fileName;
        this.mediaList = mediaList;
        this.cloudPath = cloudPath;
        this.finishedCount = finishedCount;
        this.totalCount = totalCount;
        this.uploadState = uploadState;
    }

    @Override
    public final Object invoke() {
        CachedMovieDecoder reloadMedia = new CachedMovieDecoder(
                fileName,
                mediaList,
                cloudPath,
                finishedCount,
                totalCount,
                uploadState,
                null
        );
        gu.b0_2.w(scope, null, null, reloadMedia, 3);
        return gt.p_2.a;
    }
}
