/*
 * Renders a profile's media as a three-column grid of tiles and drives the upload of newly picked
 * photos and videos into it. MediaSection owns the state: it copies the view model's mediaList
 * into a local snapshot list and feeds it to MediaGrid, which pages through loadNextPage and draws
 * each entry with MediaItem or AddMediaButton. Picking files inserts UPLOADING placeholders into
 * that list. Each path then goes through requestUpload, which fetches a COS credential when none
 * is cached, and then uploadMediaFile, whose callback reports the URL to the view model or removes
 * the placeholder. A completed count and a selected count, shared by all callbacks, let
 * finishUploadIfDone decide when the batch is over and clear the remaining placeholders.
 */
package app.media

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import com.welvidor.natives.ivp.common.MediaUploadViewModel as CredentialRequester
import app.gallery.GalleryViewModel as ProfileMediaViewModel
import app.gallery.deleteMedia
import app.chatroom.util.ChatRoomUtils
import android.content.Context
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import app.util.RoomUtils
import com.welvidor.natives.ivp.profile.gallery.toGalleryUiModel
import ui.compose.AlertDialog as ConfirmDialog
import app.ui.LoadingDialog
import app.profile2.noRippleClickable
import coil.compose.AsyncImage
import com.welvidor.ivp.core.api.model.Credential
import com.welvidor.ivp.core.util.VideoHelper
import com.welvidor.ivp.core.api.model.PublishMediaType
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.profile.media.MediaUiModel.AddMedia as MediaFiles
import com.welvidor.natives.ivp.profile.media.MediaUiModel
import com.welvidor.natives.ivp.profile.media.MediaUiModel.Media
import com.welvidor.natives.ivp.profile.media.MediaUploadStatus
import com.welvidor.natives.ivp.profile.media.isImage
import com.welvidor.natives.ivp.profile.media.isVideo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import upload.BucketHolder
import upload.CosUploader
import com.welvidor.ivp.core.cos.COSManager.OnUploadListener as UploadCallback
import com.welvidor.ivp.core.api.model.PublishMediaType as UploadFileType
import com.welvidor.ivp.core.R as CoreR
import com.welvidor.natives.ivp.resource.R as ResR
import com.welvidor.natives.ivp.sdk.R as SdkR

/**
 * Square tile that fills its grid cell's width and calls onAddMediaClick on tap through
 * mediaClickable.
 */
@Composable
fun AddMediaButton(onAddMediaClick: () -> Unit) {
    Image(
        painter = painterResource(id = R.drawable.add_media),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .mediaClickable(onAddMediaClick),
        contentScale = ContentScale.Fit
    )
}

/**
 * Gap between grid cells, used both horizontally and vertically.
 */
internal val spacing = 8.dp
/**
 * Outer content padding around the whole grid.
 */
private val padding = 12.dp

/**
 * Three-column lazy grid that renders Media entries as tiles and the MediaFiles entry as the add
 * button, keyed by mediaKey so tiles keep their state when the list shifts. A long press toggles
 * edit mode only when isSelf is true, and delete badges appear only when isSelf and isEditing are
 * both true. A tap on the tile and a tap on its play icon both go to onMediaPlayClick.
 */
@Composable
internal fun MediaGrid(
    items: List<MediaUiModel>,
    isSelf: Boolean,
    modifier: Modifier,
    isEditing: Boolean,
    gridState: LazyGridState,
    onLoadMore: () -> Unit,
    appendMediaClick: () -> Unit,
    onMediaPlayClick: (Media) -> Unit,
    onDeleteClick: (Media) -> Unit,
    onEditToggle: () -> Unit,
) {
    // Index of the last laid-out cell, or 0 when nothing is visible; derivedStateOf limits
    // recomposition to changes in that index.
    val lastVisibleIndex by remember {
        derivedStateOf { gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0 }
    }
    // Item count at the last load-more request, with -1 meaning none yet. It stops repeated
    // onLoadMore calls for the same size: with 12 items and index 11 visible one call is made, and
    // if the page adds nothing the size stays 12 and no further call fires.
    var lastLoadSize by remember { mutableIntStateOf(-1) }

    // 滑动到末尾时加载更多
    LaunchedEffect(lastVisibleIndex, items.size, isSelf) {
        // Fires only for a non-empty list whose last item is on screen; the effect re-checks
        // whenever the visible index, the item count or isSelf changes.
        if (items.isNotEmpty() && lastVisibleIndex >= items.size - 1 && lastLoadSize != items.size) {
            lastLoadSize = items.size
            onLoadMore()
        }
    }

    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier.fillMaxSize(),
        state = gridState,
        contentPadding = PaddingValues(padding),
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalArrangement = Arrangement.spacedBy(spacing),
    ) {
        items(
            items = items,
            key = {
                mediaKey(it)
            },
        ) { item ->
            when (item) {
                is Media -> {
                    MediaItem(
                        media = item,
                        selectable = isSelf && isEditing,
                        onClick = {
                            onMediaPlayClick(item)
                        },
                        onLongClick = {
                            if (isSelf) {
                                onEditToggle()
                            }
                        },
                        onPlay = {
                            onMediaPlayClick(item)
                        },
                        onDelete = {
                            onDeleteClick(item)
                        },
                    )
                }

                MediaFiles -> {
                    AddMediaButton(
                        onAddMediaClick = appendMediaClick
                    )
                }
            }
        }
    }
}

/**
 * Shared click modifier for the add button, the play icon and the delete badge, delegating to
 * noRippleClickable.
 */
private fun Modifier.mediaClickable(onClick: () -> Unit): Modifier {
    return noRippleClickable(onClick)
}

/**
 * Draws one square tile. It shows a preview, a dark overlay with a status label while the item is
 * not COMPLETE, a progress bar while it is UPLOADING, a play icon for playable finished videos, an
 * AIGC hint for marked images and a delete badge in edit mode. Taps and long presses are detected
 * on the whole tile, while the play icon and the delete badge carry their own click handlers.
 */
@Composable
fun MediaItem(
    media: Media,
    selectable: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onPlay: () -> Unit,
    onDelete: () -> Unit,
) {
    val overlayVisible = media.status != MediaUploadStatus.COMPLETE
    // Only UPLOADING and REVIEWING get a label; any other non-complete status shows the dark
    // overlay with no text.
    val overlayText = when (media.status) {
        MediaUploadStatus.UPLOADING -> "上传中"
        MediaUploadStatus.REVIEWING -> "审核中"
        else -> ""
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .clip(RoundedCornerShape(10.dp))
            .pointerInput(media.id, media.srcPath) {
                detectTapGestures(
                    onLongPress = { onLongClick() },
                    onTap = { onClick() }
                )
            },
    ) {
        // The inner card is inset by 2dp so that its 1dp shadow fits inside the outer clip.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(2.dp)
                .shadow(1.dp, RoundedCornerShape(10.dp))
                .background(Color.White, RoundedCornerShape(10.dp))
                .clip(RoundedCornerShape(10.dp))
        ) {

            MediaPreviewImage(media = media)

            if (overlayVisible) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MediaOverlayColor)
                )
            }
            if (overlayText.isNotEmpty()) {
                Text(text = overlayText, modifier = Modifier.align(Alignment.Center), color = Color.White)
            }
            if (media.status == MediaUploadStatus.UPLOADING) {
                UploadMediaProgress(
                    progress = media.progress,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(6.dp)
                )
            }
            // 视频加播放图标
            if (media.enablePlay && media.isVideo() && media.status == MediaUploadStatus.COMPLETE) {
                // Shown only when enablePlay is set and the status is COMPLETE, so videos that are
                // uploading or under review get no play icon.
                Image(
                    painter = painterResource(id = R.drawable.media_play_ic),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxSize(0.2f)
                        .mediaClickable(onPlay)
                )
            }

            // 图片AIGC提示
            val isAigcImage = if (media.progress <= 0) {
                // Checked only when progress is zero or below. The URL used is accessUrl, unless
                // the item is a video with a non-empty cover.
                val imageUrl = if (!media.isVideo() || media.cover.isEmpty()) media.accessUrl else media.cover
                // A substring in the URL is the only signal used; an item with a null or empty URL
                // never shows the hint.
                media.isImage() && !imageUrl.isNullOrEmpty() && imageUrl.contains("imiaigc")
            } else {
                false
            }
            if (isAigcImage) {
                AigcHint(modifier = Modifier.align(Alignment.BottomCenter))
            }
        }

        // The delete badge sits in the outer box above the inset card and appears only for
        // finished media while selectable, so uploads in flight cannot be deleted from here.
        if (media.status == MediaUploadStatus.COMPLETE && selectable) {
            Image(
                painter = painterResource(id = R.drawable.delete_media),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(2.dp)
                    .mediaClickable(onDelete)
            )
        }
    }
}

private val progressTrackColor = Color(0xFF979797)
private val progressColor = Color(0xFF2BFF38)
/**
 * Black at 0x80 alpha, about half opacity, used to dim tiles that are not yet COMPLETE.
 */
private val MediaOverlayColor = Color(0x80000000)
private val lightGrayColor = Color(0xFF999999)

/**
 * Full-width 20dp strip with the caution icon and the AIGC hint text; the caller places it at the
 * tile's bottom.
 */
@Composable
private fun AigcHint(modifier: Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(20.dp)
            .background(colorResource(id = ResR.color.black_20))
            .padding(horizontal = 6.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = CoreR.drawable.caution_ai),
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(text = stringResource(id = CoreR.string.aigc_hint), color = Color.White, fontSize = 9.sp)
    }
}

/**
 * Chooses the preview source by upload progress. Above zero it uses the local srcPath; otherwise
 * it uses the remote accessUrl, or the cover for a video that has one. A local video is shown as a
 * frame extracted from the file rather than through AsyncImage.
 */
@Composable
private fun MediaPreviewImage(media: Media) {
    if (media.progress > 0 && media.isVideo()) {
        val path = media.srcPath
        // 上传中的视频取本地文件的画面
        val frame by produceState<ImageBitmap?>(initialValue = null, path) {
            // Keyed on path, so a new path triggers a new extraction; while the value is null (not
            // yet extracted, or extractFrame returned null), nothing is drawn.
            value = VideoHelper.extractFrame(path)?.asImageBitmap()
        }
        frame?.let { bitmap ->
            Image(
                painter = remember(bitmap) { BitmapPainter(bitmap) },
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(10.dp)),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop,
                alpha = 1f,
            )
        }
    } else {
        // Example: a video with progress 0 and a non-empty cover shows the cover, an image with
        // progress 0 shows accessUrl, and any non-video item with progress above 0 shows srcPath.
        val data = if (media.progress > 0) {
            media.srcPath
        } else if (!media.isVideo() || media.cover.isEmpty()) {
            media.accessUrl
        } else {
            media.cover
        }
        AsyncImage(
            model = data,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(10.dp)),
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * Green fill over a grey 10dp track, with the fill's width set to the clamped progress fraction.
 */
@Composable
private fun UploadMediaProgress(progress: Int, modifier: Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(10.dp)
            .clip(RoundedCornerShape(5.dp))
            .background(progressTrackColor)
    ) {
        // Clamps to 0..100 before scaling: 45 gives 0.45 of the width, 150 a full bar and -5 an
        // empty one.
        val value = (progress.coerceIn(0, 100) / 100F)
        Box(
            modifier = Modifier
                .fillMaxWidth(value)
                .fillMaxSize()
                .background(progressColor)
        )
    }
}

/**
 * Connects the view model, the credential requester and the uploader to MediaGrid. It holds all
 * per-screen state: the local item list, edit mode, the pending delete, the cached credential and
 * the batch counters. New picks and previews are both refused while a batch is uploading. Leaving
 * composition cancels every upload still listed in uploadTasks and forgets the credential.
 */
@Composable
internal fun MediaSection(
    viewModel: ProfileMediaViewModel,
    credentialRequester: CredentialRequester,
    modifier: Modifier,
    gridState: LazyGridState,
) {
    val context = LocalContext.current
    // Null when the context is not a FragmentActivity; in that case the add button does nothing,
    // because the picker needs an activity.
    val activity = context as? FragmentActivity

    val scope = rememberCoroutineScope()

    val mediaList by viewModel.mediaList.collectAsState()
    val isSelf = viewModel.isSelf

    // Local copy of mediaList that also holds upload placeholders and local deletions; every
    // upload callback edits this list.
    val items = remember { mutableStateListOf<MediaUiModel>() }

    val initialized = remember { mutableStateOf(false) }

    val uploading = remember { mutableStateOf(false) }

    var isEditing by remember { mutableStateOf(false) }

    val uploadingHint = remember { mutableStateOf("") }

    // 移除的媒体
    var removeMedia by remember { mutableStateOf<Media?>(null) }

    // Created once per composition with the uid read at that moment.
    val uploader = remember { CosUploader(context, viewModel.user.uid) }

    val credential = remember { mutableStateOf<Credential?>(null) }

    // 上传完成数
    val uploadCount = remember { mutableIntStateOf(0) }
    // 选择的上传总数
    val selectMediaAmount = remember { mutableIntStateOf(0) }

    // Paths of uploads still in flight, kept so they can be cancelled on dispose; each path is
    // removed when its upload ends, whether it succeeded or failed.
    val uploadTasks = remember { ArrayList<String>() }

    // Requests the first page once, when the section first composes.
    LaunchedEffect(Unit) {
        if (!initialized.value) {
            viewModel.loadNextPage()
            initialized.value = true
        }
    }

    // Each new mediaList replaces the whole local list, including placeholders and local removals.
    LaunchedEffect(mediaList) {
        items.clear()
        items.addAll(mediaList)
    }

    DisposableEffect(Unit) {
        onDispose {
            uploadTasks.forEach { uploader.cancel(it) }
            credential.value = null
        }
    }

    MediaGrid(
        items = items,
        isSelf = isSelf,
        modifier = modifier,
        isEditing = isEditing,
        gridState = gridState,
        onLoadMore = {
            viewModel.loadNextPage()
        },
        appendMediaClick = {
            if (activity != null && !uploading.value) {
                selectMediaFiles(activity) { paths ->
                    if (paths.isNotEmpty()) {
                        uploading.value = true
                        // Adds to the batch total that finishUploadIfDone compares against the
                        // completed count.
                        selectMediaAmount.intValue += paths.size
                        scope.launch {
                            uploadingHint.value = context.getString(CoreR.string.uploading_media)
                            paths.forEach { path ->
                                val isVideo = isVideoFile(path)
                                // Inserts before the current last entry, so [A, B, Add] gives
                                // index 2 and becomes [A, B, new, Add]. The next path then gets
                                // index 3, which keeps the pick order. An empty list gives 0.
                                val index = (items.size - 1).coerceAtLeast(0)
                                addUploadingMedia(items, index, path, isVideo)
                                uploadTasks += path
                                // index is the placeholder's position at insertion time;
                                // uploadMediaFile checks that slot again before uploading.
                                requestUpload(
                                    credentialRequester,
                                    credential,
                                    uploader,
                                    items,
                                    scope,
                                    viewModel,
                                    uploadCount,
                                    selectMediaAmount,
                                    uploading,
                                    uploadTasks,
                                    index,
                                    path,
                                    isVideo,
                                )
                            }
                            uploadingHint.value = ""
                        }
                    }
                }
            }
        },
        onMediaPlayClick = { media ->
            if (!uploading.value) {
                // Blocked while a batch is uploading.
                openMediaPreview(context, items, media)
            }
        },
        onDeleteClick = { media ->
            removeMedia = media
        },
        onEditToggle = {
            if (viewModel.isSelf) {
                isEditing = !isEditing
            }
        },
    )

    // 删除媒体对话框
    removeMedia?.let { media ->
        ConfirmDialog(
            { removeMedia = null },
            "是否确认删除",
            null,
            "删除",
            {
                // The item is removed locally before the server delete is requested, and the
                // delete callback does nothing.
                items.remove(media)
                viewModel.deleteMedia(media.id) {}
                removeMedia = null
            },
            stringResource(SdkR.string.imi_common_button_cancel),
        )
    }

    if (uploadingHint.value.isNotEmpty()) {
        LoadingDialog(uploadingHint.value, true)
    }
}

/**
 * Inserts a placeholder Media for a local file, with UPLOADING status and a type taken from
 * isVideo; later callbacks find it by its srcPath.
 */
internal fun addUploadingMedia(
    items: SnapshotStateList<MediaUiModel>,
    index: Int,
    path: String,
    isVideo: Boolean,
) {
    items.add(
        index,
        Media(
            srcPath = path,
            status = MediaUploadStatus.UPLOADING,
            type = if (isVideo) PublishMediaType.VIDEO else PublishMediaType.IMAGE,
        )
    )
}

/**
 * Position of the Media with this srcPath, or -1 if none. Callbacks search by path because indexes
 * may have shifted by the time they run.
 */
private fun SnapshotStateList<MediaUiModel>.indexOfPath(path: String): Int {
    return indexOfFirst {
        it is Media && it.srcPath == path
    }
}

/**
 * Starts the upload of one file. Both branches need the credential to carry a bucketName, since !!
 * throws on null. A failed credential fetch drops the placeholder and counts the file as finished,
 * so the batch can still end.
 */
private fun requestUpload(
    credentialRequester: CredentialRequester,
    credential: MutableState<Credential?>,
    uploader: CosUploader,
    items: SnapshotStateList<MediaUiModel>,
    scope: CoroutineScope,
    viewModel: ProfileMediaViewModel,
    uploadCount: MutableIntState,
    selectMediaAmount: MutableIntState,
    uploading: MutableState<Boolean>,
    uploadTasks: MutableList<String>,
    index: Int,
    path: String,
    isVideo: Boolean,
) {
    // When no credential is cached, one is fetched. On success it is stored in the credential
    // state and handed to the uploader before uploading, so later calls in this composition skip
    // the fetch.
    if (credential.value == null) {
        credentialRequester.fetchCosCredential(
            onError = {
                val position = items.indexOfPath(path)
                if (position != -1) {
                    items.removeAt(position)
                }
                uploadTasks.remove(path)
                uploadCount.intValue += 1
                finishUploadIfDone(uploadCount, selectMediaAmount, items, uploading)
            },
            onSuccess = { result ->
                credential.value = result
                uploader.init(result)
                uploadMediaFile(
                    items,
                    uploader,
                    scope,
                    viewModel,
                    uploadCount,
                    selectMediaAmount,
                    uploading,
                    uploadTasks,
                    index,
                    path,
                    result.bucketName!!,
                    isVideo,
                )
            }
        )
        // Returning here keeps the cached-credential path below from running while the credential
        // is still null.
        return
    }
    val bucketName = credential.value?.bucketName
    uploadMediaFile(
        items,
        uploader,
        scope,
        viewModel,
        uploadCount,
        selectMediaAmount,
        uploading,
        uploadTasks,
        index,
        path,
        bucketName!!,
        isVideo,
    )
}

/**
 * Uploads one file to the bucket and settles it in the listener. On success the URL goes to
 * viewModel.addMedia; on failure the placeholder is removed by path. In both cases the path leaves
 * uploadTasks and the completed count rises by one.
 */
private fun uploadMediaFile(
    items: SnapshotStateList<MediaUiModel>,
    uploader: CosUploader,
    scope: CoroutineScope,
    viewModel: ProfileMediaViewModel,
    uploadCount: MutableIntState,
    selectMediaAmount: MutableIntState,
    uploading: MutableState<Boolean>,
    uploadTasks: MutableList<String>,
    index: Int,
    path: String,
    bucketName: String,
    isVideo: Boolean,
) {
    // If the remembered slot no longer holds a Media, for example after a new mediaList replaced
    // the list with fewer entries, the file is counted as finished without being uploaded.
    if (items.getOrNull(index) !is Media) {
        uploadTasks.remove(path)
        uploadCount.intValue += 1
        finishUploadIfDone(uploadCount, selectMediaAmount, items, uploading)
        return
    }
    uploader.upload(
        path,
        BucketHolder(bucketName),
        if (isVideo) UploadFileType.VIDEO else UploadFileType.IMAGE,
        uploadListener { url ->
            scope.launch {
                // The result is handled inside scope.launch, so the list and the counters are
                // edited in the composition's coroutine scope rather than directly in the
                // uploader's callback.
                if (url == null) {
                    val position = items.indexOfPath(path)
                    if (position != -1) {
                        items.removeAt(position)
                    }
                } else {
                    viewModel.addMedia(url, isVideo)
                }
                uploadTasks.remove(path)
                uploadCount.intValue += 1
                finishUploadIfDone(uploadCount, selectMediaAmount, items, uploading)
            }
        }
    )
}

/**
 * Ends a batch once every picked file has reported, whether it succeeded or failed. Example: 3
 * files are picked and one fails, so its placeholder is removed at once. After the third report
 * the count reaches 3, the two remaining UPLOADING placeholders are removed, and both counters
 * return to 0 so the next batch starts fresh.
 */
private fun finishUploadIfDone(
    uploadCount: MutableIntState,
    selectMediaAmount: MutableIntState,
    items: SnapshotStateList<MediaUiModel>,
    uploading: MutableState<Boolean>,
) {
    if (uploadCount.intValue == selectMediaAmount.intValue) {
        items.removeAll { it is Media && it.status == MediaUploadStatus.UPLOADING }
        uploading.value = false
        selectMediaAmount.intValue = 0
        uploadCount.intValue = 0
    }
}

/**
 * Builds the lazy grid key. Entries with a srcPath are keyed by it, entries with an empty srcPath
 * by id, and the add entry by a fixed string; a path /a.jpg gives media-/a.jpg. Keys must be
 * unique within one list.
 */
fun mediaKey(item: MediaUiModel): String {
    return when (item) {
        is Media -> {
            if (item.srcPath.isNotEmpty()) {
                "media-" + item.srcPath
            } else {
                "media-" + item.id
            }
        }

        MediaFiles -> "add_media"
    }
}

/** The uploader's listener for [onDone], which gets the uploaded file's url, or null when the upload failed. */
private fun uploadListener(onDone: (String?) -> Unit) = object : UploadCallback {
    // Progress reports are ignored, so this listener never updates a placeholder's progress.
    override fun onProgress(percent: Int) {}
    override fun onComplete(url: String) = onDone(url)
    override fun onError() = onDone(null)
}

/** Lets the user pick up to 9 images or a video; [onPicked] gets their local paths. */
private fun selectMediaFiles(activity: FragmentActivity, onPicked: (List<String>) -> Unit) {
    // Each picked LocalMedia is reduced to its realPath, in the order the picker returns them.
    ChatRoomUtils.showMediaSelectBottomSheet(activity, 9, false) { medias: ArrayList<LocalMedia> ->
        onPicked(medias.map { it.realPath })
    }
}

/**
 * Decides from the path alone; the result sets both the placeholder's type and the upload file
 * type.
 */
private fun isVideoFile(path: String): Boolean = PictureMimeType.isUrlHasVideo(path)

/** Opens the gallery pager on [media] over the finished uploads in [items]. */
private fun openMediaPreview(context: Context, items: List<MediaUiModel>, media: Media) {
    // Only COMPLETE Media are passed to the pager. The tapped item is found by comparing its
    // accessUrl with each gallery model's url, and a tap on an item not found there opens nothing.
    val list = items.filterIsInstance<Media>().filter { it.status == MediaUploadStatus.COMPLETE }.map { it.toGalleryUiModel() }
    val position = list.indexOfFirst { it.url == media.accessUrl }
    if (position < 0) return
    RoomUtils.openGallery(context, position, ArrayList(list))
}
