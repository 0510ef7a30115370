package app.media;

import androidx.compose.runtime.h1_2;
import androidx.compose.runtime.r2_2;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.List;

/**
 * Like LaunchUploadCoroutine, but the loader also gets uploadedKeys, and mediaList comes after
 * cloudPath in its argument order.
 */
public final class LaunchMediaCoroutine implements wt.a_2 {

    public final gu.y_2 scope;

    public final String fileName;

    public final List uploadedKeys;

    public final String cloudPath;

    public final SnapshotStateList mediaList;

    public final r2_2 finishedCount;

    public final r2_2 totalCount;

    public final h1_2 uploadState;

    public LaunchMediaCoroutine(
            gu.y_2 scope,
            String fileName,
            List uploadedKeys,
            String cloudPath,
            SnapshotStateList mediaList,
            r2_2 finishedCount,
            r2_2 totalCount,
            h1_2 uploadState) {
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

        // Each invoke builds a fresh MovieFileLoader; nothing is reused between calls, though all
        // share the same state objects.
        MovieFileLoader updateAnimation2 = new MovieFileLoader(
                fileName,
                uploadedKeys,
                cloudPath,
                mediaList,
                finishedCount,
                totalCount,
                uploadState,
                null);

        gu.b0_2.w(scope, null, null, updateAnimation2, 3);
        return gt.p_2.a;
    }
}
