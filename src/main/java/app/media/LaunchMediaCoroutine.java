/*
 * Starts a loading job on demand: invoke builds a MovieFileLoader from the captured file name,
 * keys, cloud path and Compose state, then launches it in the captured scope and returns Unit.
 */
package app.media;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.List;

public final class LaunchMediaCoroutine implements kotlin.jvm.functions.Function0 {

    public final kotlinx.coroutines.CoroutineScope scope;

    public final String fileName;

    public final List uploadedKeys;

    public final String cloudPath;

    public final SnapshotStateList mediaList;

    public final MutableIntState finishedCount;

    public final MutableIntState totalCount;

    public final MutableState uploadState;

    public LaunchMediaCoroutine(
            kotlinx.coroutines.CoroutineScope scope,
            String fileName,
            List uploadedKeys,
            String cloudPath,
            SnapshotStateList mediaList,
            MutableIntState finishedCount,
            MutableIntState totalCount,
            MutableState uploadState) {
        this.scope = scope;
        this.fileName = fileName;
        this.uploadedKeys = uploadedKeys;
        this.cloudPath = cloudPath;
        this.mediaList = mediaList;
        this.finishedCount = finishedCount;
        this.totalCount = totalCount;
        this.uploadState = uploadState;
    }

    @Override
    public final Object invoke() {

        // A new loader is built on every invoke, so each call starts its own job over the same
        // state objects.
        MovieFileLoader updateAnimation2 = new MovieFileLoader(
                fileName,
                uploadedKeys,
                cloudPath,
                mediaList,
                finishedCount,
                totalCount,
                uploadState,
                null);

        // DEFAULT start schedules the job at once, and EmptyCoroutineContext adds nothing, so the
        // job runs in the scope's context; the returned Job is dropped, which leaves cancellation
        // to the scope.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, updateAnimation2);
        return kotlin.Unit.INSTANCE;
    }
}
