/*
 * Reacts to the outcome of an upload for one file. On completion it builds an upload task and a
 * media task over the same gallery list and Compose states. It passes both, with the uploaded
 * path, to GalleryViewModel.uploadMedia. On error and on each progress report it launches a
 * coroutine in the given scope to update the list entry for fileName.
 */
package app.media;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.border.MultiTaskContinuation;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.GalleryViewModel;
import app.ui2.ActivityStack;
import com.welvidor.ivp.core.cos.COSManager.OnUploadListener;

import java.util.List;

public final class ImageLoadCallback implements OnUploadListener {

    public final CoroutineScope scope;
    public final String fileName;
    public final SnapshotStateList items;
    /**
     * Also forwarded unchanged as the last argument of uploadMedia.
     */
    public final boolean sizeCheck;
    public final GalleryViewModel sink;
    public final MutableIntState scrollState;
    public final MutableIntState pageState;
    public final MutableState loadingState;
    public final List extras;

    public ImageLoadCallback(CoroutineScope scope, String fileName, SnapshotStateList items, boolean sizeCheck,
                             GalleryViewModel sink, MutableIntState scrollState, MutableIntState pageState,
                             MutableState loadingState, List extras) {
        this.scope = scope;
        this.fileName = fileName;
        this.items = items;
        this.sizeCheck = sizeCheck;
        this.sink = sink;
        this.scrollState = scrollState;
        this.pageState = pageState;
        this.loadingState = loadingState;
        this.extras = extras;
    }

    @Override
    public final void onComplete(String path) {
        // When sizeCheck is false the type passed on is 0; otherwise it comes from
        // ActivityStack.countOf(fileName).
        int mediaType = sizeCheck ? ActivityStack.countOf(fileName) : 0;
        LaunchUploadCoroutine uploadTask = new LaunchUploadCoroutine(
                scope, fileName, items, path, scrollState, pageState, loadingState);
        LaunchMediaCoroutine mediaTask = new LaunchMediaCoroutine(
                scope, fileName, extras, path, items, scrollState, pageState, loadingState);
        sink.uploadMedia(mediaType, path, uploadTask, mediaTask, sizeCheck);
    }

    @Override
    public final void onError() {
        MediaLoadCoroutine task = new MediaLoadCoroutine(
                fileName, items, scrollState, pageState, loadingState, null);
        // An empty context and default start mean the coroutine runs on the scope's own context
        // and is scheduled at once.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, task);
    }

    @Override
    public final void onProgress(int progress) {
        // Each progress callback starts a new coroutine carrying that progress value; nothing here
        // cancels earlier ones.
        MultiTaskContinuation task = new MultiTaskContinuation(fileName, items, progress, null);
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, task);
    }
}
