/*
 * Stores every argument of ProfileScreenKt.ProfileScreen and replays that call with the Composer
 * passed to invoke, returning Unit. The changed-flags word comes from updateChangedFlags applied
 * to a fixed constant, not to any stored value.
 */
package app.profile2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.config.ProfileConfig;
import app.gallery.GalleryViewModel;
import app.playerpool.PlayerPool;
import app.post.ui.PostDetailViewModel;
import badge.BadgeListViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import profile.ProfileViewModel;
import androidx.compose.ui.Modifier;

public final class ProfileScreenComposable implements Function2 {
    /**
     * state holds the Modifier, which is ProfileScreen's first argument.
     */
    public final Modifier state;
    public final ProfileViewModel viewModel;
    public final BadgeListViewModel listener;
    public final GalleryViewModel navigator;
    public final ProfileConfig info;
    public final PostDetailViewModel session;
    public final PlayerPool tracker;
    public final boolean enabled;
    public final String title;
    public final boolean verified;
    public final boolean online;
    public final Function0 onBack;
    public final Function0 onFollow;
    public final Function1 onMessage;
    public final Function0 onGift;
    public final Function0 onReport;
    public final Function1 onShare;
    public final Function0 onMore;
    public final Function1 onPhoto;
    public final Function1 onVideo;
    public final Function1 onLike;
    public final Function2 content;
    public final Function1 onRefresh;
    /**
     * footer holds rootRef, the last callback passed to ProfileScreen.
     */
    public final Function0 footer;

    /**
     * Fields are assigned by position, not by name: the n-th parameter goes to the n-th field. So
     * guardEndDate lands in title, banned in verified, viaHandle in online, reloadUserInfo in
     * onBack and onChargeClicked in content. ProfileScreen receives them in that same order, so
     * trace a value by its position.
     */
    public ProfileScreenComposable(Modifier modifierB, ProfileViewModel viewModel, BadgeListViewModel messageListener, GalleryViewModel sessionViewModel, ProfileConfig info, PostDetailViewModel notifications, PlayerPool gamePlayerPool, boolean showSettings, String guardEndDate, boolean banned, boolean viaHandle, Function0 reloadUserInfo, Function0 onShareContent, Function1 onSlideToInfo, Function0 updateHostInfo, Function0 onSlideToDynamic, Function1 onDetailMiddlePageClicked, Function0 onPersonalSettingsClicked, Function1 onPhotoClicked, Function1 onGiftClicked, Function1 onInfoContentClick, Function2 onChargeClicked, Function1 onUserConnectClicked, Function0 rootRef, int i) {
        this.state = modifierB;
        this.viewModel = viewModel;
        this.listener = messageListener;
        this.navigator = sessionViewModel;
        this.info = info;
        this.session = notifications;
        this.tracker = gamePlayerPool;
        this.enabled = showSettings;
        this.title = guardEndDate;
        this.verified = banned;
        this.online = viaHandle;
        this.onBack = reloadUserInfo;
        this.onFollow = onShareContent;
        this.onMessage = onSlideToInfo;
        this.onGift = updateHostInfo;
        this.onReport = onSlideToDynamic;
        this.onShare = onDetailMiddlePageClicked;
        this.onMore = onPersonalSettingsClicked;
        this.onPhoto = onPhotoClicked;
        this.onVideo = onGiftClicked;
        this.onLike = onInfoContentClick;
        // content is the only Function2 among the callbacks and carries onChargeClicked.
        this.content = onChargeClicked;
        this.onRefresh = onUserConnectClicked;
        this.footer = rootRef;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p1 is unboxed below only so that a non-Integer argument fails; its value is not read.
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The same constant is passed on every call, independent of p1 and of the stored fields.
        int i = RecomposeScopeImplKt.updateChangedFlags(2396737);
        ProfileScreenKt.ProfileScreen(this.state, this.viewModel, this.listener, this.navigator, this.info, this.session, this.tracker, this.enabled, this.title, this.verified, this.online, this.onBack, this.onFollow, this.onMessage, this.onGift, this.onReport, this.onShare, this.onMore, this.onPhoto, this.onVideo, this.onLike, this.content, this.onRefresh, this.footer, composer, i);
        return Unit.INSTANCE;
    }
}
