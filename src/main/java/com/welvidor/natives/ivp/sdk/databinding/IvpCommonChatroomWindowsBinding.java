/*
 * Binds the views of one chatroom layout to typed, final fields, so callers can reach each widget
 * without looking it up again and again. Control enters through inflate, which builds the tree
 * from R.layout.ivp_common_chatroom_windows, or through bind when a tree already exists. bind
 * looks up every required id under the root and, only when all of them are found, passes them to
 * the constructor, which just stores them. A missing id ends the lookups early and raises a
 * NullPointerException that names the resource. An instance holds nothing but these references;
 * getRoot returns the same object that clRoot also holds.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.LinearLayout;

import com.meldedex.lib.MeldeDexView;
import com.welvidor.ivp.core.widget.FadingEdgeLayout;
import com.welvidor.natives.ivp.chatroom.gift.widget.HighValueGiftView;
import com.welvidor.natives.ivp.chatroom.gift.widget.LiveGiftView;
import com.welvidor.natives.ivp.chatroom.input.LiveInputView;
import com.welvidor.natives.ivp.chatroom.spot.LiveSpotView;
import com.welvidor.natives.ivp.chatroom.ui.IjkVideoView;
import com.welvidor.natives.ivp.chatroom.ui.LiveBroadcastView;
import com.welvidor.natives.ivp.chatroom.ui.LiveHostView;
import com.welvidor.natives.ivp.chatroom.ui.LivePkView;
import com.welvidor.natives.ivp.chatroom.ui.VideoBgView;
import com.welvidor.natives.ivp.chatroom.ui.dialog.RankPackView;
import com.welvidor.natives.ivp.common.widget.KickShutView;
import com.welvidor.natives.ivp.common.widget.LiveGiftTrackView;
import com.welvidor.natives.ivp.common.widget.MarqueeTextView;
import com.welvidor.natives.ivp.common.widget.NumberCircleProgressBar;
import com.welvidor.natives.ivp.common.widget.StrokeTextView;
import com.welvidor.natives.ivp.sdk.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Every field is assigned once in the constructor and has no setter, so a binding stays tied to
 * the view tree it was built from. If the layout is inflated again, a new instance must come from
 * inflate or bind; an old instance keeps pointing at the old views. The class is final and
 * implements only getRoot from ViewBinding, so callers that hold it as a ViewBinding see nothing
 * but the root.
 */
public final class IvpCommonChatroomWindowsBinding implements ViewBinding {
    /**
     * This is the root passed to bind, cast to ConstraintLayout. It is the same object as clRoot,
     * so a change made through either field affects one view. For an instance built by bind, this
     * and every other field is non-null, because bind throws before the constructor runs if any
     * lookup returns null.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView annualArtifactBg;

    @NonNull
    public final ImageView annualArtifactIcon;

    @NonNull
    public final ConstraintLayout annualArtifactLayout;

    @NonNull
    public final TextView annualArtifactProgress;

    @NonNull
    public final AppCompatRatingBar annualArtifactRatingBar;

    @NonNull
    public final ImageView annualCompetitionBg;

    @NonNull
    public final ConstraintLayout annualCompetitionLayout;

    @NonNull
    public final StrokeTextView annualCompetitionPool;

    /**
     * This is carbon.widget.TextView, written out in full because the short name TextView already
     * means android.widget.TextView in this file. The view with this id in the layout must be of
     * the carbon class or a subclass of it, or bind fails with a ClassCastException when it
     * assigns the view.
     */
    @NonNull
    public final carbon.widget.TextView annualCompetitionTips;

    @NonNull
    public final FrameLayout bottomContainer;

    @NonNull
    public final Button btnPublicMessageScroller;

    /**
     * A Space draws nothing and only takes room in its parent. Changing its size or visibility
     * changes that room and can move the views placed against it, while it still shows no content
     * of its own.
     */
    @NonNull
    public final Space chatSpacer;

    @NonNull
    public final ConstraintLayout clLiveBottomBar;

    @NonNull
    public final ConstraintLayout clLiveTop;

    /**
     * This field is not found by id. bind casts the root itself into it, so it always holds the
     * same reference as rootView in a binding made by bind.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ImageView closeFirstRechargeDraw;

    @NonNull
    public final FrameLayout cocosContainer;

    /**
     * A ViewStub removes itself from its parent when its inflate() runs, and the inflated layout
     * takes its place. From then on this field points to a view that is no longer in the visible
     * tree, so code must keep the view that inflate() returns. A second inflate() on the same stub
     * throws IllegalStateException, because the stub no longer has a parent.
     */
    @NonNull
    public final ViewStub couponPropsStub;

    @NonNull
    public final carbon.widget.ImageView fastGiftBg;

    @NonNull
    public final TextView firstRechargeTag;

    @NonNull
    public final FadingEdgeLayout flChatContainer;

    @NonNull
    public final FrameLayout flFirstRechargeDraw;

    @NonNull
    public final FrameLayout flLiveOneYuan;

    @NonNull
    public final LiveGiftTrackView giftTrackView;

    @NonNull
    public final HighValueGiftView highValueGiftView;

    /**
     * A Guideline is a positioning helper inside ConstraintLayout and is never drawn. Views
     * constrained to it move when its position changes through its layout params, so changing it
     * shifts every view that depends on it.
     */
    @NonNull
    public final Guideline horizontalCentralGuideline;

    @NonNull
    public final FrameLayout imContainer;

    @NonNull
    public final LiveInputView inputViewLive;

    @NonNull
    public final ImageView ivChatroomWatermark;

    @NonNull
    public final ImageView ivFastGift;

    @NonNull
    public final ImageView ivLiveClose;

    @NonNull
    public final ImageView ivLiveGuardian;

    @NonNull
    public final ImageView ivLiveLastHost;

    @NonNull
    public final ImageView ivLiveTabPrivatePoint;

    @NonNull
    public final ImageView ivLiveTabSweet;

    @NonNull
    public final KickShutView kickShutView;

    @NonNull
    public final FrameLayout landscapeEffectContainer;

    @NonNull
    public final RelativeLayout landscapeVideoAreaLayout;

    @NonNull
    public final View landscapeVideoMask;

    /**
     * Despite the suffix in its name, this is a Space and not a ViewStub. It never inflates
     * anything, and it only takes room in the layout.
     */
    @NonNull
    public final Space landscapeVideoStub;

    @NonNull
    public final FrameLayout lastHostLayout;

    @NonNull
    public final ImageView limitedActivityEntry;

    @NonNull
    public final LiveBroadcastView liveBroadcastView;

    @NonNull
    public final LivePkView livePkView;

    @NonNull
    public final LiveSpotView liveSpotView;

    @NonNull
    public final ImageView liveTabGame;

    @NonNull
    public final ImageView liveTabGift;

    @NonNull
    public final ImageView liveTabMore;

    @NonNull
    public final ImageView liveTabMorePoint;

    @NonNull
    public final ImageView liveTabPrivate;

    @NonNull
    public final carbon.widget.TextView liveTabPublic;

    @NonNull
    public final ConstraintLayout llLiveBottom;

    /**
     * LinearLayout here is the carbon.widget class brought in by the import, not
     * android.widget.LinearLayout. The layout must declare that class at this id, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout llLivePrivate;

    @NonNull
    public final ConstraintLayout loadingMaskLayout;

    @NonNull
    public final ImageView maskLoading;

    /**
     * Two separate RecyclerViews are held: this one and privateMessageList. Each needs its own
     * LayoutManager and adapter before it can show items. A RecyclerView with no LayoutManager
     * lays out no children.
     */
    @NonNull
    public final RecyclerView messageList;

    @NonNull
    public final MeldeDexView mp4GiftView;

    @NonNull
    public final NumberCircleProgressBar pbFreegift;

    @NonNull
    public final View portraitMarkTop;

    @NonNull
    public final View portraitMaskBottom;

    @NonNull
    public final RecyclerView privateMessageList;

    @NonNull
    public final ImageView prizePoolFundIcon;

    @NonNull
    public final ConstraintLayout prizePoolFundLayout;

    @NonNull
    public final StrokeTextView prizePoolFundNum;

    @NonNull
    public final carbon.widget.TextView prizePoolFundStatus;

    @NonNull
    public final RankPackView rankPackEntry;

    /**
     * This field uses carbon.widget.RecyclerView, while messageList, privateMessageList and
     * recyclerLiveFans use the androidx class. Code shared between them can rely only on what both
     * classes offer.
     */
    @NonNull
    public final carbon.widget.RecyclerView recyclerLiveBadges;

    @NonNull
    public final RecyclerView recyclerLiveFans;

    @NonNull
    public final FrameLayout rlContent;

    @NonNull
    public final RelativeLayout rlFastGift;

    @NonNull
    public final RelativeLayout rlRedEnvelope;

    @NonNull
    public final carbon.widget.ImageView spotActivityAvatar;

    @NonNull
    public final ConstraintLayout spotActivityLayout;

    @NonNull
    public final TextView spotActivityTimer;

    @NonNull
    public final SVGAImageView svgaGiftView;

    @NonNull
    public final ConstraintLayout swipeContent;

    @NonNull
    public final carbon.widget.ImageView syntheticalBadge;

    @NonNull
    public final ImageView syntheticalEntry;

    /**
     * This field is typed as a plain View, so only the View API is available without a cast. The
     * lookup in bind accepts a view of any class at this id.
     */
    @NonNull
    public final View topLayoutStub;

    @NonNull
    public final TextView tvFastGiftGold;

    @NonNull
    public final carbon.widget.TextView tvFastGiftNum;

    @NonNull
    public final carbon.widget.TextView tvLiveOneYuanCountdown;

    @NonNull
    public final TextView tvLiveTabSweetPoint;

    @NonNull
    public final MarqueeTextView tvMarquee;

    @NonNull
    public final VideoBgView videoBg;

    @NonNull
    public final IjkVideoView videoView;

    @NonNull
    public final LiveGiftView viewLiveGift;

    @NonNull
    public final LiveHostView viewLiveHost;

    /**
     * A TextureView shows content only in a hardware-accelerated window. Its SurfaceTexture
     * becomes ready later, not when the view is bound, so rendering into it must wait for its
     * SurfaceTextureListener to report that the texture is available.
     */
    @NonNull
    public final TextureView zegoMainTexture;

    public IvpCommonChatroomWindowsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView annualArtifactBg,
            @NonNull ImageView annualArtifactIcon,
            @NonNull ConstraintLayout annualArtifactLayout,
            @NonNull TextView annualArtifactProgress,
            @NonNull AppCompatRatingBar annualArtifactRatingBar,
            @NonNull ImageView annualCompetitionBg,
            @NonNull ConstraintLayout annualCompetitionLayout,
            @NonNull StrokeTextView annualCompetitionPool,
            @NonNull carbon.widget.TextView annualCompetitionTips,
            @NonNull FrameLayout bottomContainer,
            @NonNull Button btnPublicMessageScroller,
            @NonNull Space chatSpacer,
            @NonNull ConstraintLayout clLiveBottomBar,
            @NonNull ConstraintLayout clLiveTop,
            @NonNull ConstraintLayout clRoot,
            @NonNull ImageView closeFirstRechargeDraw,
            @NonNull FrameLayout cocosContainer,
            @NonNull ViewStub couponPropsStub,
            @NonNull carbon.widget.ImageView fastGiftBg,
            @NonNull TextView firstRechargeTag,
            @NonNull FadingEdgeLayout flChatContainer,
            @NonNull FrameLayout flFirstRechargeDraw,
            @NonNull FrameLayout flLiveOneYuan,
            @NonNull LiveGiftTrackView giftTrackView,
            @NonNull HighValueGiftView highValueGiftView,
            @NonNull Guideline horizontalCentralGuideline,
            @NonNull FrameLayout imContainer,
            @NonNull LiveInputView inputViewLive,
            @NonNull ImageView ivChatroomWatermark,
            @NonNull ImageView ivFastGift,
            @NonNull ImageView ivLiveClose,
            @NonNull ImageView ivLiveGuardian,
            @NonNull ImageView ivLiveLastHost,
            @NonNull ImageView ivLiveTabPrivatePoint,
            @NonNull ImageView ivLiveTabSweet,
            @NonNull KickShutView kickShutView,
            @NonNull FrameLayout landscapeEffectContainer,
            @NonNull RelativeLayout landscapeVideoAreaLayout,
            @NonNull View landscapeVideoMask,
            @NonNull Space landscapeVideoStub,
            @NonNull FrameLayout lastHostLayout,
            @NonNull ImageView limitedActivityEntry,
            @NonNull LiveBroadcastView liveBroadcastView,
            @NonNull LivePkView livePkView,
            @NonNull LiveSpotView liveSpotView,
            @NonNull ImageView liveTabGame,
            @NonNull ImageView liveTabGift,
            @NonNull ImageView liveTabMore,
            @NonNull ImageView liveTabMorePoint,
            @NonNull ImageView liveTabPrivate,
            @NonNull carbon.widget.TextView liveTabPublic,
            @NonNull ConstraintLayout llLiveBottom,
            @NonNull LinearLayout llLivePrivate,
            @NonNull ConstraintLayout loadingMaskLayout,
            @NonNull ImageView maskLoading,
            @NonNull RecyclerView messageList,
            @NonNull MeldeDexView mp4GiftView,
            @NonNull NumberCircleProgressBar pbFreegift,
            @NonNull View portraitMarkTop,
            @NonNull View portraitMaskBottom,
            @NonNull RecyclerView privateMessageList,
            @NonNull ImageView prizePoolFundIcon,
            @NonNull ConstraintLayout prizePoolFundLayout,
            @NonNull StrokeTextView prizePoolFundNum,
            @NonNull carbon.widget.TextView prizePoolFundStatus,
            @NonNull RankPackView rankPackEntry,
            @NonNull carbon.widget.RecyclerView recyclerLiveBadges,
            @NonNull RecyclerView recyclerLiveFans,
            @NonNull FrameLayout rlContent,
            @NonNull RelativeLayout rlFastGift,
            @NonNull RelativeLayout rlRedEnvelope,
            @NonNull carbon.widget.ImageView spotActivityAvatar,
            @NonNull ConstraintLayout spotActivityLayout,
            @NonNull TextView spotActivityTimer,
            @NonNull SVGAImageView svgaGiftView,
            @NonNull ConstraintLayout swipeContent,
            @NonNull carbon.widget.ImageView syntheticalBadge,
            @NonNull ImageView syntheticalEntry,
            @NonNull View topLayoutStub,
            @NonNull TextView tvFastGiftGold,
            @NonNull carbon.widget.TextView tvFastGiftNum,
            @NonNull carbon.widget.TextView tvLiveOneYuanCountdown,
            @NonNull TextView tvLiveTabSweetPoint,
            @NonNull MarqueeTextView tvMarquee,
            @NonNull VideoBgView videoBg,
            @NonNull IjkVideoView videoView,
            @NonNull LiveGiftView viewLiveGift,
            @NonNull LiveHostView viewLiveHost,
            @NonNull TextureView zegoMainTexture) {
        // Only assignments follow. No listeners, adapters or view state are set, so building a
        // binding does not change how any view looks or behaves.
        this.rootView = rootView;
        this.annualArtifactBg = annualArtifactBg;
        this.annualArtifactIcon = annualArtifactIcon;
        this.annualArtifactLayout = annualArtifactLayout;
        this.annualArtifactProgress = annualArtifactProgress;
        this.annualArtifactRatingBar = annualArtifactRatingBar;
        this.annualCompetitionBg = annualCompetitionBg;
        this.annualCompetitionLayout = annualCompetitionLayout;
        this.annualCompetitionPool = annualCompetitionPool;
        this.annualCompetitionTips = annualCompetitionTips;
        this.bottomContainer = bottomContainer;
        this.btnPublicMessageScroller = btnPublicMessageScroller;
        this.chatSpacer = chatSpacer;
        this.clLiveBottomBar = clLiveBottomBar;
        this.clLiveTop = clLiveTop;
        // In a binding made by bind this receives the same reference as rootView, because both
        // arguments come from one cast of the same root.
        this.clRoot = clRoot;
        this.closeFirstRechargeDraw = closeFirstRechargeDraw;
        this.cocosContainer = cocosContainer;
        this.couponPropsStub = couponPropsStub;
        this.fastGiftBg = fastGiftBg;
        this.firstRechargeTag = firstRechargeTag;
        this.flChatContainer = flChatContainer;
        this.flFirstRechargeDraw = flFirstRechargeDraw;
        this.flLiveOneYuan = flLiveOneYuan;
        this.giftTrackView = giftTrackView;
        this.highValueGiftView = highValueGiftView;
        this.horizontalCentralGuideline = horizontalCentralGuideline;
        this.imContainer = imContainer;
        this.inputViewLive = inputViewLive;
        this.ivChatroomWatermark = ivChatroomWatermark;
        this.ivFastGift = ivFastGift;
        this.ivLiveClose = ivLiveClose;
        this.ivLiveGuardian = ivLiveGuardian;
        this.ivLiveLastHost = ivLiveLastHost;
        this.ivLiveTabPrivatePoint = ivLiveTabPrivatePoint;
        this.ivLiveTabSweet = ivLiveTabSweet;
        this.kickShutView = kickShutView;
        this.landscapeEffectContainer = landscapeEffectContainer;
        this.landscapeVideoAreaLayout = landscapeVideoAreaLayout;
        this.landscapeVideoMask = landscapeVideoMask;
        this.landscapeVideoStub = landscapeVideoStub;
        this.lastHostLayout = lastHostLayout;
        this.limitedActivityEntry = limitedActivityEntry;
        this.liveBroadcastView = liveBroadcastView;
        this.livePkView = livePkView;
        this.liveSpotView = liveSpotView;
        this.liveTabGame = liveTabGame;
        this.liveTabGift = liveTabGift;
        this.liveTabMore = liveTabMore;
        this.liveTabMorePoint = liveTabMorePoint;
        this.liveTabPrivate = liveTabPrivate;
        this.liveTabPublic = liveTabPublic;
        this.llLiveBottom = llLiveBottom;
        this.llLivePrivate = llLivePrivate;
        this.loadingMaskLayout = loadingMaskLayout;
        this.maskLoading = maskLoading;
        this.messageList = messageList;
        this.mp4GiftView = mp4GiftView;
        this.pbFreegift = pbFreegift;
        this.portraitMarkTop = portraitMarkTop;
        this.portraitMaskBottom = portraitMaskBottom;
        this.privateMessageList = privateMessageList;
        this.prizePoolFundIcon = prizePoolFundIcon;
        this.prizePoolFundLayout = prizePoolFundLayout;
        this.prizePoolFundNum = prizePoolFundNum;
        this.prizePoolFundStatus = prizePoolFundStatus;
        this.rankPackEntry = rankPackEntry;
        this.recyclerLiveBadges = recyclerLiveBadges;
        this.recyclerLiveFans = recyclerLiveFans;
        this.rlContent = rlContent;
        this.rlFastGift = rlFastGift;
        this.rlRedEnvelope = rlRedEnvelope;
        this.spotActivityAvatar = spotActivityAvatar;
        this.spotActivityLayout = spotActivityLayout;
        this.spotActivityTimer = spotActivityTimer;
        this.svgaGiftView = svgaGiftView;
        this.swipeContent = swipeContent;
        this.syntheticalBadge = syntheticalBadge;
        this.syntheticalEntry = syntheticalEntry;
        this.topLayoutStub = topLayoutStub;
        this.tvFastGiftGold = tvFastGiftGold;
        this.tvFastGiftNum = tvFastGiftNum;
        this.tvLiveOneYuanCountdown = tvLiveOneYuanCountdown;
        this.tvLiveTabSweetPoint = tvLiveTabSweetPoint;
        this.tvMarquee = tvMarquee;
        this.videoBg = videoBg;
        this.videoView = videoView;
        this.viewLiveGift = viewLiveGift;
        this.viewLiveHost = viewLiveHost;
        this.zegoMainTexture = zegoMainTexture;
    }

    /**
     * This narrows the ViewBinding return type from View to ConstraintLayout, so callers get the
     * layout's API without a cast. The result can go straight to a call such as setContentView.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attach. With a null parent the inflater creates no
     * LayoutParams for the root, so the layout_ attributes on the root element have no effect
     * until the root is added to a parent that gives it params.
     */
    @NonNull
    public static IvpCommonChatroomWindowsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, because addView is
     * called on it. When attachToParent is false, parent may be null or non-null; a non-null
     * parent only supplies LayoutParams.
     */
    @NonNull
    public static IvpCommonChatroomWindowsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed here even when attaching. With attachToRoot true, LayoutInflater.inflate
        // returns the parent instead of the inflated root, and bind needs the root. With a
        // non-null parent and false, the inflater still builds the root's LayoutParams from that
        // parent.
        View root = inflater.inflate(R.layout.ivp_common_chatroom_windows, parent, false);
        if (attachToParent) {
            // addView appends the root as the parent's last child and uses the LayoutParams the
            // inflater already set from the same parent.
            parent.addView(root);
        }
        // bind runs after the root is attached. If a required id is missing, the exception is
        // thrown while the inflated root stays in parent; the caller gets no binding, but the
        // views remain in the parent.
        return bind(root);
    }

    /**
     * Finds each required view under rootView in a fixed order and builds the binding only when
     * every lookup succeeds. rootView must be the root of this layout, or a tree with the same ids
     * and view classes. A view of the wrong class at a known id throws ClassCastException when it
     * is assigned, not the missing-id exception at the end.
     */
    @NonNull
    public static IvpCommonChatroomWindowsBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing; its id is reported below.
        int id;
        // A labeled block is used instead of a chain of nested ifs. Each break jumps past the
        // return straight to the error code, while id still holds the id that failed. Reaching the
        // end of the block without a break always returns, so the code after the block runs only
        // on failure.
        missingId: {
            // id is set before every lookup so that the break leaves the failing id in place. For
            // example, if annual_artifact_bg is found but annual_artifact_icon is not, id equals
            // R.id.annual_artifact_icon at the break, that name appears in the message, and none
            // of the later lookups run.
            id = R.id.annual_artifact_bg;
            // ViewBindings.findChildViewById searches the descendants of rootView and does not
            // match rootView itself. Its generic result is cast to ImageView at this assignment.
            ImageView annualArtifactBg = ViewBindings.findChildViewById(rootView, id);
            if (annualArtifactBg == null) {
                break missingId;
            }

            id = R.id.annual_artifact_icon;
            ImageView annualArtifactIcon = ViewBindings.findChildViewById(rootView, id);
            if (annualArtifactIcon == null) {
                break missingId;
            }

            id = R.id.annual_artifact_layout;
            ConstraintLayout annualArtifactLayout = ViewBindings.findChildViewById(rootView, id);
            if (annualArtifactLayout == null) {
                break missingId;
            }

            id = R.id.annual_artifact_progress;
            TextView annualArtifactProgress = ViewBindings.findChildViewById(rootView, id);
            if (annualArtifactProgress == null) {
                break missingId;
            }

            id = R.id.annual_artifact_rating_bar;
            AppCompatRatingBar annualArtifactRatingBar = ViewBindings.findChildViewById(rootView, id);
            if (annualArtifactRatingBar == null) {
                break missingId;
            }

            id = R.id.annual_competition_bg;
            ImageView annualCompetitionBg = ViewBindings.findChildViewById(rootView, id);
            if (annualCompetitionBg == null) {
                break missingId;
            }

            id = R.id.annual_competition_layout;
            ConstraintLayout annualCompetitionLayout = ViewBindings.findChildViewById(rootView, id);
            if (annualCompetitionLayout == null) {
                break missingId;
            }

            id = R.id.annual_competition_pool;
            StrokeTextView annualCompetitionPool = ViewBindings.findChildViewById(rootView, id);
            if (annualCompetitionPool == null) {
                break missingId;
            }

            id = R.id.annual_competition_tips;
            // The layout must hold the carbon TextView class at this id. A platform TextView here
            // would throw ClassCastException instead of taking the null path.
            carbon.widget.TextView annualCompetitionTips = ViewBindings.findChildViewById(rootView, id);
            if (annualCompetitionTips == null) {
                break missingId;
            }

            id = R.id.bottom_container;
            FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.btn_public_message_scroller;
            Button btnPublicMessageScroller = ViewBindings.findChildViewById(rootView, id);
            if (btnPublicMessageScroller == null) {
                break missingId;
            }

            id = R.id.chat_spacer;
            Space chatSpacer = ViewBindings.findChildViewById(rootView, id);
            if (chatSpacer == null) {
                break missingId;
            }

            id = R.id.cl_live_bottom_bar;
            ConstraintLayout clLiveBottomBar = ViewBindings.findChildViewById(rootView, id);
            if (clLiveBottomBar == null) {
                break missingId;
            }

            id = R.id.cl_live_top;
            ConstraintLayout clLiveTop = ViewBindings.findChildViewById(rootView, id);
            if (clLiveTop == null) {
                break missingId;
            }

            // The root is cast rather than looked up, because findChildViewById does not match the
            // root itself. If rootView is not a ConstraintLayout, this throws ClassCastException,
            // and only after all the earlier lookups have succeeded.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.close_first_recharge_draw;
            ImageView closeFirstRechargeDraw = ViewBindings.findChildViewById(rootView, id);
            if (closeFirstRechargeDraw == null) {
                break missingId;
            }

            id = R.id.cocosContainer;
            FrameLayout cocosContainer = ViewBindings.findChildViewById(rootView, id);
            if (cocosContainer == null) {
                break missingId;
            }

            id = R.id.coupon_props_stub;
            // This lookup succeeds only while the stub is still in the tree. bind therefore
            // expects a tree in which the stub has not yet been inflated; once the stub replaces
            // itself, it is no longer there to be found.
            ViewStub couponPropsStub = ViewBindings.findChildViewById(rootView, id);
            if (couponPropsStub == null) {
                break missingId;
            }

            id = R.id.fast_gift_bg;
            carbon.widget.ImageView fastGiftBg = ViewBindings.findChildViewById(rootView, id);
            if (fastGiftBg == null) {
                break missingId;
            }

            id = R.id.first_recharge_tag;
            TextView firstRechargeTag = ViewBindings.findChildViewById(rootView, id);
            if (firstRechargeTag == null) {
                break missingId;
            }

            id = R.id.fl_chat_container;
            FadingEdgeLayout flChatContainer = ViewBindings.findChildViewById(rootView, id);
            if (flChatContainer == null) {
                break missingId;
            }

            id = R.id.fl_first_recharge_draw;
            FrameLayout flFirstRechargeDraw = ViewBindings.findChildViewById(rootView, id);
            if (flFirstRechargeDraw == null) {
                break missingId;
            }

            id = R.id.fl_live_one_yuan;
            FrameLayout flLiveOneYuan = ViewBindings.findChildViewById(rootView, id);
            if (flLiveOneYuan == null) {
                break missingId;
            }

            id = R.id.gift_track_view;
            LiveGiftTrackView giftTrackView = ViewBindings.findChildViewById(rootView, id);
            if (giftTrackView == null) {
                break missingId;
            }

            id = R.id.high_value_gift_view;
            HighValueGiftView highValueGiftView = ViewBindings.findChildViewById(rootView, id);
            if (highValueGiftView == null) {
                break missingId;
            }

            id = R.id.horizontal_central_guideline;
            // The Guideline must be a descendant of the root to be found. It is then required like
            // any drawn view, so removing it from the layout makes bind fail here.
            Guideline horizontalCentralGuideline = ViewBindings.findChildViewById(rootView, id);
            if (horizontalCentralGuideline == null) {
                break missingId;
            }

            id = R.id.im_container;
            FrameLayout imContainer = ViewBindings.findChildViewById(rootView, id);
            if (imContainer == null) {
                break missingId;
            }

            id = R.id.input_view_live;
            LiveInputView inputViewLive = ViewBindings.findChildViewById(rootView, id);
            if (inputViewLive == null) {
                break missingId;
            }

            id = R.id.iv_chatroom_watermark;
            ImageView ivChatroomWatermark = ViewBindings.findChildViewById(rootView, id);
            if (ivChatroomWatermark == null) {
                break missingId;
            }

            id = R.id.iv_fast_gift;
            ImageView ivFastGift = ViewBindings.findChildViewById(rootView, id);
            if (ivFastGift == null) {
                break missingId;
            }

            id = R.id.iv_live_close;
            ImageView ivLiveClose = ViewBindings.findChildViewById(rootView, id);
            if (ivLiveClose == null) {
                break missingId;
            }

            id = R.id.iv_live_guardian;
            ImageView ivLiveGuardian = ViewBindings.findChildViewById(rootView, id);
            if (ivLiveGuardian == null) {
                break missingId;
            }

            id = R.id.iv_live_last_host;
            ImageView ivLiveLastHost = ViewBindings.findChildViewById(rootView, id);
            if (ivLiveLastHost == null) {
                break missingId;
            }

            id = R.id.iv_live_tab_private_point;
            ImageView ivLiveTabPrivatePoint = ViewBindings.findChildViewById(rootView, id);
            if (ivLiveTabPrivatePoint == null) {
                break missingId;
            }

            id = R.id.iv_live_tab_sweet;
            ImageView ivLiveTabSweet = ViewBindings.findChildViewById(rootView, id);
            if (ivLiveTabSweet == null) {
                break missingId;
            }

            id = R.id.kick_shut_view;
            KickShutView kickShutView = ViewBindings.findChildViewById(rootView, id);
            if (kickShutView == null) {
                break missingId;
            }

            id = R.id.landscape_effect_container;
            FrameLayout landscapeEffectContainer = ViewBindings.findChildViewById(rootView, id);
            if (landscapeEffectContainer == null) {
                break missingId;
            }

            id = R.id.landscape_video_area_layout;
            RelativeLayout landscapeVideoAreaLayout = ViewBindings.findChildViewById(rootView, id);
            if (landscapeVideoAreaLayout == null) {
                break missingId;
            }

            id = R.id.landscape_video_mask;
            // Typed as a plain View, so any view class declared at landscape_video_mask passes.
            // Only a missing id can fail this step.
            View landscapeVideoMask = ViewBindings.findChildViewById(rootView, id);
            if (landscapeVideoMask == null) {
                break missingId;
            }

            id = R.id.landscape_video_stub;
            // Declared as a Space. Replacing it in the layout with a ViewStub or any other class
            // breaks this assignment with ClassCastException.
            Space landscapeVideoStub = ViewBindings.findChildViewById(rootView, id);
            if (landscapeVideoStub == null) {
                break missingId;
            }

            id = R.id.last_host_layout;
            FrameLayout lastHostLayout = ViewBindings.findChildViewById(rootView, id);
            if (lastHostLayout == null) {
                break missingId;
            }

            id = R.id.limited_activity_entry;
            ImageView limitedActivityEntry = ViewBindings.findChildViewById(rootView, id);
            if (limitedActivityEntry == null) {
                break missingId;
            }

            id = R.id.live_broadcast;
            // The id here is live_broadcast, while the field is liveBroadcastView. Renaming the id
            // in the layout needs this line to change, since the field name gives no hint of the
            // id.
            LiveBroadcastView liveBroadcastView = ViewBindings.findChildViewById(rootView, id);
            if (liveBroadcastView == null) {
                break missingId;
            }

            id = R.id.live_pk_view;
            LivePkView livePkView = ViewBindings.findChildViewById(rootView, id);
            if (livePkView == null) {
                break missingId;
            }

            id = R.id.live_spot_view;
            LiveSpotView liveSpotView = ViewBindings.findChildViewById(rootView, id);
            if (liveSpotView == null) {
                break missingId;
            }

            id = R.id.live_tab_game;
            ImageView liveTabGame = ViewBindings.findChildViewById(rootView, id);
            if (liveTabGame == null) {
                break missingId;
            }

            id = R.id.live_tab_gift;
            ImageView liveTabGift = ViewBindings.findChildViewById(rootView, id);
            if (liveTabGift == null) {
                break missingId;
            }

            id = R.id.live_tab_more;
            ImageView liveTabMore = ViewBindings.findChildViewById(rootView, id);
            if (liveTabMore == null) {
                break missingId;
            }

            id = R.id.live_tab_more_point;
            ImageView liveTabMorePoint = ViewBindings.findChildViewById(rootView, id);
            if (liveTabMorePoint == null) {
                break missingId;
            }

            id = R.id.live_tab_private;
            ImageView liveTabPrivate = ViewBindings.findChildViewById(rootView, id);
            if (liveTabPrivate == null) {
                break missingId;
            }

            id = R.id.live_tab_public;
            carbon.widget.TextView liveTabPublic = ViewBindings.findChildViewById(rootView, id);
            if (liveTabPublic == null) {
                break missingId;
            }

            id = R.id.ll_live_bottom;
            ConstraintLayout llLiveBottom = ViewBindings.findChildViewById(rootView, id);
            if (llLiveBottom == null) {
                break missingId;
            }

            id = R.id.ll_live_private;
            // The carbon LinearLayout class is expected here. A platform LinearLayout at this id
            // would throw ClassCastException when assigned.
            LinearLayout llLivePrivate = ViewBindings.findChildViewById(rootView, id);
            if (llLivePrivate == null) {
                break missingId;
            }

            id = R.id.loading_mask_layout;
            ConstraintLayout loadingMaskLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingMaskLayout == null) {
                break missingId;
            }

            id = R.id.mask_loading;
            ImageView maskLoading = ViewBindings.findChildViewById(rootView, id);
            if (maskLoading == null) {
                break missingId;
            }

            id = R.id.message_list;
            RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
            if (messageList == null) {
                break missingId;
            }

            // This id is written in camelCase while most ids in the layout use underscores. The
            // R.id constant must match the layout spelling exactly, or this line does not compile.
            id = R.id.mp4GiftView;
            MeldeDexView mp4GiftView = ViewBindings.findChildViewById(rootView, id);
            if (mp4GiftView == null) {
                break missingId;
            }

            id = R.id.pb_freegift;
            NumberCircleProgressBar pbFreegift = ViewBindings.findChildViewById(rootView, id);
            if (pbFreegift == null) {
                break missingId;
            }

            id = R.id.portrait_mark_top;
            View portraitMarkTop = ViewBindings.findChildViewById(rootView, id);
            if (portraitMarkTop == null) {
                break missingId;
            }

            id = R.id.portrait_mask_bottom;
            View portraitMaskBottom = ViewBindings.findChildViewById(rootView, id);
            if (portraitMaskBottom == null) {
                break missingId;
            }

            id = R.id.private_message_list;
            RecyclerView privateMessageList = ViewBindings.findChildViewById(rootView, id);
            if (privateMessageList == null) {
                break missingId;
            }

            id = R.id.prize_pool_fund_icon;
            ImageView prizePoolFundIcon = ViewBindings.findChildViewById(rootView, id);
            if (prizePoolFundIcon == null) {
                break missingId;
            }

            id = R.id.prize_pool_fund_layout;
            ConstraintLayout prizePoolFundLayout = ViewBindings.findChildViewById(rootView, id);
            if (prizePoolFundLayout == null) {
                break missingId;
            }

            id = R.id.prize_pool_fund_num;
            StrokeTextView prizePoolFundNum = ViewBindings.findChildViewById(rootView, id);
            if (prizePoolFundNum == null) {
                break missingId;
            }

            id = R.id.prize_pool_fund_status;
            carbon.widget.TextView prizePoolFundStatus = ViewBindings.findChildViewById(rootView, id);
            if (prizePoolFundStatus == null) {
                break missingId;
            }

            id = R.id.rank_pack_entry;
            RankPackView rankPackEntry = ViewBindings.findChildViewById(rootView, id);
            if (rankPackEntry == null) {
                break missingId;
            }

            id = R.id.recycler_live_badges;
            // The carbon RecyclerView class is required at this id. The androidx class used for
            // the other lists would not pass this assignment.
            carbon.widget.RecyclerView recyclerLiveBadges = ViewBindings.findChildViewById(rootView, id);
            if (recyclerLiveBadges == null) {
                break missingId;
            }

            id = R.id.recycler_live_fans;
            RecyclerView recyclerLiveFans = ViewBindings.findChildViewById(rootView, id);
            if (recyclerLiveFans == null) {
                break missingId;
            }

            id = R.id.rl_content;
            FrameLayout rlContent = ViewBindings.findChildViewById(rootView, id);
            if (rlContent == null) {
                break missingId;
            }

            id = R.id.rl_fast_gift;
            RelativeLayout rlFastGift = ViewBindings.findChildViewById(rootView, id);
            if (rlFastGift == null) {
                break missingId;
            }

            id = R.id.rl_red_envelope;
            RelativeLayout rlRedEnvelope = ViewBindings.findChildViewById(rootView, id);
            if (rlRedEnvelope == null) {
                break missingId;
            }

            id = R.id.spot_activity_avatar;
            carbon.widget.ImageView spotActivityAvatar = ViewBindings.findChildViewById(rootView, id);
            if (spotActivityAvatar == null) {
                break missingId;
            }

            id = R.id.spot_activity_layout;
            ConstraintLayout spotActivityLayout = ViewBindings.findChildViewById(rootView, id);
            if (spotActivityLayout == null) {
                break missingId;
            }

            id = R.id.spot_activity_timer;
            TextView spotActivityTimer = ViewBindings.findChildViewById(rootView, id);
            if (spotActivityTimer == null) {
                break missingId;
            }

            id = R.id.svgaGiftView;
            // This is another camelCase id, svgaGiftView. It is looked up and checked the same way
            // as the underscore ids.
            SVGAImageView svgaGiftView = ViewBindings.findChildViewById(rootView, id);
            if (svgaGiftView == null) {
                break missingId;
            }

            id = R.id.swipe_content;
            ConstraintLayout swipeContent = ViewBindings.findChildViewById(rootView, id);
            if (swipeContent == null) {
                break missingId;
            }

            id = R.id.synthetical_badge;
            carbon.widget.ImageView syntheticalBadge = ViewBindings.findChildViewById(rootView, id);
            if (syntheticalBadge == null) {
                break missingId;
            }

            id = R.id.synthetical_entry;
            ImageView syntheticalEntry = ViewBindings.findChildViewById(rootView, id);
            if (syntheticalEntry == null) {
                break missingId;
            }

            id = R.id.top_layout_stub;
            // Any view class at top_layout_stub passes, since the target type is View. Only its
            // absence breaks out.
            View topLayoutStub = ViewBindings.findChildViewById(rootView, id);
            if (topLayoutStub == null) {
                break missingId;
            }

            id = R.id.tv_fast_gift_gold;
            TextView tvFastGiftGold = ViewBindings.findChildViewById(rootView, id);
            if (tvFastGiftGold == null) {
                break missingId;
            }

            id = R.id.tv_fast_gift_num;
            carbon.widget.TextView tvFastGiftNum = ViewBindings.findChildViewById(rootView, id);
            if (tvFastGiftNum == null) {
                break missingId;
            }

            id = R.id.tv_live_one_yuan_countdown;
            carbon.widget.TextView tvLiveOneYuanCountdown = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveOneYuanCountdown == null) {
                break missingId;
            }

            id = R.id.tv_live_tab_sweet_point;
            TextView tvLiveTabSweetPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveTabSweetPoint == null) {
                break missingId;
            }

            id = R.id.tv_marquee;
            MarqueeTextView tvMarquee = ViewBindings.findChildViewById(rootView, id);
            if (tvMarquee == null) {
                break missingId;
            }

            id = R.id.video_bg;
            VideoBgView videoBg = ViewBindings.findChildViewById(rootView, id);
            if (videoBg == null) {
                break missingId;
            }

            id = R.id.videoView;
            // The id videoView uses camelCase, like mp4GiftView and svgaGiftView. The field takes
            // the same spelling.
            IjkVideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.view_live_gift;
            LiveGiftView viewLiveGift = ViewBindings.findChildViewById(rootView, id);
            if (viewLiveGift == null) {
                break missingId;
            }

            id = R.id.view_live_host;
            LiveHostView viewLiveHost = ViewBindings.findChildViewById(rootView, id);
            if (viewLiveHost == null) {
                break missingId;
            }

            id = R.id.zego_main_texture;
            // This is the last lookup. It runs only when every earlier id was found, so reaching
            // the return below means all required views exist.
            TextureView zegoMainTexture = ViewBindings.findChildViewById(rootView, id);
            if (zegoMainTexture == null) {
                break missingId;
            }

            // rootView is cast again here and passed both as the root and, through clRoot, as its
            // own field, so the binding holds one ConstraintLayout twice. The arguments are
            // positional and must follow the constructor's parameter order exactly.
            return new IvpCommonChatroomWindowsBinding((ConstraintLayout) rootView, annualArtifactBg,
                    annualArtifactIcon, annualArtifactLayout, annualArtifactProgress,
                    annualArtifactRatingBar, annualCompetitionBg, annualCompetitionLayout,
                    annualCompetitionPool, annualCompetitionTips, bottomContainer,
                    btnPublicMessageScroller, chatSpacer, clLiveBottomBar, clLiveTop, clRoot,
                    closeFirstRechargeDraw, cocosContainer, couponPropsStub,
                    fastGiftBg, firstRechargeTag, flChatContainer, flFirstRechargeDraw, flLiveOneYuan,
                    giftTrackView, highValueGiftView, horizontalCentralGuideline, imContainer,
                    inputViewLive, ivChatroomWatermark, ivFastGift, ivLiveClose, ivLiveGuardian,
                    ivLiveLastHost, ivLiveTabPrivatePoint, ivLiveTabSweet, kickShutView,
                    landscapeEffectContainer, landscapeVideoAreaLayout, landscapeVideoMask,
                    landscapeVideoStub, lastHostLayout, limitedActivityEntry, liveBroadcastView,
                    livePkView, liveSpotView, liveTabGame, liveTabGift, liveTabMore, liveTabMorePoint,
                    liveTabPrivate, liveTabPublic, llLiveBottom, llLivePrivate, loadingMaskLayout,
                    maskLoading, messageList, mp4GiftView, pbFreegift, portraitMarkTop,
                    portraitMaskBottom, privateMessageList, prizePoolFundIcon, prizePoolFundLayout,
                    prizePoolFundNum, prizePoolFundStatus, rankPackEntry, recyclerLiveBadges, recyclerLiveFans,
                    rlContent, rlFastGift, rlRedEnvelope, spotActivityAvatar, spotActivityLayout,
                    spotActivityTimer, svgaGiftView, swipeContent, syntheticalBadge, syntheticalEntry,
                    topLayoutStub, tvFastGiftGold, tvFastGiftNum, tvLiveOneYuanCountdown,
                    tvLiveTabSweetPoint, tvMarquee, videoBg, videoView, viewLiveGift, viewLiveHost,
                    zegoMainTexture);
        }
        // Runs only after a break. getResourceName turns the failing id into a name of the form
        // package:type/entry through the root's Resources. For example, a missing
        // annual_artifact_icon produces a message ending in :id/annual_artifact_icon.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is the type thrown for a missing view, so callers that want to
        // recover must catch that type. Because nothing is returned, no binding ever exists with a
        // null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
