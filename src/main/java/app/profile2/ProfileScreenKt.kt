/*
 * Builds a Compose profile screen with a square cover photo, a name and count block, a tab row
 * over a horizontal pager of tab pages, a top bar, and floating action buttons. ProfileScreen
 * collects profile info, tabs and photos from its view model and passes them down to the smaller
 * composables below. A single headerOffset float is shared between the nested-scroll connection
 * and a custom layout, so scrolling the pages first shifts and shrinks the header. The collapsed
 * state derived from that offset drives the top bar look, the status-bar icon color and the status
 * mask. Tab selection and pager position are kept in step in both directions.
 */
package app.profile2

import android.app.Activity
import android.widget.ImageView
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowCompat

import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.bean.ProfileInfo
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.common.util.UserLevelUtils
import com.welvidor.natives.ivp.resource.R as ResourceR
import com.welvidor.rongim.R as ImR

import app.playerpool.PlayerPool as ContributionViewModel
import app.gallery.GalleryViewModel
import app.mapper.ArgsDispatcher
import config.ConfigViewModel as GiftWallViewModel
import coil.compose.AsyncImage as NetworkImage
import app.cache.StringTable
import app.report.ReportViewModel as MomentViewModel
import app.post.ui.RecommendedEmceeViewModel as PostScreenViewModel
import profile.ProfilePhoto
import profile.ProfileViewModel as ProfileScreenViewModel
import profile.ProfileTab
import androidx.core.content.ContextCompat
import app.ui2.CommonUtils as StringUtil

import kotlin.math.roundToInt
import kotlinx.coroutines.launch

val LiveColor: Color = Color(0xFFF83B8C)
val LiveBadgeBorderColor: Color = Color(0xFFFF93DE)
val PublishButtonColor: Color = Color(0xFFB329DE)
val NicknameColor: Color = Color(0xFF5A5A5A)
val IdTextColor: Color = Color(0xFF6D6D6D)
val CountTextColor: Color = Color(0xFF757575)
val IndicatorColor: Color = Color(0xFFD347EB)
val SecondaryGrayColor: Color = Color(0xFFB4B4B4)
val SelectedPhotoBorderColor: Color = Color(0xFFF83B8C)
/**
 * Added to the status bar inset in ProfileScreen to get the height the header collapses up to.
 */
val TopBarHeight = 56.dp
val TabRowHeight = 36.dp
val HeaderMaskHeight = 80.dp
val IndicatorWidth = 12.dp
val IndicatorHeight = 4.dp
val SmallSpacing = 6.dp
/**
 * Used both as the drawn height of the status mask image and as the distance from full collapse at
 * which that mask disappears.
 */
val StatusMaskHeight = HeaderMaskHeight
val PhotoThumbnailSize = 50.dp
val IndicatorThickness = IndicatorHeight

/**
 * Hosts an Android view inside Compose for the live badge.
 */
@Composable
fun LiveStatusAnimation() {
    // The factory runs when the view is created, and the cast throws a ClassCastException if the
    // produced view is not an ImageView.
    AndroidView(factory = { context -> ArgsDispatcher(13)(context) as ImageView })
}

@Composable
fun ProfileInfoSection(info: ProfileInfo, onFansClick: () -> Unit, onFollowingClick: () -> Unit) {
    // White block under the cover photo holding the name row, the ID row and the following and
    // fans counts.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RectangleShape)
            .padding(horizontal = 12.dp, vertical = 14.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Nickname is passed through StringUtil.truncate with a limit of 12 and is also held
            // to a single line.
            Text(
                text = StringUtil.truncate(12, info.nickname),
                color = NicknameColor,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
            )
            // The VIP icon appears only for a positive level, so 0 or a negative value shows
            // nothing.
            if (info.vipLevel > 0) {
                LevelIcon(UserLevelUtils.getVipLevelIcon(info.vipLevel), Modifier.padding(start = 4.dp))
            }
            // Host and rich-level icons exclude each other, so hosts show their host level and
            // everyone else gets RichLevelIcon.
            if (info.isHost) {
                LevelIcon(IvpCommonUtils.getHostLevelIconRes(info.hostLevel), Modifier.padding(start = 4.dp))
            } else {
                RichLevelIcon(info.userId, info.richLevel, Modifier.padding(start = 4.dp))
            }
        }
        ProfileIdRow(info, Modifier.padding(top = 2.dp))
        Row(modifier = Modifier.padding(top = 8.dp), verticalAlignment = Alignment.Top) {
            // Each count is a separate tap target, and the second one is pushed 18dp right so the
            // two don't run together.
            CountText(info.focusNum, Modifier.noRippleClickable(onFollowingClick), "\u5173\u6ce8  ")
            CountText(
                info.fansNum,
                Modifier.padding(start = 18.dp).noRippleClickable(onFansClick),
                "\u7c89\u4e1d  ",
            )
        }
    }
}

@Composable
fun CountText(count: Int, modifier: Modifier, label: String) {
    // Label and number share one Text but use different sizes, so the label reads at 12sp and the
    // number right after it at 18sp.
    val text = buildAnnotatedString {
        withStyle(SpanStyle(fontSize = 12.sp)) {
            append(label)
        }
        withStyle(SpanStyle(fontSize = 18.sp)) {
            append(count.toString())
        }
    }
    Text(text = text, modifier = modifier, color = CountTextColor)
}

@Composable
fun LevelIcon(resId: Int, modifier: Modifier) {
    val context = LocalContext.current
    // Dp sizes depend on density, so density is a key of the remember below together with context
    // and resId.
    val density = LocalDensity.current
    // Sizes the icon by the drawable's intrinsic size when it has one
    val intrinsicSize = remember(context, resId, density) {
        // getDrawable may return null, and drawables with no intrinsic size report non-positive
        // dimensions, so both cases fall through to null. For example, 96×48 px at density 3
        // becomes 32×16 dp.
        ContextCompat.getDrawable(context, resId)
            ?.takeIf { it.intrinsicWidth > 0 && it.intrinsicHeight > 0 }
            ?.let { drawable ->
                with(density) {
                    DpSize(drawable.intrinsicWidth.toDp(), drawable.intrinsicHeight.toDp())
                }
            }
    }
    val painter = painterResource(resId)
    Image(
        painter = painter,
        contentDescription = null,
        modifier = if (intrinsicSize != null) {
            // Only a known intrinsic size is applied; otherwise the caller's modifier is used
            // unchanged.
            modifier.size(intrinsicSize.width, intrinsicSize.height)
        } else {
            modifier
        },
    )
}

@Composable
fun LiveBadge(onClick: () -> Unit, modifier: Modifier) {
    // A 24dp-high pill whose 12dp corner radius is half its height, so both ends are fully round;
    // the border uses the same shape to match.
    Row(
        modifier = modifier
            .height(24.dp)
            .background(LiveColor, RoundedCornerShape(12.dp))
            .border(2.dp, LiveBadgeBorderColor, RoundedCornerShape(12.dp))
            .noRippleClickable(onClick)
            .padding(horizontal = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        LiveStatusAnimation()
        Text(
            text = "\u76f4\u64ad\u4e2d",
            modifier = Modifier.padding(start = 2.dp),
            color = Color.White,
            fontSize = 12.sp,
        )
    }
}

@Composable
fun ProfileActionButtons(
    hasFocus: Boolean,
    isLive: Boolean,
    showChatOrFollow: Boolean,
    showEnterRoom: Boolean,
    publishPostParam: String?,
    modifier: Modifier,
    onChatOrFollowClick: () -> Unit,
    onEnterRoomClick: () -> Unit,
    onPublishPost: (String) -> Unit,
) {
    // Buttons stack right-aligned, and each one after the first gets 12dp top padding.
    Column(modifier = modifier, horizontalAlignment = Alignment.End) {
        if (showChatOrFollow) {
            // The drawable follows hasFocus, so the same spot shows the chat entry when following
            // and the follow button otherwise; the caller decides which callback a tap runs.
            Image(
                painter = painterResource(if (hasFocus) R.drawable.profile_chat_entry else R.drawable.profile_follow),
                contentDescription = null,
                modifier = Modifier.noRippleClickable(onChatOrFollowClick),
            )
        }
        if (showEnterRoom) {
            RoundActionButton(
                color = LiveColor,
                text = stringResource(R.string.profile_enter_room),
                onClick = onEnterRoomClick,
                modifier = Modifier.padding(top = 12.dp),
            ) {
                Image(
                    painter = painterResource(
                        if (isLive) R.drawable.profile_enter_room_live else R.drawable.profile_enter_room_icon
                    ),
                    contentDescription = null,
                )
            }
        }
        // A null param hides the publish button, and a non-null one is handed back unchanged to
        // onPublishPost on tap.
        if (publishPostParam != null) {
            RoundActionButton(
                color = PublishButtonColor,
                text = "\u53d1\u5e03\u52a8\u6001",
                onClick = { onPublishPost(publishPostParam) },
                modifier = Modifier.padding(top = 12.dp),
            ) {
                Image(painter = painterResource(R.drawable.profile_publish_post), contentDescription = null)
            }
        }
    }
}

@Composable
fun ProfileHeader(
    info: ProfileInfo,
    photos: List<ProfilePhoto>,
    selectedPhotoIndex: Int,
    modifier: Modifier,
    onPhotoSelected: (Int) -> Unit,
    onLiveClick: () -> Unit,
    onFansClick: () -> Unit,
    onFollowingClick: () -> Unit,
) {
    // The selected photo's url is the cover, with a fallback to the avatar when the index is out
    // of range, for example index 0 with an empty photo list.
    val coverUrl = photos.getOrNull(selectedPhotoIndex)?.url ?: info.avatar
    Column(modifier = modifier.fillMaxWidth()) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // aspectRatio(1f) makes the cover a square as wide as the screen, cropped to fill.
            NetworkImage(
                model = coverUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().aspectRatio(1f),
                contentScale = ContentScale.Crop,
            )
            // Badge and thumbnail strip overlay the bottom-left corner of the cover.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(horizontal = 8.dp, vertical = 8.dp),
            ) {
                if (info.isLive) {
                    LiveBadge(onLiveClick, Modifier.padding(bottom = 6.dp))
                }
                LazyRow(modifier = Modifier.fillMaxWidth()) {
                    // Only the thumbnail whose index equals selectedPhotoIndex gets the selected
                    // border; taps report the index, not the photo.
                    itemsIndexed(photos) { index, photo ->
                        PhotoThumbnail(
                            photo = photo,
                            selected = index == selectedPhotoIndex,
                            modifier = Modifier,
                            onClick = { onPhotoSelected(index) },
                        )
                    }
                }
            }
        }
        ProfileInfoSection(info, onFansClick, onFollowingClick)
    }
}

@Composable
fun PhotoThumbnail(photo: ProfilePhoto, selected: Boolean, modifier: Modifier, onClick: () -> Unit) {
    // Thumbnails are 50dp squares clipped to 10dp corners, and taps are detected with pointerInput
    // rather than clickable.
    Box(
        modifier = modifier
            .size(PhotoThumbnailSize)
            .clip(RoundedCornerShape(10.dp))
            .pointerInput(photo.url, photo.addable) {
                detectTapGestures(onTap = { onClick() })
            },
    ) {
        // Addable entries show the local add image; otherwise a network thumbnail is drawn only
        // when its string is non-empty, and an empty one leaves the tile blank.
        if (photo.addable) {
            Image(
                painter = painterResource(R.drawable.profile_add_photo),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
            )
        } else if (photo.thumbnail.isNotEmpty()) {
            NetworkImage(
                model = photo.thumbnail,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }
        // The border overlay is drawn after the image, so it sits on top of it with the same 10dp
        // shape.
        if (selected) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .border(2.dp, SelectedPhotoBorderColor, RoundedCornerShape(10.dp)),
            )
        }
    }
}

@Composable
fun ProfileScreen(
    modifier: Modifier = Modifier,
    profileScreenViewModel: ProfileScreenViewModel,
    galleryViewModel: GalleryViewModel,
    momentViewModel: MomentViewModel,
    giftWallViewModel: GiftWallViewModel,
    postScreenViewModel: PostScreenViewModel,
    contributionViewModel: ContributionViewModel,
    isSelf: Boolean,
    publishPostParam: String?,
    chatDisabled: Boolean,
    showGalleryTab: Boolean,
    onBack: () -> Unit,
    onMoreClick: () -> Unit,
    onEnterRoom: (ProfileInfo) -> Unit,
    onFollow: () -> Unit,
    onChat: () -> Unit,
    onPublishPost: (String) -> Unit,
    onAddPhoto: () -> Unit,
    onFansClick: (ProfileInfo) -> Unit,
    onFollowingClick: (ProfileInfo) -> Unit,
    onPageItemClick: (Any) -> Unit,
    onPageItemAction: (Any, Any) -> Unit,
    onPageUserClick: (Any) -> Unit,
    onPageAction: () -> Unit,
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    // profileInfo is a delegated state, so it can't be smart-cast, and the !! uses below follow
    // explicit null checks.
    val profileInfo by profileScreenViewModel.profileInfo.collectAsState()
    // The enter-room button is for hosts: loadProfile keeps the host flag in following.
    val enterRoomVisible by profileScreenViewModel.following.collectAsState()
    val tabsState by profileScreenViewModel.tabs.collectAsState()
    // Gallery is appended only when asked for, when the view-model tabs are non-empty and when
    // Gallery isn't already there. For example, [A, B] becomes [A, B, Gallery], and an empty list
    // stays empty.
    val tabs = if (showGalleryTab && tabsState.isNotEmpty()) {
        if (!tabsState.contains(ProfileTab.Gallery)) {
            tabsState + ProfileTab.Gallery
        } else {
            tabsState
        }
    } else {
        tabsState
    }
    // The page count lambda reads the current tabs, so the pager follows changes in the list.
    val pagerState = rememberPagerState(pageCount = { tabs.size })
    val coroutineScope = rememberCoroutineScope()
    // The highlighted tab index is kept apart from pagerState so it can jump straight to a tapped
    // tab while the pager is still animating.
    var selectedTabIndex by remember { mutableIntStateOf(0) }
    var isTabClickScrolling by remember { mutableStateOf(false) }
    // While a tab-click animation runs, intermediate pages are ignored; otherwise the highlight
    // would flicker through every page passed on the way.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            if (!isTabClickScrolling) {
                selectedTabIndex = page
            }
        }
    }
    // One list, grid and staggered-grid state is created here and given to both the pages and the
    // scroll connection, so both work with the same scroll positions.
    val listState = rememberLazyListState()
    val gridState = rememberLazyGridState()
    val staggeredGridState = rememberLazyStaggeredGridState()
    val photos by profileScreenViewModel.avatarPhotos.collectAsState()
    // Keyed on profileInfo, so the selected photo returns to 0 each time a new profile object
    // arrives.
    var selectedPhotoIndex by remember(profileInfo) { mutableIntStateOf(0) }
    // headerHeight is the measured header height in px, reported by onSizeChanged, and stays 0
    // until the header has been laid out.
    var headerHeight by remember { mutableFloatStateOf(0f) }
    // headerOffset holds how far up the header is shifted, in px. It is 0 when fully shown and
    // negative when scrolled up, and the connection and the header layout share it.
    val headerOffset = remember { mutableFloatStateOf(0f) }
    // The collapse stop is the status bar inset plus the 56dp top bar, in px. For example, 24dp +
    // 56dp = 80dp, which is 240px at density 3.
    val topBarHeightPx = with(density) {
        (WindowInsets.statusBars.getTop(this).toDp() + TopBarHeight).toPx()
    }
    // With a 1200px header and a 240px stop, maxOffset is 960 and minOffset is -960. A header
    // shorter than the stop gives 0 for both.
    val maxOffset = (headerHeight - topBarHeightPx).coerceAtLeast(0f)
    val minOffset = -maxOffset
    // The top bar turns opaque once the header is scrolled up to it
    val collapsed = maxOffset > 0f && headerOffset.floatValue <= minOffset
    // Shown until the header comes within StatusMaskHeight of full collapse. In the example above,
    // 80dp is 240px, so the mask shows while the offset is above -720.
    val showStatusMask =
        headerHeight > 0f && headerOffset.floatValue > with(density) { StatusMaskHeight.toPx() } + minOffset
    // 300dp is 900px at density 3; this value is only passed to ProfileNestedScrollConnection.
    val collapseThresholdPx = with(density) { 300.dp.toPx() }
    LaunchedEffect(collapsed) {
        // Only an Activity context gives access to a window; any other context skips the change.
        val window = (context as? Activity)?.window ?: return@LaunchedEffect
        // Light status-bar appearance means dark icons, which suits the white collapsed top bar,
        // and it is turned off again on the transparent expanded header.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = collapsed
    }
    // The connection is rebuilt when a key changes, such as minOffset after the header is measured
    // or a change in tabs.
    val nestedScrollConnection = remember(
        minOffset, collapseThresholdPx, tabs, pagerState, listState, gridState, staggeredGridState,
    ) {
        ProfileNestedScrollConnection(
            tabs, pagerState, listState, gridState, staggeredGridState, headerOffset, minOffset, collapseThresholdPx,
        )
    }
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White, RectangleShape)
            .navigationBarsPadding(),
    ) {
        // nestedScroll on the outer column lets the connection see scrolls from the pager pages
        // before and after they consume them.
        Column(modifier = Modifier.fillMaxSize().nestedScroll(nestedScrollConnection)) {
            // Because the offset is read inside the layout block through this lambda, a change in
            // it triggers a new layout pass.
            val offsetProvider = { headerOffset.floatValue }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clipToBounds()
                    // Shifts the header up by the collapsed amount and shrinks its height accordingly
                    .layout { measurable, constraints ->
                        val placeable = measurable.measure(constraints)
                        // The child is measured at full height but placed shifted up by the
                        // offset, and the reported height shrinks by the same amount. For example,
                        // 1200 with -300 is placed at y = -300 with height 900, and clipToBounds
                        // hides the top 300px.
                        val offset = offsetProvider().roundToInt()
                        layout(placeable.width, (placeable.height + offset).coerceAtLeast(0)) {
                            placeable.placeRelative(0, offset)
                        }
                    },
            ) {
                // The header is left out until profile info arrives, so headerHeight stays 0 and
                // the status mask stays hidden.
                if (profileInfo != null) {
                    ProfileHeader(
                        info = profileInfo!!,
                        photos = photos,
                        selectedPhotoIndex = selectedPhotoIndex,
                        modifier = Modifier.onSizeChanged { headerHeight = it.height.toFloat() },
                        onPhotoSelected = { index ->
                            if (photos.getOrNull(index)?.addable == true) {
                                onAddPhoto()
                            } else {
                                selectedPhotoIndex = index
                            }
                        },
                        onLiveClick = { profileInfo?.let(onEnterRoom) },
                        onFansClick = { profileInfo?.let(onFansClick) },
                        onFollowingClick = { profileInfo?.let(onFollowingClick) },
                    )
                }
            }
            // The tab row is omitted when there are no tabs, and that also keeps ProfileTabRow
            // from getting an empty list.
            if (tabs.isNotEmpty()) {
                ProfileTabRow(
                    tabs = tabs,
                    selectedIndex = selectedTabIndex.coerceIn(0, tabs.lastIndex),
                    onTabClick = { index ->
                        selectedTabIndex = index
                        coroutineScope.launch {
                            // The flag is set inside the coroutine and cleared in finally, so it
                            // is reset even if the animation is cancelled by another tap or by
                            // leaving composition.
                            isTabClickScrolling = true
                            try {
                                pagerState.animateScrollToPage(index)
                            } finally {
                                isTabClickScrolling = false
                            }
                        }
                    },
                )
            }
            // The pager takes the remaining height under the header and tabs.
            // beyondViewportPageCount = 1 keeps the neighbouring page composed on each side.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth().weight(1f),
                beyondViewportPageCount = 1,
                pageNestedScrollConnection = PagerDefaults.pageNestedScrollConnection(pagerState, Orientation.Horizontal),
            ) { page ->
                ProfileTabPage(
                    tab = tabs[page],
                    pagerState = pagerState,
                    profileScreenViewModel = profileScreenViewModel,
                    galleryViewModel = galleryViewModel,
                    listState = listState,
                    postScreenViewModel = postScreenViewModel,
                    contributionViewModel = contributionViewModel,
                    gridState = gridState,
                    onPageItemClick = onPageItemClick,
                    onPageItemAction = onPageItemAction,
                    onPageUserClick = onPageUserClick,
                    onPageAction = onPageAction,
                    momentViewModel = momentViewModel,
                    giftWallViewModel = giftWallViewModel,
                    staggeredGridState = staggeredGridState,
                )
            }
        }
        // Drawn after the content column so it sits over the top edge of the scrolling header.
        if (showStatusMask) {
            Image(
                painter = painterResource(R.drawable.profile_status_mask),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .fillMaxWidth()
                    .height(StatusMaskHeight),
                contentScale = ContentScale.FillBounds,
            )
        }
        // Drawn last over the content so it stays fixed while the header scrolls underneath. Its
        // look depends on collapsed, and it is given an empty title when there is no profile.
        ProfileTopBar(collapsed, profileInfo?.nickname ?: "", onBack, onMoreClick)
        if (profileInfo != null) {
            // The chat/follow button never shows on one's own profile. When following, it shows
            // chat unless chat is disabled; when not following, it shows follow. The click handler
            // checks hasFocus again when tapped.
            ProfileActionButtons(
                hasFocus = profileInfo!!.hasFocus,
                isLive = profileInfo!!.isLive,
                showChatOrFollow = if (profileInfo!!.hasFocus) !chatDisabled && !isSelf else !isSelf,
                showEnterRoom = enterRoomVisible,
                publishPostParam = publishPostParam,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 12.dp, bottom = dimensionResource(R.dimen.profile_bottom_buttons_margin)),
                onChatOrFollowClick = {
                    if (profileInfo?.hasFocus == true) onChat() else onFollow()
                },
                onEnterRoomClick = { profileInfo?.let(onEnterRoom) },
                onPublishPost = onPublishPost,
            )
        }
    }
}

@Composable
fun ProfileTabRow(tabs: List<ProfileTab>, selectedIndex: Int, onTabClick: (Int) -> Unit) {
    val density = LocalDensity.current
    val indicatorWidth = IndicatorWidth
    val indicatorWidthPx = with(density) { indicatorWidth.toPx() }
    // Tab centers are reset when the tab list changes, and they are refilled by the indicator
    // lambda on the next composition.
    var tabCenters by remember(tabs) { mutableStateOf(emptyList<Float>()) }
    // The indicator's x position in px; it starts at 0 and is animated toward the selected tab's
    // center.
    val indicatorOffset = remember { Animatable(0f) }
    // The indicator stays hidden until the first animation moves the offset off zero, so it never
    // flashes at the left edge before the centers are known.
    val showIndicator by remember { derivedStateOf { indicatorOffset.value > 0f } }
    // tabs must be non-empty, because coerceIn(0, -1) throws for an empty list.
    val selected = selectedIndex.coerceIn(0, tabs.lastIndex)
    // Restarts when the selection or the measured centers change, so the indicator slides to the
    // new tab and also settles once centers first arrive.
    LaunchedEffect(selected, tabCenters) {
        tabCenters.getOrNull(selected)?.let { indicatorOffset.animateTo(it) }
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(TabRowHeight)
            .offset(x = (-10).dp)
            .background(Color.White, RectangleShape),
    ) {
        ScrollableTabRow(
            selectedTabIndex = selected,
            modifier = Modifier.fillMaxSize(),
            containerColor = Color.White,
            edgePadding = 0.dp,
            indicator = { positions ->
                tabCenters = positions.map { with(density) { (it.left + it.width / 2).toPx() } }
                if (showIndicator) {
                    Box(modifier = Modifier.fillMaxSize()) {
                        Box(
                            modifier = Modifier
                                .align(Alignment.BottomStart)
                                .offset { IntOffset((indicatorOffset.value - indicatorWidthPx / 2).roundToInt(), 0) }
                                .size(indicatorWidth, IndicatorHeight)
                                .background(IndicatorColor, RoundedCornerShape(2.dp)),
                        )
                    }
                }
            },
            divider = {},
            tabs = {
                tabs.forEachIndexed { index, tab ->
                    Tab(
                        selected = index == selected,
                        onClick = { onTabClick(index) },
                        text = { Text(text = tab.title) },
                    )
                }
            },
        )
    }
}

@Composable
fun ProfileTopBar(collapsed: Boolean, title: String, onBack: () -> Unit, onMoreClick: () -> Unit) {
    // The background comes before statusBarsPadding, so the white collapsed color also fills the
    // status bar area, and the row height is the 56dp below the inset.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (collapsed) Color.White else Color.Transparent, RectangleShape)
            .statusBarsPadding()
            .height(TopBarHeight),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A white back icon over the photo when expanded and a black one on white when collapsed.
        Image(
            painter = painterResource(
                if (collapsed) ResourceR.drawable.back_black else ResourceR.drawable.back_white
            ),
            contentDescription = null,
            modifier = Modifier.padding(start = 16.dp).noRippleClickable(onBack),
        )
        if (collapsed) {
            Text(
                text = title,
                modifier = Modifier.padding(start = 16.dp),
                color = Color.Black,
                fontSize = 20.sp,
                maxLines = 1,
            )
        }
        Spacer(Modifier.weight(1f))
        // The two "more" icons are swapped on collapse. Only the expanded one is forced to 30dp,
        // and the padding order differs, so the tap area includes the end padding only when
        // expanded.
        if (collapsed) {
            Image(
                painter = painterResource(ImR.drawable.im_menu_more),
                contentDescription = null,
                modifier = Modifier.noRippleClickable(onMoreClick).padding(end = 16.dp),
            )
        } else {
            Image(
                painter = painterResource(ResourceR.drawable.menu_more_white),
                contentDescription = null,
                modifier = Modifier.padding(end = 16.dp).size(30.dp).noRippleClickable(onMoreClick),
            )
        }
    }
}

@Composable
fun RichLevelIcon(userId: Int, richLevel: Int, modifier: Modifier) {
    // A non-null string from StringTable for this user is loaded as a network image in place of
    // the local rich-level drawable.
    val specialIconUrl = StringTable.getStringOrNull(userId)
    if (specialIconUrl == null) {
        LevelIcon(IvpCommonUtils.getRichLevelIconRes(richLevel), modifier)
    } else {
        NetworkImage(model = specialIconUrl, contentDescription = null, modifier = modifier)
    }
}

@Composable
fun RoundActionButton(
    color: Color,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    icon: @Composable () -> Unit,
) {
    // A 54dp circle filled with the given color, with the icon centered over 8sp white text.
    Box(
        modifier = modifier
            .size(54.dp)
            .background(color, CircleShape)
            .noRippleClickable(onClick),
        contentAlignment = Alignment.Center,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            icon()
            Text(
                text = text,
                modifier = Modifier.padding(top = 4.dp),
                color = Color.White,
                fontSize = 8.sp,
            )
        }
    }
}

@Composable
fun ProfileIdRow(info: ProfileInfo, modifier: Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // A positive goodNum replaces the UID line. Values below 10000 use one icon and 10000 or
        // more use the other, so 8888 gets the first icon and 12345 the second.
        if (info.goodNum > 0) {
            Image(
                painter = painterResource(
                    if (info.goodNum < 10000) ResourceR.drawable.ivp_common_zunnum
                    else ResourceR.drawable.ivp_common_goodnum
                ),
                contentDescription = null,
            )
            Text(
                text = info.goodNum.toString(),
                modifier = Modifier.padding(start = 4.dp),
                color = IdTextColor,
                fontSize = 12.sp,
            )
        } else {
            Text(text = "UID: ${info.userId}", color = IdTextColor, fontSize = 12.sp)
        }
    }
}

/**
 * indication = null turns off the ripple, and a new MutableInteractionSource is created on each
 * call.
 */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier =
    clickable(interactionSource = MutableInteractionSource(), indication = null, onClick = onClick)
