/*
 * Renders a social post as a Compose card: a header with avatar and status tags, an optional live
 * banner, text, audio and visual media, a reward strip, like and comment actions, and either a
 * short comment preview or the full comment list. Remote images are loaded through Glide inside
 * AndroidView wrappers, each guarded by a remembered LoadedKeyHolder so that a new request is
 * issued only when its key changes, not on every update pass. Video cells borrow an ExoPlayer from
 * PlayerPool by list position and hand it back when they leave composition. Playback, mute and
 * autoplay state come from the caller and from PostStateHolder, and user actions are reported
 * through PostActionListener or PostNavigator.
 */
package app.post.ui

import android.net.Uri
import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import com.welvidor.natives.ivp.common.widget.AudioView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.cache.StringTable
import coil.compose.AsyncImage
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.welvidor.ivp.core.api.model.NetworkPostComment
import com.welvidor.rongim.user.addHttpsScheme
import com.welvidor.ivp.core.api.model.NetworkRenteTro
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.chatroom.emotion.EmotionCategory
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.post.HighlightReward
import com.welvidor.natives.ivp.post.Post
import com.welvidor.natives.ivp.post.PostCircleLevel
import com.welvidor.natives.ivp.profile.media.MediaUiModel.Media
import kotlinx.coroutines.delay
import app.post.PostActionListener
import app.post.PostStateHolder
import app.media2.AppCommonUtils.Companion.isAudio
import app.media2.AppCommonUtils.Companion.isVideo
import app.playerpool.PlayerPool
import app.postcomment.PostComment
import app.ui2.TextFormatter
import app.reward.PostLazyListState
import com.welvidor.ivp.core.R as CoreR
import com.welvidor.natives.ivp.resource.R as ResR

/**
 * Defaults to false outside any provider; userAvatar reads it only as part of its Glide reload
 * key, so changing the provided value forces framed avatars to reload. Being a static local, a
 * change recomposes the whole subtree below the provider.
 */
val LocalPostFlag = staticCompositionLocalOf { false }

@Composable
fun iconOrSpacer(iconRes: Int, width: Float, height: Float) {
    // A resource id of 0 means there is no icon; drawing a spacer of the same size keeps the
    // following items in the row at the same offset whether or not the icon exists.
    if (iconRes == 0) {
        Spacer(Modifier.size(width.dp, height.dp))
    } else {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(width.dp, height.dp),
            tint = Color.Unspecified,
        )
    }
}

@Composable
fun remoteImage(
    url: String,
    modifier: Modifier,
    cornerRadius: Int = 0,
    circleCrop: Boolean = false,
    placeholder: Int = 0,
) {
    // Remembered across recompositions so the last loaded url survives; the update lambda can run
    // many times, and without this check every pass would restart the Glide request and flicker
    // the image.
    val keyHolder = remember { LoadedKeyHolder() }
    AndroidView(
        factory = { context ->
            ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        },
        modifier = modifier,
        update = { view ->
            if (keyHolder.key != url) {
                // Only the url is part of the key, so a later change to placeholder, cornerRadius
                // or circleCrop alone does not reload the image.
                keyHolder.key = url
                var request = Glide.with(view).load(url)
                if (placeholder != 0) {
                    // The same drawable serves as both the loading placeholder and the error
                    // image; a value of 0 skips both, leaving the view blank until the load
                    // finishes.
                    request = request.placeholder(placeholder).error(placeholder)
                }
                // circleCrop takes precedence over cornerRadius; cornerRadius is in pixels, so
                // callers convert dp first, and any value of 0 or below falls through to a plain
                // center crop.
                request = when {
                    circleCrop -> request.circleCrop()
                    cornerRadius > 0 -> request.transform(CenterCrop(), RoundedCorners(cornerRadius))
                    else -> request.centerCrop()
                }
                request.into(view)
            }
        },
    )
}

@Composable
fun userAvatar(
    avatarFrameId: Int,
    url: String,
    size: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Ids below 10000 have no avatar frame
    if (avatarFrameId < 10000) {
        // Framed-id threshold not met: a plain circular image with the default avatar placeholder,
        // clipped and clickable at the requested size.
        remoteImage(
            url = url,
            modifier = Modifier
                .size(size.dp)
                .clip(CircleShape)
                .clickable { onClick() },
            circleCrop = true,
            placeholder = com.welvidor.natives.ivp.sdk.R.drawable.ivp_common_default_avatar_80,
        )
        // Returning here keeps the framed path below from also composing for the same avatar.
        return
    }
    // Glide's override wants pixels, so the dp size is converted first; for example 34dp at
    // density 3.0 gives 102px, and toInt truncates fractional results.
    val sizePx = with(LocalDensity.current) { size.dp.toPx() }.toInt()
    val keyHolder = remember { LoadedKeyHolder() }
    // Captured during composition so the value can join the reload key; the update lambda cannot
    // read composition locals itself.
    val animateFrame = LocalPostFlag.current
    AndroidView(
        factory = { context ->
            ImageView(context).apply { setOnClickListener { onClick() } }
        },
        modifier = Modifier.wrapContentSize(),
        update = { view ->
            view.setOnClickListener { onClick() }
            val key = listOf(animateFrame, avatarFrameId, url, sizePx)
            if (keyHolder.key != key) {
                // The key bundles the flag, frame id, url and pixel size, so a change to any of
                // them triggers exactly one new request and identical values skip it.
                keyHolder.key = key
                // The click listener is reassigned on every update above because the factory ran
                // only once and its listener captured the first onClick lambda; reassigning keeps
                // the latest callback in use.
                Glide.with(view).load(url).override(sizePx).circleCrop().into(view)
            }
        },
    )
}

@Composable
fun clickableAvatar(avatarFrameId: Int, url: String, onClick: () -> Unit) {
    // Fixed 34dp size used for post authors in the header.
    userAvatar(avatarFrameId = avatarFrameId, url = url, size = 34, onClick = onClick)
}

@Composable
fun levelBadge(url: String) {
    // Drawn full width and 50dp tall behind the header row; Crop fills that strip regardless of
    // the image's own proportions.
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .clip(RoundedCornerShape(10.dp)),
        contentScale = ContentScale.Crop,
    )
}

@Composable
fun circleLevelIcon(level: PostCircleLevel, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // Keyed on the whole level object, so the background reloads whenever the level compares
    // unequal to the last one loaded.
    val keyHolder = remember { LoadedKeyHolder() }
    AndroidView(
        factory = { ctx -> ImageView(ctx) },
        modifier = Modifier
            .width(48.dp)
            .clickable { PostNavigator.openCircleLevel(context) },
        update = { view ->
            if (keyHolder.key != level) {
                keyHolder.key = level
                Glide.with(view).load(level.bgUrl).into(view)
            }
        },
    )
}

@Composable
fun emojiText(text: String, modifier: Modifier, clickable: Boolean = true) {
    // Recomputed only when the text changes; a match on any emotion category prefix sends the text
    // to the platform TextView branch instead of the Compose Text branch.
    val hasEmotion = remember(text) {
        EmotionCategory.entries.any { text.contains(it.prefix) }
    }
    // A clickable preview row is limited to one line with an ellipsis, while a non-clickable body
    // shows every line; for example a detail comment passes clickable = false and wraps fully.
    val maxLines = if (clickable) 1 else Int.MAX_VALUE
    if (hasEmotion) {
        AndroidView(
            factory = { context ->
                TextView(context).apply {
                    // The TextView styling repeats the 12sp size and 0xFF78849E color of the
                    // Compose branch, so both branches look the same.
                    textSize = 12f
                    setTextColor(0xFF78849E.toInt())
                    ellipsize = TextUtils.TruncateAt.END
                }
            },
            modifier = modifier,
            update = { view ->
                view.maxLines = maxLines
                view.text = text
            },
        )
    } else {
        // Plain text without any emotion prefix stays in Compose with the same color, size and
        // ellipsis rules.
        Text(
            text = text,
            modifier = modifier,
            color = Color(0xFF78849E),
            fontSize = 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
        )
    }
}

@Composable
fun postCard(
    post: Post,
    listType: PostLazyListState,
    modifier: Modifier = Modifier,
    playerManager: PlayerPool,
    muteHintShown: Boolean,
    listener: PostActionListener,
    position: Int,
    isPlaying: Boolean,
    playingAudioIndex: Int,
    comments: List<PostComment>,
    currentUserId: Int,
    onReply: (NetworkPostComment) -> Unit,
) {
    // Tapping any part of the card not claimed by an inner clickable reports onPostFavorite with
    // false; inner comment areas report true instead.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(5.dp))
            .background(Color.White)
            .clickable { listener.onPostFavorite(post, false) }
            .padding(horizontal = 18.dp, vertical = 12.dp),
    ) {
        // Sections are laid out top to bottom in a fixed order: header, live banner, text, media,
        // rewards, actions, highlight, comments.
        postHeader(
            post = post,
            listType = listType,
            listener = listener,
        )
        if (post.isLive) {
            // The banner is shown only while the post's isLive flag is set and opens the live room
            // for this post.
            liveBanner(onClick = { PostNavigator.enterLiveRoom(post) })
        }
        Spacer(Modifier.height(12.dp))
        postText(post.content)
        postMedia(
            post = post,
            playerManager = playerManager,
            muteHintShown = muteHintShown,
            position = position,
            isPlaying = isPlaying,
            playingAudioIndex = playingAudioIndex,
            listener = listener,
        )
        rewardSection(post = post, listType = listType, listener = listener)
        postActions(post = post, listener = listener)
        // The highlight strip appears only when the post carries a highlightReward.
        post.highlightReward?.let { rewardHighlight(it) }
        // Comments are shown if the server count is positive or if the caller already supplied
        // loaded comments, so a detail screen with fetched comments still shows them when
        // commentNum is 0.
        if (post.commentNum > 0 || comments.isNotEmpty()) {
            commentList(
                post = post,
                listType = listType,
                listener = listener,
                comments = comments,
                currentUserId = currentUserId,
                onReply = onReply,
            )
        }
    }
}

@Composable
fun postHeader(
    post: Post,
    listType: PostLazyListState,
    listener: PostActionListener,
    modifier: Modifier = Modifier,
) {
    // A circle level only draws its badge background when bgUrl is non-empty; a level with an
    // empty url still shows its icon next to the name but keeps the plain header colors.
    val circle = post.circleLevel
    val context = LocalContext.current
    val backgroundUrl = circle?.bgUrl
    val noCircle = backgroundUrl.isNullOrEmpty()
    val hasCircle = !noCircle
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
        // The badge is the first child of the Box, so the row below is drawn over it.
        if (!backgroundUrl.isNullOrEmpty()) {
            levelBadge(backgroundUrl)
        }
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
            if (!noCircle) {
                // With a badge present, this 6dp inset keeps the avatar off the badge's rounded
                // edge.
                Spacer(Modifier.width(6.dp))
            }
            clickableAvatar(
                avatarFrameId = post.avatarId,
                url = post.avatar,
                onClick = { PostNavigator.openProfile(context, post) },
            )
            Spacer(Modifier.width(12.dp))
            // Weight 1 lets the name column take the leftover width so the status tags stay pinned
            // to the end of the row.
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The nickname is capped at 128dp and cut to one line so the level icon beside
                    // it always stays visible; over the badge it turns white for contrast.
                    Text(
                        text = post.nickname,
                        modifier = Modifier.widthIn(max = 128.dp),
                        color = if (!noCircle) Color.White else Color.Black,
                        fontSize = 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    if (circle != null) {
                        Spacer(Modifier.width(6.dp))
                        circleLevelIcon(circle)
                    }
                }
                Spacer(Modifier.height(2.dp))
                // Publish time follows the same rule: white over the badge, grey on the plain
                // white card.
                Text(
                    text = post.publishTime,
                    color = if (!noCircle) Color.White else Color(0xFF6D7278),
                    fontSize = 9.sp,
                    maxLines = 1,
                )
            }
            // hasCircle controls the tint of the more button so it stays readable on the badge
            // background.
            postStatusTags(post = post, listType = listType, hasCircle = hasCircle, listener = listener)
        }
    }
}

@Composable
fun liveBanner(onClick: () -> Unit) {
    // Padding is applied before clip and background, so of the 28dp height the top 12dp stays
    // transparent and the gradient band is only 16dp tall.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(28.dp)
            .padding(top = 12.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(
                Brush.horizontalGradient(
                    listOf(
                        Color(0xFFF82AA6),
                        Color(0xFF900ECF),
                        Color(0xFF5804D8),
                        Color(0xFF0C89E8),
                        Color(0xFF00C9D1),
                    ),
                ),
            )
            .clickable { onClick() }
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A bare platform ImageView with no update block and no image set.
        AndroidView(
            factory = { context -> ImageView(context) },
            modifier = Modifier.wrapContentSize(),
        )
        Spacer(Modifier.width(3.dp))
        Text("主播开播中", color = Color.White, fontSize = 9.sp)
        // The weighted spacer pushes the second label and arrow to the end of the banner.
        Spacer(Modifier.weight(1f))
        Text("进入直播间", color = Color.White, fontSize = 9.sp)
        Spacer(Modifier.width(6.dp))
        Icon(
            painter = painterResource(R.drawable.ivp_common_family_flipper_arrow_right),
            contentDescription = null,
            modifier = Modifier.size(10.dp),
            tint = Color.White,
        )
    }
}

@Composable
fun postText(content: String) {
    // An empty string renders nothing, so posts without text take no extra space.
    if (content.isNotEmpty()) {
        Text(text = content, color = Color(0xFF797979), fontSize = 14.sp)
    }
}

@Composable
fun postMedia(
    post: Post,
    playerManager: PlayerPool,
    muteHintShown: Boolean,
    position: Int,
    isPlaying: Boolean,
    playingAudioIndex: Int,
    listener: PostActionListener,
) {
    val medias = post.mediaList
    // Audio entries are split out; every other media item counts as visual and decides the layout
    // below.
    val visualMedias = medias.filterTo(ArrayList()) { !it.isAudio() }
    // Only the first audio item is shown; any further audio entries are not rendered.
    val audio = medias.firstOrNull { it.isAudio() }
    Column(modifier = Modifier.padding(top = 6.dp)) {
        if (audio != null) {
            // The audio player is placed above the images or video.
            AndroidView(
                factory = { context -> AudioView(context) },
                modifier = Modifier
                    .wrapContentWidth()
                    .height(38.dp),
                update = { view ->
                    // As in the list rows: a started audio becomes the playing one, and any other
                    // row's audio is stopped.
                    view.onPlaying = { playing -> if (playing) listener.onPostTabSelected(position) }
                    if (playingAudioIndex != position) view.cancelPlayback()
                    view.bindAudio(audio.duration * 1000L, audio.accessUrl)
                },
            )
            // The 6dp gap appears only when an audio row is present.
            Spacer(Modifier.height(6.dp))
        }
        val size = visualMedias.size
        // Zero visual items render nothing, one renders a single video or image, more than one
        // renders the grid; for example one video plus one audio gives the audio row followed by
        // the video player.
        when {
            size > 1 -> {
                imageCarousel(list = visualMedias)
            }
            size == 1 -> {
                // In the single-item case the video check decides between the pooled player and a
                // plain image.
                val m = visualMedias[0]
                if (m.isVideo()) {
                    videoPlayer(
                        media = m,
                        playerManager = playerManager,
                        position = position,
                        muteHintShown = muteHintShown,
                        isPlaying = isPlaying,
                        listener = listener,
                    )
                } else {
                    aigcImage(url = m.accessUrl)
                }
            }
        }
    }
}

@Composable
fun aigcImage(url: String) {
    // The context is captured here because the clickable lambda runs outside composition.
    val context = LocalContext.current
    val density = LocalDensity.current
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .padding(top = 6.dp)
            .clip(RoundedCornerShape(10.dp))
            .clickable { PostNavigator.previewImage(context, url) },
    ) {
        // Glide needs pixel radii while the Box clips in dp; for example 10dp at density 2.75 is
        // 27.5px, truncated to 27.
        val cornerRadius = with(density) { 10.dp.toPx() }.toInt()
        remoteImage(url = url, modifier = Modifier.fillMaxSize(), cornerRadius = cornerRadius)
        // "imiaigc" in the url marks an AI-generated image
        if (url.isNotEmpty() && url.contains("imiaigc")) {
            // The label row overlays the bottom 20dp of the image with a translucent background,
            // right-aligned.
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(20.dp)
                    .background(colorResource(ResR.color.black_20))
                    .padding(horizontal = 6.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(CoreR.drawable.caution_ai),
                    contentDescription = null,
                    tint = Color.Unspecified,
                )
                Spacer(Modifier.width(4.dp))
                Text(
                    text = stringResource(CoreR.string.aigc_hint),
                    color = Color.White,
                    fontSize = 9.sp,
                )
            }
        }
    }
}

@Composable
fun videoPlayer(
    media: Media,
    playerManager: PlayerPool,
    position: Int,
    muteHintShown: Boolean,
    isPlaying: Boolean,
    listener: PostActionListener,
    modifier: Modifier = Modifier,
) {
    // Keyed on the url so a new MediaItem is built only when the media changes; the same instance
    // also serves as a key for the effect below.
    val mediaItem = remember(media.accessUrl) { MediaItem.fromUri(Uri.parse(media.accessUrl)) }
    // Holds the PlayerView created in the factory so effects can attach or detach the player; it
    // is cleared when the view is released.
    val playerView = remember { mutableStateOf<PlayerView?>(null) }
    // Holds the player borrowed from the pool for this position; null before acquiring and after
    // disposal.
    val exoPlayer = remember { mutableStateOf<ExoPlayer?>(null) }

    // Any change of pool, position or media disposes first, releasing the old position, and then
    // acquires again, so each composition holds at most one pooled player at a time.
    DisposableEffect(playerManager, position, mediaItem) {
        exoPlayer.value = playerManager.acquire(position, mediaItem)
        onDispose {
            // The view is detached from the player before the pool gets it back, so a reused
            // player is not left driving a view that belongs to another cell.
            playerView.value?.player = null
            exoPlayer.value = null
            playerManager.release(position)
        }
    }
    // Runs once both the view and the player exist, and again whenever either is replaced, so the
    // view always shows the current pooled player.
    LaunchedEffect(playerView.value, exoPlayer.value) {
        playerView.value?.player = exoPlayer.value
    }
    // Playback start goes through the pool rather than calling play directly, while pausing acts
    // on this player alone.
    LaunchedEffect(exoPlayer.value, isPlaying) {
        // Without a player yet, nothing happens; the effect re-runs once the player arrives
        // because it is keyed on it.
        val player = exoPlayer.value ?: return@LaunchedEffect
        if (isPlaying) {
            playerManager.setPlaying(player, true)
        } else {
            player.pause()
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 6.dp)
            .aspectRatio(1f)
            .clip(RoundedCornerShape(10.dp))
            .background(Color.Black),
    ) {
        AndroidView(
            factory = { context -> PlayerView(context).also { playerView.value = it } },
            modifier = Modifier.fillMaxSize(),
            onRelease = { playerView.value = null },
        )
        // The play button appears only when the cell is not playing and autoplay is off; tapping
        // it reports this position with true to the listener.
        if (!isPlaying && !PostStateHolder.isAutoPlay()) {
            Icon(
                painter = painterResource(R.drawable.media_play_ic),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(64.dp)
                    .clickable { listener.onItemStateChanged(position, true) },
                tint = Color.White,
            )
        }
        // The mute toggle and its hint sit in the bottom-end corner of the square player.
        Box(modifier = Modifier.align(Alignment.BottomEnd)) {
            Icon(
                painter = painterResource(
                    if (PostStateHolder.isMuted()) R.drawable.post_video_mute else R.drawable.post_video_volume,
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(8.dp)
                    .clickable {
                        // The shared mute flag is flipped first, so the volume line below reads
                        // the new value: muted gives volume 0, unmuted gives 1.
                        PostStateHolder.mutedState.value = !PostStateHolder.isMuted()
                        exoPlayer.value?.volume = if (PostStateHolder.isMuted()) 0f else 1f
                        // The listener is notified after every mute toggle.
                        listener.onPostEmpty()
                    },
                tint = Color.Unspecified,
            )
            // The hint shows only while the video is muted and the caller says the hint has not
            // been shown yet.
            if (!muteHintShown && PostStateHolder.isMuted()) {
                // graphicsLayer shifts the bubble left by its own width, so it sits just to the
                // left of the mute icon without changing the layout size.
                Text(
                    text = "视频已静音",
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .graphicsLayer { translationX = -size.width }
                        .paint(
                            painter = painterResource(R.drawable.bubble_post_mute_hint),
                            contentScale = ContentScale.FillBounds,
                        )
                        .padding(start = 4.dp),
                    color = Color(0xFF2A2E43),
                    fontSize = 9.sp,
                )
            }
        }
    }
}

@Composable
fun imageCarousel(list: ArrayList<Media>) {
    // The count is read once and used both for the item count and for the span rule.
    val size = list.size
    val context = LocalContext.current
    val density = LocalDensity.current
    // Six base columns so that rows can hold either two or three images
    LazyVerticalGrid(
        columns = GridCells.Fixed(6),
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 2000.dp),
        contentPadding = PaddingValues(0.dp, 6.dp, 0.dp, 0.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        userScrollEnabled = false,
    ) {
        // Two or four images take three of six columns each, giving two per row (four forms a 2x2
        // block); any other count takes two columns each, three per row, so five images give a row
        // of three and a row of two.
        items(
            count = size,
            span = { GridItemSpan(if (size == 2 || size == 4) 3 else 2) },
        ) { i ->
            val url = list[i].accessUrl
            // Each cell is square, previews its own url on tap, and uses a 6dp corner radius
            // converted to pixels for Glide.
            remoteImage(
                url = url,
                modifier = Modifier
                    .aspectRatio(1f)
                    .clickable { PostNavigator.previewImage(context, url) },
                cornerRadius = with(density) { 6.dp.toPx() }.toInt(),
            )
        }
    }
}

@Composable
fun postStatusTags(
    post: Post,
    listType: PostLazyListState,
    hasCircle: Boolean,
    listener: PostActionListener,
) {
    val view = LocalView.current
    Row(verticalAlignment = Alignment.CenterVertically) {
        // An authStatus of 0 shows only the status label, top-aligned with a 10dp offset, and
        // hides the pin and more controls.
        if (post.authStatus == 0) {
            Text(
                "审核中",
                modifier = Modifier
                    .align(Alignment.Top)
                    .padding(top = 10.dp),
                color = colorResource(R.color.imi_red),
                fontSize = 12.sp,
            )
        } else {
            // The pin marker is shown only on the user's own list.
            if (post.pin && listType == PostLazyListState.SELF) {
                Image(
                    painter = painterResource(R.drawable.post_pin_ic),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 18.dp),
                )
            }
            // The more button appears in every list type except OFFICIAL_REWARD and passes the
            // current view so the listener can anchor to it.
            if (listType != PostLazyListState.OFFICIAL_REWARD) {
                IconButton(onClick = { listener.onPostClick(view, post) }) {
                    Icon(
                        painter = painterResource(R.drawable.post_more_ic),
                        contentDescription = null,
                        tint = if (hasCircle) Color.White else Color.Unspecified,
                    )
                }
            }
        }
        // In OFFICIAL_REWARD lists the reward button appears whatever the auth status, taking the
        // place of the more button.
        if (listType == PostLazyListState.OFFICIAL_REWARD) {
            IconButton(onClick = { listener.onPostFollow(post) }) {
                Image(
                    painter = painterResource(R.drawable.post_reward_ic),
                    contentDescription = null,
                )
            }
        }
    }
}

@Composable
fun rewardHighlight(reward: HighlightReward) {
    // A 28dp pill with a 14dp corner radius, so its ends are fully rounded.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp)
            .height(28.dp)
            .clip(RoundedCornerShape(14.dp))
            .background(Color(reward.bgColor))
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        remoteImage(url = reward.avatar, modifier = Modifier.size(24.dp), circleCrop = true)
        Spacer(Modifier.width(6.dp))
        // The annotated string colors only the nickname; the gift text after it keeps the white
        // base color.
        Text(
            text = buildAnnotatedString {
                withStyle(SpanStyle(color = Color.Yellow)) {
                    // The nickname is passed to TextFormatter.ellipsize with 6 before being
                    // appended.
                    append(TextFormatter.ellipsize(6, reward.nickname))
                }
                append("打赏了：" + reward.giftName + "x" + reward.giftNum)
            },
            color = Color.White,
            fontSize = 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@Composable
fun postActions(post: Post, listener: PostActionListener) {
    // likeNum is read once and selects between the two layouts of the like button below.
    val likeNum = post.likeNum
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier.clickable { listener.onPostFavorite(post, true) },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val commentNum = post.commentNum
            // A comment count of 0 shows the label instead of the number.
            Text(
                text = if (commentNum == 0) "评论" else commentNum.toString(),
                color = Color(0xFF6D7278),
                fontSize = 12.sp,
            )
            Spacer(Modifier.width(6.dp))
            Icon(
                painter = painterResource(R.drawable.post_comment_ic),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color.Unspecified,
            )
        }
        Spacer(Modifier.width(12.dp))
        Row(
            modifier = Modifier.clickable { listener.onPostLike(post) },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The liked flag chooses the filled or outline icon; the same painter is used in both
            // layouts.
            val likeIcon = painterResource(
                if (post.liked) R.drawable.post_liked_ic else R.drawable.post_like_ic,
            )
            // With no likes the icon comes first and the label after; with likes the number comes
            // first and the icon after, so the icon moves sides.
            if (likeNum == 0) {
                Icon(
                    painter = likeIcon,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = Color.Unspecified,
                )
                Spacer(Modifier.width(6.dp))
                Text(
                    text = "赞",
                    color = Color(0xFF6D7278),
                    fontSize = 12.sp,
                )
            } else {
                Text(
                    text = likeNum.toString(),
                    color = Color(0xFF6D7278),
                    fontSize = 12.sp,
                )
                Spacer(Modifier.width(6.dp))
                Icon(
                    painter = likeIcon,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = Color.Unspecified,
                )
            }
        }
    }
}

@Composable
fun rewardSection(post: Post, listType: PostLazyListState, listener: PostActionListener) {
    val rewards = post.rewardList
    // The rotating detail list appears only on the detail screen and only when there are rewards
    // to show.
    if (listType == PostLazyListState.DETAIL && rewards.isNotEmpty()) {
        rewardList(rewardList = rewards)
    }
    // The whole strip is clickable and reports onPostFollow for this post.
    Row(
        modifier = Modifier
            .padding(top = 10.dp)
            .height(20.dp)
            .clickable { listener.onPostFollow(post) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .width(70.dp)
                .fillMaxHeight()
                .clip(RoundedCornerShape(10.dp))
                .background(Color(0xFFFDC35F)),
            contentAlignment = Alignment.CenterStart,
        ) {
            Image(
                painter = painterResource(R.drawable.post_reward_ic),
                contentDescription = null,
                modifier = Modifier
                    .size(60.dp, 15.dp)
                    .padding(start = 3.dp),
            )
        }
        // Without rewards a prompt text is shown; otherwise the avatar stack and a thank-you label
        // appear.
        if (rewards.isEmpty()) {
            Text(
                "觉得心动？赞赏一下吧！",
                modifier = Modifier.padding(start = 2.dp),
                color = Color(0xFF6D7278),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
            )
        } else {
            // Negative spacing overlaps the 20dp avatars by 9dp each, so every avatar after the
            // first adds 11dp; three avatars span 20 + 11 + 11 = 42dp.
            LazyRow(
                modifier = Modifier.padding(start = 4.dp),
                horizontalArrangement = Arrangement.spacedBy((-9).dp),
            ) {
                items(rewards) { reward ->
                    remoteImage(
                        url = addHttpsScheme(reward.avatar),
                        modifier = Modifier.size(20.dp),
                        circleCrop = true,
                    )
                }
            }
            Text(
                "赞赏了Ta！",
                modifier = Modifier.padding(start = 4.dp),
                color = Color(0xFFFB9A17),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
            )
        }
    }
}

@Composable
fun rewardList(rewardList: List<NetworkRenteTro>) {
    // Keyed on the list, so a new reward list restarts from index 0 instead of keeping an index
    // that may be out of range.
    val currentIndex = remember(rewardList) { mutableIntStateOf(0) }
    // Alpha drives both the fade and, while switching, the vertical slide.
    val fadeAlpha = remember { Animatable(1f) }
    val switching = remember { mutableStateOf(false) }
    // Cycles through the rewards one at a time
    LaunchedEffect(rewardList) {
        // With zero or one reward there is nothing to rotate, so the loop never starts; the effect
        // is cancelled and restarted when the list changes.
        if (rewardList.size <= 1) return@LaunchedEffect
        while (true) {
            delay(3000)
            switching.value = true
            // The index changes only after the fade-out completes, so the old entry never jumps to
            // the new one while visible.
            fadeAlpha.animateTo(0f)
            // The index wraps with modulo; with three rewards it goes 0, 1, 2, 0 and so on, once
            // every 3 seconds plus the two animations.
            currentIndex.intValue = (currentIndex.intValue + 1) % rewardList.size
            fadeAlpha.animateTo(1f)
            switching.value = false
        }
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp)
            .height(20.dp)
            .clipToBounds(),
    ) {
        // getOrNull keeps the row empty instead of throwing if the index is ever outside the list.
        val reward = rewardList.getOrNull(currentIndex.intValue)
        if (reward != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(20.dp)
                    .graphicsLayer {
                        alpha = fadeAlpha.value
                        // While switching, the offset is (1 - alpha) times minus the height: at
                        // alpha 0.5 on a 20dp row the content is 10dp up, at alpha 0 a full row
                        // up; as the new entry fades back in it slides down from above to 0, and
                        // clipToBounds hides the part outside.
                        translationY = if (switching.value) (1f - fadeAlpha.value) * -size.height else 0f
                    },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                remoteImage(
                    url = addHttpsScheme(reward.avatar),
                    modifier = Modifier
                        .size(20.dp)
                        .clip(CircleShape),
                    circleCrop = true,
                )
                Spacer(Modifier.width(5.dp))
                // The nickname is cut to its first 10 characters before the ellipsis rule applies.
                Text(
                    text = reward.nickname.take(10),
                    color = Color(0xFF797979),
                    fontSize = 9.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Spacer(Modifier.width(3.dp))
                // The level badge and VIP icon use a 25 by 9 size here so they fit the 20dp row.
                userLevelBadge(userId = reward.userId, richLevel = reward.richLevel, width = 25f, height = 9f)
                Spacer(Modifier.width(3.dp))
                iconOrSpacer(IvpCommonUtils.getVipIconRes(reward.vip), 25f, 9f)
                Spacer(Modifier.width(5.dp))
                Text(
                    text = reward.giftNum.toString() + " x " + reward.giftName,
                    color = Color(0xFF797979),
                    fontSize = 9.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Spacer(Modifier.width(5.dp))
                remoteImage(
                    url = android.support.v4.media.LiveRoomUtils.getGiftPngUrl(reward.giftSn),
                    modifier = Modifier.size(15.dp),
                )
            }
        }
    }
}

@Composable
fun commentList(
    post: Post,
    listType: PostLazyListState,
    listener: PostActionListener,
    comments: List<PostComment>,
    currentUserId: Int,
    onReply: (NetworkPostComment) -> Unit,
) {
    // The preview comes from the post itself, while the detail list uses the comments passed in by
    // the caller.
    val previewComments = post.commentList
    val commentCount = post.commentNum
    Column(modifier = Modifier.fillMaxWidth()) {
        HorizontalDivider(
            modifier = Modifier.padding(top = 8.dp),
            thickness = 1.dp,
            color = Color(0xFFF3F3F3),
        )
        // Non-detail lists show a short preview; the detail screen shows the header and every
        // loaded comment.
        if (listType != PostLazyListState.DETAIL) {
            Column(modifier = Modifier.padding(top = 6.dp)) {
                // At most three preview comments are shown, each as one line that opens the post
                // with true on tap.
                previewComments.take(3).forEach { c ->
                    val comment = (post.userId to c).second
                    // The reply form is used only when a reply target id is non-zero and its
                    // nickname is non-empty; otherwise just the author name and a colon are shown.
                    val replyText = if (comment.replyUserId != 0 && comment.replyNickName.isNotEmpty()) {
                        comment.nickname + "回复" + comment.replyNickName + "："
                    } else {
                        comment.nickname + "："
                    }
                    Row(
                        modifier = Modifier
                            .padding(top = 2.dp, bottom = 6.dp)
                            .clickable { listener.onPostFavorite(post, true) },
                    ) {
                        Text(
                            replyText,
                            color = Color(0xFF6D7278),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                        // Weight 1 gives the comment body the remaining width after the name
                        // prefix, and its default clickable flag keeps it to one line.
                        emojiText(text = comment.content, modifier = Modifier.weight(1f))
                    }
                }
                // The link compares the server count with the size of the whole preview list; for
                // example commentNum 10 with 3 preview comments shows the link with 10.
                if (commentCount > previewComments.size) {
                    Text(
                        text = "共计" + commentCount + "条评论>",
                        modifier = Modifier
                            .padding(top = 6.dp)
                            .clickable { listener.onPostFavorite(post, true) },
                        color = Color(0xFFF73DA2),
                        fontSize = 9.sp,
                    )
                }
            }
        } else {
            Text(
                "用户评论（" + commentCount + "）",
                modifier = Modifier.padding(top = 12.dp),
                color = Color(0xFF454F63),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
            )
            Spacer(Modifier.height(12.dp))
            // isLast is true only for the final item, which drops its bottom divider.
            comments.forEachIndexed { idx, comment ->
                commentItem(
                    comment = comment,
                    currentUserId = currentUserId,
                    isLast = idx == comments.lastIndex,
                    onReply = onReply,
                )
            }
        }
    }
}

@Composable
fun commentItem(
    comment: PostComment,
    currentUserId: Int,
    isLast: Boolean,
    onReply: (NetworkPostComment) -> Unit,
) {
    val context = LocalContext.current
    val c = comment.comment
    // The post owner may reply to comments written by others
    val isMine = comment.publisherId == currentUserId && c.userId != currentUserId.toString()
    // Comments that reply to the current user also get the reply button.
    val isReplyToMe = c.replyUserId == currentUserId
    val showReply = isMine || isReplyToMe
    // An empty prefix leaves the comment text unchanged when there is no usable reply target.
    val replyText = if (c.replyUserId != 0 && c.replyNickName.isNotEmpty()) {
        "回复" + c.replyNickName + "："
    } else {
        ""
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp),
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // Comment avatars are 30dp and ignore taps, since the click handler is empty.
            userAvatar(
                avatarFrameId = c.avatarFrameId,
                url = addHttpsScheme(c.avatar),
                size = 30,
                onClick = {},
            )
            Spacer(Modifier.width(8.dp))
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = c.nickname,
                        color = Color(0xFF6D7278),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    Spacer(Modifier.width(3.dp))
                    // Hosts, marked by isEmcee equal to 1, get the host level icon; everyone else
                    // gets the rich level badge.
                    if (c.isEmcee == 1) {
                        Icon(
                            painter = painterResource(IvpCommonUtils.getHostLevelIconRes(c.level)),
                            contentDescription = null,
                            modifier = Modifier.size(34.dp, 12.dp),
                            tint = Color.Unspecified,
                        )
                    } else {
                        // A userId that does not parse as an integer falls back to 0 for the
                        // lookup in userLevelBadge.
                        userLevelBadge(c.userId.toIntOrNull() ?: 0, c.richLevel, 34f, 12f)
                    }
                    Spacer(Modifier.width(3.dp))
                    iconOrSpacer(IvpCommonUtils.getVipIconRes(c.vip), 34f, 12f)
                }
                Spacer(Modifier.height(3.dp))
                // The body is never truncated because clickable is false, and tapping it starts a
                // reply only when isMine is true.
                emojiText(
                    text = replyText + c.content,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 46.dp)
                        .clickable(enabled = isMine) { onReply(c) },
                    clickable = false,
                )
                // The reply button appears for the post owner on other users' comments and for
                // comments that reply to the current user.
                if (showReply) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 6.dp),
                        horizontalArrangement = Arrangement.End,
                    ) {
                        Text(
                            "回复",
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .clickable { onReply(c) },
                            color = Color(0xFF454F63),
                            fontSize = 12.sp,
                        )
                    }
                }
                Spacer(Modifier.height(8.dp))
                Text(
                    text = TextFormatter.formatTime(c.showAddTime),
                    color = Color(0xFFACBCE0),
                    fontSize = 9.sp,
                )
            }
            // The more icon opens the comment menu for this comment regardless of who wrote it.
            Icon(
                painter = painterResource(R.drawable.post_more_ic),
                contentDescription = null,
                modifier = Modifier
                    .size(25.dp)
                    .clickable { PostNavigator.showCommentMenu(context, c) },
                tint = Color.Unspecified,
            )
        }
        if (!isLast) {
            // The 38dp start inset equals the 30dp avatar plus the 8dp spacer, so the divider
            // lines up with the text column.
            HorizontalDivider(
                modifier = Modifier.padding(start = 38.dp, top = 8.dp),
                thickness = 1.dp,
                color = Color(0xFFF3F3F3),
            )
        }
    }
}

@Composable
fun userLevelBadge(userId: Int, richLevel: Int, width: Float, height: Float) {
    // A string found in StringTable for this user takes precedence and is loaded as a remote
    // image; otherwise the local icon for the rich level is used.
    val str = StringTable.getStringOrNull(userId)
    if (str == null) {
        Icon(
            painter = painterResource(IvpCommonUtils.getRichLevelIconRes(richLevel)),
            contentDescription = null,
            modifier = Modifier.size(width.dp, height.dp),
            tint = Color.Unspecified,
        )
    } else {
        // Fit keeps the whole badge image visible inside the given width and height without
        // cropping.
        AsyncImage(
            model = str,
            contentDescription = null,
            modifier = Modifier.size(width.dp, height.dp),
            contentScale = ContentScale.Fit,
        )
    }
}
