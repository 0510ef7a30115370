/*
 * Handles the add-media action. While an upload is in progress it only shows a toast. Otherwise it
 * opens the media selection bottom sheet on the fragment and hands a MediaSelectionHandler the
 * captured scope, counters, lists, config, credential state, uploader, view model and context.
 */
package app.media;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.fragment.app.Fragment;
import app.chatroom.util.ChatRoomUtils;
import app.config.AppConfig;
import app.gallery.GalleryViewModel;
import app.ui2.ToastUtils;
import upload.CosUploader;

import java.util.List;

import android.content.Context;

public final class UploadToastLambda implements kotlin.jvm.functions.Function0 {
    public final Fragment activity;
    public final MutableState uploading;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MutableIntState finishedCount;
    public final SnapshotStateList mediaList;
    /**
     * Apart from activity and uploading, every field is only forwarded to MediaSelectionHandler.
     */
    public final AppConfig appConfig;
    public final MutableState credentialState;
    public final CosUploader uploader;
    public final GalleryViewModel galleryViewModel;
    public final MutableIntState totalCount;
    public final List uploadedKeys;
    public final Context context;
    public final MutableState resultState;

    public UploadToastLambda(Fragment activity, MutableState uploading, kotlinx.coroutines.CoroutineScope scope, MutableIntState finishedCount, SnapshotStateList mediaList, AppConfig appConfig, MutableState credentialState, CosUploader uploader, GalleryViewModel galleryViewModel, MutableIntState totalCount, List uploadedKeys, Context context, MutableState resultState) {
        this.activity = activity;
        this.uploading = uploading;
        this.scope = scope;
        this.finishedCount = finishedCount;
        this.mediaList = mediaList;
        this.appConfig = appConfig;
        this.credentialState = credentialState;
        this.uploader = uploader;
        this.galleryViewModel = galleryViewModel;
        this.totalCount = totalCount;
        this.uploadedKeys = uploadedKeys;
        this.context = context;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke() {
        MutableState uploadingState = this.uploading;
        // uploading must hold a non-null Boolean, because a null value throws on unboxing.
        // Checking it first means the selection sheet never opens while it is true.
        if ((Boolean) uploadingState.getValue()) {
            ToastUtils.showToastText("作品上传中");
        } else {
            Fragment fragmentActivity = this.activity;
            // With no fragment, nothing is shown and the tap has no effect.
            if (fragmentActivity != null) {
                // The sheet receives 9 and false as passed, and the handler receives every
                // captured value except the fragment, in its own order with the uploading state
                // third.
                ChatRoomUtils.showMediaSelectBottomSheet(fragmentActivity, 9, false, new MediaSelectionHandler(
                        scope,
                        finishedCount,
                        uploadingState,
                        mediaList,
                        appConfig,
                        credentialState,
                        uploader,
                        galleryViewModel,
                        totalCount,
                        uploadedKeys,
                        context,
                        resultState
                ));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
