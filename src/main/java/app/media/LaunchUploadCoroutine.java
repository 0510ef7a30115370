/*
 * Starts a reload job on demand: each invoke wraps the captured file name, media list, cloud path,
 * counters and upload state in a new CachedMovieDecoder, launches it in the captured scope, then
 * returns Unit.
 */
package app.media;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

/**
 * Passes a CachedMovieDecoder built from the captured upload state to BuildersKt.launch; fileName and
 * cloudPath are fixed when this object is created.
 */
public final class LaunchUploadCoroutine implements kotlin.jvm.functions.Function0 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final String fileName;
    public final SnapshotStateList mediaList;
    public final String cloudPath;
    public final MutableIntState finishedCount;
    public final MutableIntState totalCount;
    public final MutableState uploadState;

    public LaunchUploadCoroutine(kotlinx.coroutines.CoroutineScope scope, String fileName, SnapshotStateList mediaList, String cloudPath, MutableIntState finishedCount, MutableIntState totalCount, MutableState uploadState) {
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
        // Unlike LaunchMediaCoroutine, no uploaded-key list is passed here; the trailing null
        // fills the decoder's last constructor argument.
        CachedMovieDecoder reloadMedia = new CachedMovieDecoder(
                fileName,
                mediaList,
                cloudPath,
                finishedCount,
                totalCount,
                uploadState,
                null
        );
        // The Job is not kept, so only cancelling the scope stops this work, and each further
        // invoke launches another job alongside it.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, reloadMedia);
        return kotlin.Unit.INSTANCE;
    }
}
