/*
 * Gives the live room screen one object holding the views of R.layout.ivp_common_chatroom_windows.
 * inflate builds the view tree and hands it to bind, which takes most views from
 * IvpCommonChatroomWindowsBinding and looks up the rest by id. The final fields are filled by
 * position through the constructor; bind then sets the mutable fields, so many views can be
 * reached under two or three field names at once. A binding made directly with the constructor
 * leaves every mutable field null. Reassigning one mutable field does not change the other fields
 * that point to the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import carbon.widget.RecyclerView;

import com.meldedex.lib.MeldeDexView;
import com.welvidor.natives.ivp.chatroom.chat.PublicChatInsetsPaddingLayout;
import com.welvidor.natives.ivp.chatroom.spot.LiveSpotView;
import com.welvidor.natives.ivp.chatroom.ui.LivePkView;
import com.welvidor.natives.ivp.chatroom.ui.VideoBgView;
import com.welvidor.natives.ivp.common.widget.KickShutView;
import com.welvidor.natives.ivp.common.widget.MarqueeTextView;
import com.welvidor.natives.ivp.common.widget.NumberCircleProgressBar;
import com.welvidor.natives.ivp.common.widget.StrokeTextView;
import com.welvidor.natives.ivp.sdk.R;
import com.welvidor.natives.ivp.sdk.databinding.IvpCommonChatroomWindowsBinding;

/** The live room layout */
public final class LiveRoomBinding {
  /**
   * The final fields have names of their own rather than the layout's ids, and bind fills them by
   * position: for example, ratingBar gets w.annualArtifactRatingBar and strokeTitle gets
   * w.annualCompetitionPool.
   */
  @NonNull
  public final AppCompatRatingBar ratingBar;
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final StrokeTextView strokeTitle;
  @NonNull
  public final carbon.widget.TextView carbonText;
  @NonNull
  public final ImageView imageLeft, imageRight;
  @NonNull
  public final ConstraintLayout constraintBottom;
  @NonNull
  public final TextView textTitle, textCount;
  @NonNull
  public final FrameLayout frameContainer;
  /**
   * From bind, constraintOne, constraintTwo and constraintThree hold w.clLiveBottomBar,
   * w.clLiveTop and w.clRoot, so constraintThree is the same view as clRoot and roomContainer.
   */
  @NonNull
  public final ConstraintLayout constraintOne, constraintTwo, constraintThree, constraintHeader;
  @NonNull
  public final ImageView imageAvatar, imageFour, imageSeven, imageEight, imageNine, imageTen;
  @NonNull
  public final FrameLayout frameFour, frameFive, frameSix;
  /**
   * Holds the public chat layout found by id, the same object as chatInsetsLayout and
   * publicChatLayout; it is null when that id is not in the tree.
   */
  @NonNull
  public final PublicChatInsetsPaddingLayout insetsLayout;
  @NonNull
  public final ViewStub viewStub;
  @NonNull
  public final KickShutView kickShutView;
  @NonNull
  public final FrameLayout frameEleven;
  @NonNull
  public final RelativeLayout relativeTwelve;
  @NonNull
  public final View viewOne;
  @NonNull
  public final RecyclerView carbonRecycler;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView androidxRecycler;
  @NonNull
  public final LivePkView livePkView;
  @NonNull
  public final LiveSpotView liveSpotView;
  /**
   * bind passes null in this position, so on a binding made by bind this field is null.
   */
  @NonNull
  public final StrokeTextView strokeTwo;
  @NonNull
  public final ImageView imageEleven, imageTwelve, imageThirteen, imageFourteen;
  @NonNull
  public final carbon.widget.TextView carbonTextTwo, carbonTextThree, carbonTextFour, carbonTextFive;
  @NonNull
  public final ConstraintLayout constraintFour, constraintFive, constraintSix, constraintEight;
  @NonNull
  public final ConstraintLayout constraintSeven;
  /**
   * From bind this holds w.mp4GiftView.
   */
  @NonNull
  public final MeldeDexView meldeDexView;
  @NonNull
  public final NumberCircleProgressBar numberProgress;
  /**
   * viewTwo and viewThree hold w.portraitMarkTop and w.portraitMaskBottom, the same views as
   * topGradientView and bottomGradientView; viewFour holds w.topLayoutStub.
   */
  @NonNull
  public final View viewTwo, viewThree, viewFour;
  @NonNull
  public final StrokeTextView strokeThree;
  @NonNull
  public final FrameLayout frameSeven;
  @NonNull
  public final RelativeLayout relativeTwo, relativeThree;
  @NonNull
  public final TextView textThree, textFour, textFive;
  @NonNull
  public final carbon.widget.ImageView carbonImage;
  /**
   * Holds w.tvMarquee, which marqueeFlyText and marqueeView also point to.
   */
  @NonNull
  public final MarqueeTextView marqueeText;
  @NonNull
  public final VideoBgView videoBgView;
  @NonNull
  public final TextureView textureView;

  // Views of the room layout that the room screen looks up by name.
  @NonNull
  public View rootContainer, badgeTrack, inputBarView, inputShell, touchLayer, bottomGradientView, topGradientView, chatInputEntry, constraintA0, fastGiftLayout, frameBottom, gameLayout, horizontalLayout, panelLayout, imageBottom, insetAnchor, ivMoreRedDot, liveBottomBar, liveTopBar, liveEndView, liveLoadingLayout, liveTabGame, rankEntry, spotView, travelPlane, viewTopContent, rootLayout, swipeableContent, prizePollView;
  /**
   * Set by bind after construction: carbonImageZ and ivAttention by id lookup, ivLiveLoading from
   * w.maskLoading (the same view as imageFourteen), and lastHostAvatar from w.ivLiveLastHost.
   */
  @NonNull
  public ImageView carbonImageZ, ivAttention, ivLiveLoading, lastHostAvatar;
  /**
   * From bind this holds w.inputViewLive.
   */
  @NonNull
  public com.welvidor.natives.ivp.chatroom.input.LiveInputView chatInputView;
  @NonNull
  public PublicChatInsetsPaddingLayout chatInsetsLayout, publicChatLayout;
  /**
   * Both hold w.clRoot.
   */
  @NonNull
  public ConstraintLayout clRoot, roomContainer;
  /**
   * closeRoomCountdown and tvUnreadCount are found by id; tvFastGiftGold is the same view as
   * textFour, and prizePollAmount and prizePollStatus are the same views as strokeThree and
   * carbonTextThree.
   */
  @NonNull
  public TextView closeRoomCountdown, tvFastGiftGold, tvUnreadCount, prizePollAmount, prizePollStatus;
  /**
   * Holds w.tvFastGiftNum, the same view as carbonTextFour.
   */
  public carbon.widget.TextView fastGiftCountText;
  /**
   * flFirstRechargeDraw and rlContent come from the layout binding (the same views as frameFive
   * and frameSeven); the other four are found by id.
   */
  @NonNull
  public FrameLayout flEnterEffect, flFirstRechargeDraw, floatLayer, frameW, rlContent, rvMsgs;
  /**
   * redEnvelopeLayout is w.rlRedEnvelope, the same view as relativeThree; annualLayout is found by
   * id.
   */
  @NonNull
  public RelativeLayout redEnvelopeLayout, annualLayout;
  @NonNull
  public android.view.ViewGroup topLayout;
  @NonNull
  public com.opensource.svgaplayer.SVGAImageView svgaGift;
  @NonNull
  public MarqueeTextView marqueeFlyText, marqueeView;
  /**
   * Holds w.recyclerLiveBadges, the same object that carbonRecycler holds.
   */
  @NonNull
  public androidx.recyclerview.widget.RecyclerView rvHostBadges;

  // The same views under the layout's own names (IvpCommonChatroomWindowsBinding), as the room
  // screen's extensions and players read them.
  @NonNull
  public com.welvidor.ivp.core.widget.FadingEdgeLayout flChatContainer;
  @NonNull
  public VideoBgView videoBg;
  @NonNull
  public View topLayoutStub, portraitMarkTop, portraitMaskBottom;
  @NonNull
  public ConstraintLayout llLiveBottom, spotActivityLayout;
  @NonNull
  public TextureView zegoMainTexture;
  @NonNull
  public TextView spotActivityTime;
  @NonNull
  public ImageView ivLiveTabPrivatePoint;
  @NonNull
  public FrameLayout gameContainer;
  /**
   * From bind this holds w.videoView.
   */
  @NonNull
  public com.welvidor.natives.ivp.chatroom.ui.IjkVideoView ijkVideoView;

  /** Inflates the room layout, R.layout.ivp_common_chatroom_windows, and binds it. */
  @NonNull
  public static LiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent
    // and is returned detached.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because it receives addView.
   */
  @NonNull
  public static LiveRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
          boolean attachToParent) {
    // Inflates with attach set to false even when attaching is asked for, so the inflater returns
    // the layout's own root rather than parent; the root is then added by hand below.
    View root = inflater.inflate(R.layout.ivp_common_chatroom_windows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so it sees the same view tree whether or not the root was attached.
    return bind(root);
  }

  /**
   * Binds the room layout: the layout's views come from IvpCommonChatroomWindowsBinding, each
   * handed on under the name this class gives it; the views that layout's binding does not name
   * are found by id.
   */
  @NonNull
  public static LiveRoomBinding bind(@NonNull View rootView) {
    // Everything below depends on w, so anything this call throws is raised before a
    // LiveRoomBinding exists.
    IvpCommonChatroomWindowsBinding w = IvpCommonChatroomWindowsBinding.bind(rootView);
    // This layout is not taken from w but looked up by id; findViewById searches rootView and its
    // descendants and returns null when no view has the id, and that null then reaches
    // insetsLayout, chatInsetsLayout and publicChatLayout.
    PublicChatInsetsPaddingLayout publicChat = rootView.findViewById(R.id.public_chat_layout);
    // The arguments are positional and must line up with the constructor's parameter order, which
    // follows neither these names nor w's names. The 21st argument, publicChat, becomes
    // insetsLayout, and the 40th, null, becomes strokeTwo. Swapping two arguments of the same type
    // still compiles but binds the wrong view.
    LiveRoomBinding b = new LiveRoomBinding(w.rootView, w.annualArtifactBg, w.annualArtifactIcon,
            w.annualArtifactLayout, w.annualArtifactProgress, w.annualArtifactRatingBar,
            w.annualCompetitionBg, w.annualCompetitionLayout, w.annualCompetitionPool,
            w.annualCompetitionTips, w.bottomContainer, w.clLiveBottomBar, w.clLiveTop, w.clRoot,
            w.closeFirstRechargeDraw, w.cocosContainer, w.couponPropsStub, w.firstRechargeTag,
            w.flFirstRechargeDraw, w.flLiveOneYuan, publicChat, w.ivChatroomWatermark, w.ivFastGift,
            w.ivLiveClose, w.ivLiveGuardian, w.kickShutView, w.landscapeEffectContainer,
            w.landscapeVideoAreaLayout, w.landscapeVideoMask, w.livePkView, w.liveSpotView,
            w.liveTabGame, w.liveTabGift, w.liveTabMore, w.liveTabPublic, w.llLiveBottom,
            w.loadingMaskLayout, w.maskLoading, w.mp4GiftView, null, w.pbFreegift,
            w.portraitMarkTop, w.portraitMaskBottom, w.prizePoolFundLayout, w.prizePoolFundNum,
            w.prizePoolFundStatus, w.recyclerLiveBadges, w.recyclerLiveFans, w.rlContent,
            w.rlFastGift, w.rlRedEnvelope, w.spotActivityAvatar, w.spotActivityLayout,
            w.spotActivityTimer, w.swipeContent, w.topLayoutStub, w.tvFastGiftGold, w.tvFastGiftNum,
            w.tvLiveOneYuanCountdown, w.tvLiveTabSweetPoint, w.tvMarquee, w.videoBg,
            w.zegoMainTexture);
    // From here bind sets the mutable fields, and several of them take a view already given to the
    // constructor: rootContainer, rootLayout and root all hold w.rootView.
    b.rootContainer = w.rootView;
    b.rootLayout = w.rootView;
    b.clRoot = w.clRoot;
    b.roomContainer = w.clRoot;
    b.topGradientView = w.portraitMarkTop;
    b.bottomGradientView = w.portraitMaskBottom;
    b.fastGiftLayout = w.rlFastGift;
    b.frameBottom = w.bottomContainer;
    // ivMoreRedDot, rankEntry and lastHostAvatar take views from w that the constructor does not
    // receive.
    b.ivMoreRedDot = w.liveTabMorePoint;
    b.liveBottomBar = w.clLiveBottomBar;
    b.liveTopBar = w.clLiveTop;
    b.liveLoadingLayout = w.loadingMaskLayout;
    b.liveTabGame = w.liveTabGame;
    b.rankEntry = w.rankPackEntry;
    b.spotView = w.liveSpotView;
    b.swipeableContent = w.swipeContent;
    b.prizePollView = w.prizePoolFundLayout;
    b.prizePollAmount = w.prizePoolFundNum;
    b.prizePollStatus = w.prizePoolFundStatus;
    b.ivLiveLoading = w.maskLoading;
    b.lastHostAvatar = w.ivLiveLastHost;
    b.chatInputView = w.inputViewLive;
    b.chatInsetsLayout = publicChat;
    b.publicChatLayout = publicChat;
    b.tvFastGiftGold = w.tvFastGiftGold;
    b.fastGiftCountText = w.tvFastGiftNum;
    b.flFirstRechargeDraw = w.flFirstRechargeDraw;
    b.rlContent = w.rlContent;
    b.redEnvelopeLayout = w.rlRedEnvelope;
    // Looked up by id rather than taken from w; it is null if the id is absent.
    b.annualLayout = rootView.findViewById(R.id.annual_layout);
    b.svgaGift = w.svgaGiftView;
    b.marqueeFlyText = w.tvMarquee;
    b.marqueeView = w.tvMarquee;
    b.rvHostBadges = w.recyclerLiveBadges;
    b.flChatContainer = w.flChatContainer;
    b.videoBg = w.videoBg;
    b.topLayoutStub = w.topLayoutStub;
    b.portraitMarkTop = w.portraitMarkTop;
    b.portraitMaskBottom = w.portraitMaskBottom;
    b.llLiveBottom = w.llLiveBottom;
    b.spotActivityLayout = w.spotActivityLayout;
    b.zegoMainTexture = w.zegoMainTexture;
    b.spotActivityTime = w.spotActivityTimer;
    b.ivLiveTabPrivatePoint = w.ivLiveTabPrivatePoint;
    b.gameContainer = w.cocosContainer;
    b.ijkVideoView = w.videoView;
    // The remaining fields come from id lookups. Each is null if the id is not in rootView's tree,
    // and because findViewById is generic, a view of another type fails with ClassCastException
    // when it is assigned to a typed field such as carbonImageZ or closeRoomCountdown.
    b.badgeTrack = rootView.findViewById(R.id.badge_track);
    b.inputBarView = rootView.findViewById(R.id.input_bar_view);
    b.inputShell = rootView.findViewById(R.id.input_shell);
    b.touchLayer = rootView.findViewById(R.id.touch_layer);
    b.chatInputEntry = rootView.findViewById(R.id.chat_input_entry);
    b.constraintA0 = rootView.findViewById(R.id.constraint_a0);
    b.gameLayout = rootView.findViewById(R.id.game_layout);
    b.horizontalLayout = rootView.findViewById(R.id.horizontal_layout);
    b.panelLayout = rootView.findViewById(R.id.panel_layout);
    b.imageBottom = rootView.findViewById(R.id.image_bottom);
    b.insetAnchor = rootView.findViewById(R.id.inset_anchor);
    b.liveEndView = rootView.findViewById(R.id.live_end_view);
    b.travelPlane = rootView.findViewById(R.id.travel_plane);
    b.viewTopContent = rootView.findViewById(R.id.view_top_content);
    b.carbonImageZ = rootView.findViewById(R.id.carbon_image_z);
    b.ivAttention = rootView.findViewById(R.id.iv_attention);
    b.closeRoomCountdown = rootView.findViewById(R.id.close_room_countdown);
    b.tvUnreadCount = rootView.findViewById(R.id.tv_unread_count);
    b.flEnterEffect = rootView.findViewById(R.id.fl_enter_effect);
    b.floatLayer = rootView.findViewById(R.id.float_layer);
    b.frameW = rootView.findViewById(R.id.frame_w);
    b.rvMsgs = rootView.findViewById(R.id.rv_msgs);
    b.topLayout = rootView.findViewById(R.id.top_layout);
    // By this point every mutable field has been assigned, though lookups may have left some of
    // them null; a mutable field added to the class stays null unless it gets its own assignment
    // above.
    return b;
  }

  /**
   * Stores each argument in its final field and does nothing else; the mutable fields stay null
   * until bind sets them.
   */
  public LiveRoomBinding(@NonNull ConstraintLayout root, @Nullable ImageView imageLeft,
          @Nullable ImageView imageRight, @Nullable ConstraintLayout constraintBottom,
          @Nullable TextView textTitle, @NonNull AppCompatRatingBar ratingBar,
          @Nullable ImageView imageAvatar, @Nullable ConstraintLayout constraintHeader,
          @Nullable StrokeTextView strokeTitle, @Nullable carbon.widget.TextView carbonText,
          @Nullable FrameLayout frameContainer, @Nullable ConstraintLayout constraintOne,
          @Nullable ConstraintLayout constraintTwo, @Nullable ConstraintLayout constraintThree,
          @Nullable ImageView imageFour, @Nullable FrameLayout frameFour, @Nullable ViewStub viewStub,
          @Nullable TextView textCount, @Nullable FrameLayout frameFive, @Nullable FrameLayout frameSix,
          @Nullable PublicChatInsetsPaddingLayout insetsLayout, @Nullable ImageView imageSeven,
          @Nullable ImageView imageEight, @Nullable ImageView imageNine, @Nullable ImageView imageTen,
          @Nullable KickShutView kickShutView,
          @Nullable FrameLayout frameEleven, @Nullable RelativeLayout relativeTwelve, @Nullable View viewOne,
          @Nullable LivePkView livePkView, @Nullable LiveSpotView liveSpotView,
          @Nullable ImageView imageEleven, @Nullable ImageView imageTwelve, @Nullable ImageView imageThirteen,
          @Nullable carbon.widget.TextView carbonTextTwo, @Nullable ConstraintLayout constraintFour,
          @Nullable ConstraintLayout constraintFive, @Nullable ImageView imageFourteen,
          @Nullable MeldeDexView meldeDexView, @Nullable StrokeTextView strokeTwo,
          @Nullable NumberCircleProgressBar numberProgress,
          @Nullable View viewTwo, @Nullable View viewThree, @Nullable ConstraintLayout constraintSix,
          @Nullable StrokeTextView strokeThree, @Nullable carbon.widget.TextView carbonTextThree,
          @Nullable carbon.widget.RecyclerView carbonRecycler,
          @Nullable androidx.recyclerview.widget.RecyclerView androidxRecycler,
          @Nullable FrameLayout frameSeven, @Nullable RelativeLayout relativeTwo, @Nullable RelativeLayout relativeThree,
          @Nullable carbon.widget.ImageView carbonImage,
          @Nullable ConstraintLayout constraintSeven, @Nullable TextView textThree, @Nullable ConstraintLayout constraintEight,
          @Nullable View viewFour, @Nullable TextView textFour, @Nullable carbon.widget.TextView carbonTextFour, @Nullable carbon.widget.TextView carbonTextFive,
          @Nullable TextView textFive, @Nullable MarqueeTextView marqueeText,
          @Nullable VideoBgView videoBgView, @Nullable TextureView textureView) {
    this.root = root;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.constraintBottom = constraintBottom;
    this.textTitle = textTitle;

    this.ratingBar = ratingBar;
    this.imageAvatar = imageAvatar;
    this.constraintHeader = constraintHeader;
    this.strokeTitle = strokeTitle;
    this.carbonText = carbonText;
    this.frameContainer = frameContainer;
    this.constraintOne = constraintOne;
    this.constraintTwo = constraintTwo;
    this.constraintThree = constraintThree;
    this.imageFour = imageFour;
    this.frameFour = frameFour;
    this.viewStub = viewStub;

    this.textCount = textCount;
    this.frameFive = frameFive;
    this.frameSix = frameSix;
    this.insetsLayout = insetsLayout;
    this.imageSeven = imageSeven;
    this.imageEight = imageEight;
    this.imageNine = imageNine;
    this.imageTen = imageTen;
    this.kickShutView = kickShutView;
    this.frameEleven = frameEleven;
    this.relativeTwelve = relativeTwelve;
    this.viewOne = viewOne;
    this.livePkView = livePkView;
    this.liveSpotView = liveSpotView;
    this.imageEleven = imageEleven;
    this.imageTwelve = imageTwelve;
    this.imageThirteen = imageThirteen;
    this.carbonTextTwo = carbonTextTwo;
    this.constraintFour = constraintFour;
    this.constraintFive = constraintFive;
    this.imageFourteen = imageFourteen;
    this.meldeDexView = meldeDexView;
    this.strokeTwo = strokeTwo;
    this.numberProgress = numberProgress;
    this.viewTwo = viewTwo;
    this.viewThree = viewThree;
    this.constraintSix = constraintSix;
    this.strokeThree = strokeThree;
    this.carbonTextThree = carbonTextThree;
    this.carbonRecycler = carbonRecycler;
    this.androidxRecycler = androidxRecycler;

    this.frameSeven = frameSeven;
    this.relativeTwo = relativeTwo;
    this.relativeThree = relativeThree;
    this.carbonImage = carbonImage;
    this.constraintSeven = constraintSeven;
    this.textThree = textThree;
    this.constraintEight = constraintEight;
    this.viewFour = viewFour;
    this.textFour = textFour;
    this.carbonTextFour = carbonTextFour;
    this.carbonTextFive = carbonTextFive;
    this.textFive = textFive;
    this.marqueeText = marqueeText;
    this.videoBgView = videoBgView;
    this.textureView = textureView;
  }
}
