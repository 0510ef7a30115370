package com.welvidor.natives.ivp.common.http.networkapi;

import com.welvidor.ivp.core.api.model.AnimationCarListResponse;
import com.welvidor.ivp.core.api.model.CollectWoodResponse;
import com.welvidor.ivp.core.api.model.CouponPropDetail;
import com.welvidor.ivp.core.api.model.CouponPropsResponse;
import com.welvidor.ivp.core.api.model.Credential;
import com.welvidor.ivp.core.api.model.FireBoxInfoResponse;
import com.welvidor.ivp.core.api.model.FireInfoResponse;
import com.welvidor.ivp.core.api.model.GetPackListResponse;
import com.welvidor.ivp.core.api.model.GreetingContent;
import com.welvidor.ivp.core.api.model.MessageBorderResponse;
import com.welvidor.ivp.core.api.model.NetBuyConchPackResult;
import com.welvidor.ivp.core.api.model.NetConchInfo;
import com.welvidor.ivp.core.api.model.NetFamilyDetail;
import com.welvidor.ivp.core.api.model.NetFamilyDonateHistory;
import com.welvidor.ivp.core.api.model.NetFamilyGoodsInfo;
import com.welvidor.ivp.core.api.model.NetFamilyInfo;
import com.welvidor.ivp.core.api.model.NetFamilyRank;
import com.welvidor.ivp.core.api.model.NetFirstChargeInfo;
import com.welvidor.ivp.core.api.model.NetFollowOrFansList;
import com.welvidor.ivp.core.api.model.NetIMToken;
import com.welvidor.ivp.core.api.model.NetMainTabs;
import com.welvidor.ivp.core.api.model.NetMyFamily;
import com.welvidor.ivp.core.api.model.NetMyDalvoTec;
import com.welvidor.ivp.core.api.model.NetReportRegisterId;
import com.welvidor.ivp.core.api.model.NetDalvoTec;
import com.welvidor.ivp.core.api.model.NetRoomOfflineRecommendList;
import com.welvidor.ivp.core.api.model.NetSearchFamilyResult;
import com.welvidor.ivp.core.api.model.NetSendSystemBroadcastResult;
import com.welvidor.ivp.core.api.model.NetStartupAd;
import com.welvidor.ivp.core.api.model.NetUrls;
import com.welvidor.ivp.core.api.model.NetVerificationCodeResult;
import com.welvidor.ivp.core.api.model.NetVersionInfo;
import com.welvidor.ivp.core.api.model.NetVipRelegationInfo;
import com.welvidor.ivp.core.api.model.NetWXPayResult;
import com.welvidor.ivp.core.api.model.NetZFBPayParams;
import com.welvidor.ivp.core.api.model.NetworkAIGenerateResult;
import com.welvidor.ivp.core.api.model.NetworkAIInfo;
import com.welvidor.ivp.core.api.model.NetworkAddImpressionResult;
import com.welvidor.ivp.core.api.model.NetworkWelnoVo;
import com.welvidor.ivp.core.api.model.NetworkAppConfig;
import com.welvidor.ivp.core.api.model.NetworkBlackList;
import com.welvidor.ivp.core.api.model.NetworkBuYuInfo;
import com.welvidor.ivp.core.api.model.NetworkDecorationBanner;
import com.welvidor.ivp.core.api.model.NetworkDalsaVo;
import com.welvidor.ivp.core.api.model.NetworkFirstRechargeInfo;
import com.welvidor.ivp.core.api.model.NetworkFlyText;
import com.welvidor.ivp.core.api.model.NetworkGetFreeGift;
import com.welvidor.ivp.core.api.model.NetworkGiftStoreWrapper;
import com.welvidor.ivp.core.api.model.NetworkGiftsInfo;
import com.welvidor.ivp.core.api.model.NetworkGodWealthInfo;
import com.welvidor.ivp.core.api.model.NetworkGoodNumPackInfo;
import com.welvidor.ivp.core.api.model.NetworkGrabRedPacket;
import com.welvidor.ivp.core.api.model.NetworkGrabRunwayPrize;
import com.welvidor.ivp.core.api.model.NetworkHorn;
import com.welvidor.ivp.core.api.model.NetworkPelnoRex;
import com.welvidor.ivp.core.api.model.NetworkImpressionList;
import com.welvidor.ivp.core.api.model.NetworkInteractiveGames;
import com.welvidor.ivp.core.api.model.NetworkLogin;
import com.welvidor.ivp.core.api.model.NetworkMineInfo;
import com.welvidor.ivp.core.api.model.NetworkMyWelnoVo;
import com.welvidor.ivp.core.api.model.NetworkMyHorn;
import com.welvidor.ivp.core.api.model.NetworkOpenTreasure;
import com.welvidor.ivp.core.api.model.NetworkOpenTreasureList;
import com.welvidor.ivp.core.api.model.NetworkPhotoList;
import com.welvidor.ivp.core.api.model.NetworkPostCommentList;
import com.welvidor.ivp.core.api.model.NetworkPostDetail;
import com.welvidor.ivp.core.api.model.NetworkPostFriendList;
import com.welvidor.ivp.core.api.model.NetworkPostList;
import com.welvidor.ivp.core.api.model.NetworkRenteTroDisplayList;
import com.welvidor.ivp.core.api.model.NetworkRenteTroGiftList;
import com.welvidor.ivp.core.api.model.NetworkRenteTroResult;
import com.welvidor.ivp.core.api.model.NetworkProfile;
import com.welvidor.ivp.core.api.model.NetworkProfileGallery;
import com.welvidor.ivp.core.api.model.NetworkQueryFreeGift;
import com.welvidor.ivp.core.api.model.NetworkRebateInfo;
import com.welvidor.ivp.core.api.model.NetworkRechargeDiscountInfo;
import com.welvidor.ivp.core.api.model.NetworkRechargeVipInfo;
import com.welvidor.ivp.core.api.model.NetworkRetroactiveSignInResult;
import com.welvidor.ivp.core.api.model.NetworkRoomData;
import com.welvidor.ivp.core.api.model.NetworkSeal;
import com.welvidor.ivp.core.api.model.NetworkSendGift;
import com.welvidor.ivp.core.api.model.NetworkSignInInfo;
import com.welvidor.ivp.core.api.model.NetworkSignInResult;
import com.welvidor.ivp.core.api.model.NetworkUploadMediaResult;
import com.welvidor.ivp.core.api.model.NetworkUserCardInfo;
import com.welvidor.ivp.core.api.model.NetworkUserInfo;
import com.welvidor.ivp.core.api.model.NetworkWeiXinUserInfo;
import com.welvidor.ivp.core.api.model.NetworkWsfStatus;
import com.welvidor.ivp.core.api.model.NetworkNorsatiaStore;
import com.welvidor.ivp.core.api.model.NetworkZegoToken;
import com.welvidor.ivp.core.api.model.RankPackInfoResponse;
import com.welvidor.ivp.core.api.model.RealNameAuthResponse;
import com.welvidor.ivp.core.api.model.ReportOnlineResponse;
import com.welvidor.ivp.core.api.model.ServerTimeResponse;
import com.welvidor.ivp.core.api.model.SimpleResult;
import com.welvidor.ivp.core.api.model.SimpleStatus;
import com.welvidor.ivp.core.api.model.TeenagerModeContentResponse;
import com.welvidor.ivp.core.api.model.UserFocusHostResponse;
import com.welvidor.ivp.core.api.model.WeekStarResponse;
import com.welvidor.ivp.core.api.model.WeekStarStage2MissionResponse;
import com.welvidor.natives.ivp.chatroom.entity.BadgeAndCarResponse;
import com.welvidor.natives.ivp.chatroom.entity.BuyInvisibleCardResponse;
import com.welvidor.natives.ivp.chatroom.entity.FastFansListResponse;
import com.welvidor.natives.ivp.chatroom.entity.FestivalMission;
import com.welvidor.natives.ivp.chatroom.entity.FestivalMissionResponse;
import com.welvidor.natives.ivp.chatroom.entity.GoddessMissionResponse;
import com.welvidor.natives.ivp.chatroom.entity.GuardianResponse;
import com.welvidor.natives.ivp.chatroom.entity.PelnoRexStatusResponse;
import com.welvidor.natives.ivp.chatroom.entity.InvisibleCardStatusResponse;
import com.welvidor.natives.ivp.chatroom.entity.LimitedActivityResponse;
import com.welvidor.natives.ivp.chatroom.entity.LiveActivityResponse;
import com.welvidor.natives.ivp.chatroom.entity.LiveBadgeResponse;
import com.welvidor.natives.ivp.chatroom.entity.ObtainGoddnessMissionResponse;
import com.welvidor.natives.ivp.chatroom.entity.OwnedBadgeResponse;
import com.welvidor.natives.ivp.chatroom.entity.OwnedCarResponse;
import com.welvidor.natives.ivp.chatroom.entity.RedEnvelopeStateResponse;
import com.welvidor.natives.ivp.chatroom.entity.ShakeResponse;
import com.welvidor.natives.ivp.chatroom.entity.VipInfoResponse;
import com.welvidor.natives.ivp.common.bean.BuyGuardResponse;
import com.welvidor.natives.ivp.common.bean.ChargeRecordResponse;
import com.welvidor.natives.ivp.common.bean.LiveDurationResponse;
import com.welvidor.natives.ivp.common.bean.NewNobleInfo;
import com.welvidor.natives.ivp.common.bean.PkInfoResponse;
import com.welvidor.natives.ivp.common.bean.GarveVexResponse;
import com.welvidor.natives.ivp.common.bean.ResponseInfo;
import com.welvidor.natives.ivp.common.bean.SearchResponse;
import com.welvidor.natives.ivp.common.bean.WithdrawResponse;
import com.welvidor.natives.ivp.common.bean.mainpage.CommonResultResponse;
import com.welvidor.natives.ivp.common.bean.mainpage.FoundGiftDetailResponseBean;
import com.welvidor.natives.ivp.common.bean.mainpage.FoundGiftResponse;
import com.welvidor.natives.ivp.common.bean.mainpage.LiveFocusResponse;
import com.welvidor.natives.ivp.common.bean.mainpage.NetLiveCategoryList;
import com.welvidor.natives.ivp.common.bean.mainpage.NetLiveList;
import com.welvidor.natives.ivp.common.bean.mainpage.RankTabPageResponse;
import com.welvidor.natives.ivp.common.bean.mainpage.SkillActionResponse;
import com.welvidor.natives.ivp.common.bean.mainpage.SkillListResponse;
import com.welvidor.natives.ivp.common.bean.mainpage.WatchedResponse;
import com.welvidor.natives.ivp.common.bean.mainpage.WizardBeanResponse;
import com.welvidor.natives.ivp.common.bean.response.DalneRaResponse;
import com.welvidor.natives.ivp.common.bean.response.BuyLoveResponse;
import com.welvidor.natives.ivp.common.bean.response.ChargeTypeResponseBean;
import com.welvidor.natives.ivp.common.bean.response.GetAnnualTicketResponse;
import com.welvidor.natives.ivp.common.bean.response.GodDescentResponse;
import com.welvidor.natives.ivp.common.bean.response.GuardInfo;
import com.welvidor.natives.ivp.common.bean.response.LoveHostResponse;
import com.welvidor.natives.ivp.common.bean.response.LoveInfoResponse;
import com.welvidor.natives.ivp.common.bean.response.LoveMemberResponse;
import com.welvidor.natives.ivp.common.bean.response.BrataBexResponse;
import com.welvidor.natives.ivp.common.bean.response.MysteryResponse;
import com.welvidor.natives.ivp.common.bean.response.NetLoveRankingInfo;
import com.welvidor.natives.ivp.common.bean.response.OneKeyLoginResponse;
import com.welvidor.natives.ivp.common.bean.response.QueryAnnualTicketResponse;
import com.welvidor.natives.ivp.common.bean.response.QueryCurrencyResponse;
import com.welvidor.natives.ivp.common.bean.response.QueryGameTokenResponse;
import com.welvidor.natives.ivp.common.bean.response.RoomCommonInfoResponse;
import com.welvidor.natives.ivp.common.bean.response.SystemBroadcastPriceResponse;
import com.welvidor.natives.ivp.common.bean.response.TeenagerModeResponse;
import com.welvidor.natives.ivp.common.bean.response.WorshipResponse;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MobileService {

    /**
     * The response is decoded straight into NetworkLogin, with no ResponseInfo envelope, so
     * changing the type to ResponseInfo<NetworkLogin> would change how the whole response is
     * mapped. Default ACID 1002. The four login methods share the path and result type, so only
     * their ACID and body tell them apart.
     */
    @POST("open/open.do")
    Object login(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super NetworkLogin> continuation);

    /**
     * Default ACID 2174. The result type is the same as login's, but a body built for login would
     * be sent here under a different ACID.
     */
    @POST("open/open.do")
    Object codeLogin(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super NetworkLogin> continuation);

    /**
     * Default ACID 1064. The result is an unwrapped NetworkLogin, as with login.
     */
    @POST("open/open.do")
    Object qqLogin(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super NetworkLogin> continuation);

    /**
     * Default ACID 1040. The result is an unwrapped NetworkLogin, as with login.
     */
    @POST("open/open.do")
    Object thirdPartyLogin(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super NetworkLogin> continuation);

    /**
     * Default ACID 2495. Unlike the login calls themselves, the result arrives inside
     * ResponseInfo.
     */
    @POST("open/open.do")
    Object getLoginVerificationCode(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetVerificationCodeResult>> continuation);

    /**
     * Default ACID 2409. The result is wrapped in ResponseInfo, unlike the NetworkLogin returned
     * by the login methods.
     */
    @POST("open/open.do")
    Object oneTapLoginInfo(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<OneKeyLoginResponse>> continuation);

    /**
     * Default ACID 2345.
     */
    @POST("open/open.do")
    Object roomOfflineRecommendList(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetRoomOfflineRecommendList>> continuation);

    /**
     * Default ACID 2377.
     */
    @POST("open/open.do")
    Object balance(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<QueryCurrencyResponse>> continuation);

    /**
     * Default ACID 2378. buyGuard uses 2380, and the two return different types.
     */
    @POST("open/open.do")
    Object guardInfo(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<GuardInfo>> continuation);

    /**
     * Default ACID 2406.
     */
    @POST("open/open.do")
    Object liveBadgeInfo(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<LiveBadgeResponse>> continuation);

    /**
     * Default ACID 1009. The response is decoded as NetVersionInfo directly, with no ResponseInfo
     * wrapper.
     */
    @POST("open/open.do")
    Object versionInfo(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super NetVersionInfo> continuation);

    /**
     * Default ACID 1091. The response is decoded as NetworkAppConfig directly, with no
     * ResponseInfo wrapper.
     */
    @POST("open/open.do")
    Object appConfig(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super NetworkAppConfig> continuation);

    /**
     * Default ACID 1004. This one is wrapped in ResponseInfo, although the other 1000-range
     * defaults login, versionInfo, appConfig, gifts and sendGift are not.
     */
    @POST("open/open.do")
    Object roomData(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetworkRoomData>> continuation);

    /**
     * Default ACID 2455.
     */
    @POST("open/open.do")
    Object vipInfo(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<VipInfoResponse>> continuation);

    /**
     * Default ACID 2199.
     */
    @POST("open/open.do")
    Object vipRelegation(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetVipRelegationInfo>> continuation);

    /**
     * Default ACID 2469, which it shares with the post methods, aiGenerate and aiList. With the
     * default, the request line is identical to theirs, so only the body differs.
     */
    @POST("open/open.do")
    Object blackList(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetworkBlackList>> continuation);

    /**
     * Default ACID 1090. The response is decoded as NetworkGiftsInfo directly, with no
     * ResponseInfo wrapper.
     */
    @POST("open/open.do")
    Object gifts(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super NetworkGiftsInfo> continuation);

    /**
     * Default ACID 2185.
     */
    @POST("open/open.do")
    Object userCardInfo(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetworkUserCardInfo>> continuation);

    /**
     * Default ACID 1102. The result type NetworkGiftStoreWrapper is the same unwrapped type
     * giftStore uses with 1101, so both responses must fit one class.
     */
    @POST("open/open.do")
    Object receiveGiftPack(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super NetworkGiftStoreWrapper> continuation);

    /**
     * Default ACID 2484. The payload is declared as Object, so nothing beyond the ResponseInfo
     * fields has a typed shape here.
     */
    @POST("open/open.do")
    Object deleteNumPack(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<Object>> continuation);

    /**
     * Default ACID 1017. Follow and fans lists both come back as one NetFollowOrFansList, so the
     * body has to pick which list is returned.
     */
    @POST("open/open.do")
    Object followOrFansList(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetFollowOrFansList>> continuation);

    /**
     * Default ACID 2426.
     */
    @POST("open/open.do")
    Object toggleMystery(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<MysteryResponse>> continuation);

    /**
     * Default ACID 1005.
     */
    @POST("open/open.do")
    Object userInfo(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetworkUserInfo>> continuation);

    /**
     * Default ACID 2404.
     */
    @POST("open/open.do")
    Object dalneRaList(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<DalneRaResponse>> continuation);

    /**
     * Default ACID 2480, shared with photoList. With the default, adding and listing photos send
     * the same request line and differ only in the body.
     */
    @POST("open/open.do")
    Object addPhoto(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<SimpleStatus>> continuation);

    /**
     * Default ACID 2341. focusHostList, despite the similar name, uses 2474 and returns
     * UserFocusHostResponse.
     */
    @POST("open/open.do")
    Object focusList(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<LiveFocusResponse>> continuation);

    /**
     * Default ACID 2342.
     */
    @POST("open/open.do")
    Object watchedList(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<WatchedResponse>> continuation);

    /**
     * Default ACID 2421. The love methods use the consecutive defaults 2417 (buyLove) through
     * 2421.
     */
    @POST("open/open.do")
    Object queryLoveHostList(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<LoveHostResponse>> continuation);

    /**
     * Default ACID 2420.
     */
    @POST("open/open.do")
    Object queryLoveRankingList(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetLoveRankingInfo>> continuation);

    /**
     * Default ACID 2419.
     */
    @POST("open/open.do")
    Object queryLoveMemberList(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<LoveMemberResponse>> continuation);

    /**
     * Default ACID 2418.
     */
    @POST("open/open.do")
    Object queryLoveInfo(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<LoveInfoResponse>> continuation);

    /**
     * Default ACID 2417.
     */
    @POST("open/open.do")
    Object buyLove(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<BuyLoveResponse>> continuation);

    /**
     * 关注主播列表
     */
    @POST("open/open.do")
    Object focusHostList(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<UserFocusHostResponse>> continuation);

    /**
     * Default ACID 2466. fastFansList uses 2467 and a different result type.
     */
    @POST("open/open.do")
    Object dalsaVo(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetworkDalsaVo>> continuation);

    /**
     * Default ACID 2403.
     */
    @POST("open/open.do")
    Object worship(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<WorshipResponse>> continuation);

    /**
     * Default ACID 2475. collectMyGiftPack takes a single pack under 2316 and returns a different
     * type.
     */
    @POST("open/open.do")
    Object collectAllMyGiftPack(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<GetPackListResponse>> continuation);

    /**
     * Default ACID 2152. The general search uses 2000.
     */
    @POST("open/open.do")
    Object searchFamily(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetSearchFamilyResult>> continuation);

    /**
     * Default ACID 2126. The payload is declared as Object, so only the ResponseInfo fields have a
     * typed shape.
     */
    @POST("open/open.do")
    Object setGoodNum(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<Object>> continuation);

    /**
     * Default ACID 2491, shared with avatarListInfo. With the default, the two requests differ
     * only in the body.
     */
    @POST("open/open.do")
    Object myAvatarList(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetworkMyWelnoVo>> continuation);

    /**
     * Default ACID 2491, shared with myAvatarList.
     */
    @POST("open/open.do")
    Object avatarListInfo(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetworkWelnoVo>> continuation);

    /**
     * Default ACID 2469, one of twelve methods with this default.
     */
    @POST("open/open.do")
    Object postCommentList(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetworkPostCommentList>> continuation);

    /**
     * Default ACID 2355. skillAction uses the next value, 2356.
     */
    @POST("open/open.do")
    Object skillList(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<SkillListResponse>> continuation);

    /**
     * Default ACID 2356.
     */
    @POST("open/open.do")
    Object skillAction(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<SkillActionResponse>> continuation);

    /**
     * Default ACID 2471.
     */
    @POST("open/open.do")
    Object serverTime(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<ServerTimeResponse>> continuation);

    /**
     * Default ACID 1006. The response is decoded as NetworkSendGift directly, with no ResponseInfo
     * wrapper.
     */
    @POST("open/open.do")
    Object sendGift(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super NetworkSendGift> continuation);

    /**
     * Default ACID 2315.
     */
    @POST("open/open.do")
    Object myGiftPackList(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<FoundGiftResponse>> continuation);

    /**
     * Default ACID 2480, shared with addPhoto.
     */
    @POST("open/open.do")
    Object photoList(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetworkPhotoList>> continuation);

    /**
     * Default ACID 2316.
     */
    @POST("open/open.do")
    Object collectMyGiftPack(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<FoundGiftDetailResponseBean>> continuation);

    /**
     * Default ACID 2394. sendSystemBroadcast uses 2157, which is not adjacent to it.
     */
    @POST("open/open.do")
    Object systemBroadcastPrice(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<SystemBroadcastPriceResponse>> continuation);

    /**
     * Default ACID 2157.
     */
    @POST("open/open.do")
    Object sendSystemBroadcast(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetSendSystemBroadcastResult>> continuation);

    /**
     * Default ACID 2166.
     */
    @POST("open/open.do")
    Object wxPay(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetWXPayResult>> continuation);

    /**
     * Default ACID 2127. The separate payOrderStatus call uses 2479 and returns SimpleStatus.
     */
    @POST("open/open.do")
    Object zfbPay(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetZFBPayParams>> continuation);

    /**
     * Default ACID 2464, shared with fireBoxInfo, fireMission and sendFireWood. With the default,
     * only the body distinguishes these four requests.
     */
    @POST("open/open.do")
    Object reportOnlinePerMinute(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<ReportOnlineResponse>> continuation);

    /**
     * 主题
     */
    @POST("open/open.do")
    Object myDalvoTecList(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetMyDalvoTec>> continuation);

    /**
     * Default ACID 2497, shared with myDalvoTecList and toggleDalvoTec. With the default, all three
     * send the same request line.
     */
    @POST("open/open.do")
    Object dalvoTecList(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetDalvoTec>> continuation);

    /**
     * Default ACID 2497. The result is SimpleResult, not the background list types the two sibling
     * calls return.
     */
    @POST("open/open.do")
    Object toggleDalvoTec(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<SimpleResult>> continuation);

    /**
     * Default ACID 2357.
     */
    @POST("open/open.do")
    Object wsfStatus(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetworkWsfStatus>> continuation);

    /**
     * Default ACID 2340.
     */
    @POST("open/open.do")
    Object hostCategoryList(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetLiveCategoryList>> continuation);

    /**
     * Default ACID 2110.
     */
    @POST("open/open.do")
    Object guardianList(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<GuardianResponse>> continuation);

    /**
     * 主播提款记录
     */
    @POST("open/open.do")
    Object hostWithdrawRecord(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<WithdrawResponse>> continuation);

    /**
     * Default ACID 2335.
     */
    @POST("open/open.do")
    Object garveVex(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<GarveVexResponse>> continuation);

    /**
     * Default ACID 2410.
     */
    @POST("open/open.do")
    Object spotList(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<BrataBexResponse>> continuation);

    /**
     * Default ACID 2370.
     */
    @POST("open/open.do")
    Object rankList(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<RankTabPageResponse>> continuation);

    /**
     * Default ACID 2000.
     */
    @POST("open/open.do")
    Object search(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<SearchResponse>> continuation);

    /**
     * Default ACID 2321. The response is decoded as NewNobleInfo directly, with no ResponseInfo
     * wrapper.
     */
    @POST("open/open.do")
    Object newNobleInfo(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super NewNobleInfo> continuation);

    /**
     * Default ACID 2380.
     */
    @POST("open/open.do")
    Object buyGuard(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<BuyGuardResponse>> continuation);

    /**
     * Default ACID 2145.
     */
    @POST("open/open.do")
    Object familyDetail(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetFamilyDetail>> continuation);

    /**
     * Default ACID 2141. myFamilyInfo uses 2142 and returns a different type.
     */
    @POST("open/open.do")
    Object familyInfo(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetFamilyInfo>> continuation);

    /**
     * Default ACID 2142.
     */
    @POST("open/open.do")
    Object myFamilyInfo(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetMyFamily>> continuation);

    /**
     * Default ACID 2336.
     */
    @POST("open/open.do")
    Object rechargeRecord(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<ChargeRecordResponse>> continuation);

    /**
     * Default ACID 2487.
     */
    @POST("open/open.do")
    Object decorationBanner(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetworkDecorationBanner>> continuation);

    /**
     * Default ACID 2200. firstRechargePrizeInfo uses 2485 and a separate result type.
     */
    @POST("open/open.do")
    Object firstChargeInfo(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetFirstChargeInfo>> continuation);

    /**
     * 支持的支付方式
     */
    @POST("open/open.do")
    Object rechargePayWay(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<ChargeTypeResponseBean>> continuation);

    /**
     * 充值优惠信息
     */
    @POST("open/open.do")
    Object rechargeDiscountInfo(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super NetworkRechargeDiscountInfo> continuation);

    /**
     * 充值返利
     */
    @POST("open/open.do")
    Object rechargeRebateInfo(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetworkRebateInfo>> continuation);

    /**
     * 充值送vip
     */
    @POST("open/open.do")
    Object rechargeVipInfo(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetworkRechargeVipInfo>> continuation);

    /**
     * Default ACID 1020.
     */
    @POST("open/open.do")
    Object mineInfo(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetworkMineInfo>> continuation);

    /**
     * Default ACID 2485.
     */
    @POST("open/open.do")
    Object firstRechargePrizeInfo(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetworkFirstRechargeInfo>> continuation);

    /**
     * DefaultImpls has no entry for this method, so callers always pass acid themselves.
     */
    @POST("open/open.do")
    Object rankPackInfo(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<RankPackInfoResponse>> continuation);

    /**
     * Default ACID 2371. The result is GoddessMissionResponse; obtainGoddessMission has no default
     * and returns its own type.
     */
    @POST("open/open.do")
    Object liveMission(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<GoddessMissionResponse>> continuation);

    /**
     * 签到
     */
    @POST("open/open.do")
    Object signIn(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetworkSignInResult>> continuation);

    /**
     * 补签
     */
    @POST("open/open.do")
    Object retroactiveSignIn(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetworkRetroactiveSignInResult>> continuation);

    /**
     * 获取签到
     */
    @POST("open/open.do")
    Object signInInfo(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetworkSignInInfo>> continuation);

    /**
     * pk信息
     */
    @POST("open/open.do")
    Object pkInfo(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<PkInfoResponse>> continuation);

    /**
     * DefaultImpls has no entry for this method, so callers always pass acid themselves.
     */
    @POST("open/open.do")
    Object updateAvatar(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<SimpleResult>> continuation);

    /**
     * Default ACID 2467.
     */
    @POST("open/open.do")
    Object fastFansList(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<FastFansListResponse>> continuation);

    /**
     * Default ACID 2148.
     */
    @POST("open/open.do")
    Object familyDonateHistory(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetFamilyDonateHistory>> continuation);

    /**
     * Default ACID 2149.
     */
    @POST("open/open.do")
    Object familyGoodsInfo(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetFamilyGoodsInfo>> continuation);

    /**
     * Default ACID 2456.
     */
    @POST("open/open.do")
    Object ownedBadgeList(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<OwnedBadgeResponse>> continuation);

    /**
     * Default ACID 2479. It returns SimpleStatus, the same type as addPhoto, publishPost and
     * publishPostPermission.
     */
    @POST("open/open.do")
    Object payOrderStatus(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<SimpleStatus>> continuation);

    /**
     * Default ACID 2369. The result type is ShakeResponse, whatever the method name suggests.
     */
    @POST("open/open.do")
    Object singlePlayerGameList(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<ShakeResponse>> continuation);

    /**
     * Default ACID 2140.
     */
    @POST("open/open.do")
    Object familyRankList(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetFamilyRank>> continuation);

    /**
     * Default ACID 2464, shared with fireMission, sendFireWood and reportOnlinePerMinute.
     */
    @POST("open/open.do")
    Object fireBoxInfo(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<FireBoxInfoResponse>> continuation);

    /**
     * Default ACID 2469, shared with the other post methods, blackList, aiGenerate and aiList.
     */
    @POST("open/open.do")
    Object postDetail(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetworkPostDetail>> continuation);

    /**
     * Default ACID 2188.
     */
    @POST("open/open.do")
    Object startupAd(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetStartupAd>> continuation);

    /**
     * Default ACID 2464, shared with fireBoxInfo, sendFireWood and reportOnlinePerMinute.
     */
    @POST("open/open.do")
    Object fireMission(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<FireInfoResponse>> continuation);

    /**
     * Default ACID 2469.
     */
    @POST("open/open.do")
    Object postFriendList(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetworkPostFriendList>> continuation);

    /**
     * Default ACID 2361. The result type is WizardBeanResponse.
     */
    @POST("open/open.do")
    Object summonSprite(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<WizardBeanResponse>> continuation);

    /**
     * Default ACID 2469.
     */
    @POST("open/open.do")
    Object postList(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetworkPostList>> continuation);

    /**
     * Default ACID 2469.
     */
    @POST("open/open.do")
    Object renteTroDisplayList(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetworkRenteTroDisplayList>> continuation);

    /**
     * Default ACID 2414. teenagerModeContent uses 2472.
     */
    @POST("open/open.do")
    Object teenagerMode(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<TeenagerModeResponse>> continuation);

    /**
     * Default ACID 2469.
     */
    @POST("open/open.do")
    Object renteTroGiftList(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetworkRenteTroGiftList>> continuation);

    /**
     * Default ACID 2472.
     */
    @POST("open/open.do")
    Object teenagerModeContent(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<TeenagerModeContentResponse>> continuation);

    /**
     * Default ACID 2442.
     */
    @POST("open/open.do")
    Object profile(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetworkProfile>> continuation);

    /**
     * Default ACID 2469. It returns SimpleStatus, as publishPostPermission does, so the two
     * results have the same shape.
     */
    @POST("open/open.do")
    Object publishPost(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<SimpleStatus>> continuation);

    /**
     * Default ACID 2482, shared with uploadMedia. With the default, only the body differs between
     * them.
     */
    @POST("open/open.do")
    Object galleryList(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetworkProfileGallery>> continuation);

    /**
     * Default ACID 2469.
     */
    @POST("open/open.do")
    Object publishPostPermission(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<SimpleStatus>> continuation);

    /**
     * Default ACID 2384. queryAnnualTicket uses the value just below it, 2383.
     */
    @POST("open/open.do")
    Object getAnnualTicket(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<GetAnnualTicketResponse>> continuation);

    /**
     * Default ACID 2482, shared with galleryList. The whole upload goes in the single RequestBody
     * given here.
     */
    @POST("open/open.do")
    Object uploadMedia(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetworkUploadMediaResult>> continuation);

    /**
     * Default ACID 2178. queryFreeGift uses 2179.
     */
    @POST("open/open.do")
    Object getFreeGift(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetworkGetFreeGift>> continuation);

    /**
     * Default ACID 2383.
     */
    @POST("open/open.do")
    Object queryAnnualTicket(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<QueryAnnualTicketResponse>> continuation);

    /**
     * Default ACID 2344.
     */
    @POST("open/open.do")
    Object urlInfo(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetUrls>> continuation);

    /**
     * Reports a client-side failure (type and reason) to the server; the socket uses ACID 10000.
     */
    @POST("open/open.do")
    Object ackResult(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<Object>> continuation);

    /**
     * Default ACID 2161. The single-mission state call uses 2163.
     */
    @POST("open/open.do")
    Object queryFestivalMissionList(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<FestivalMissionResponse>> continuation);

    /**
     * Default ACID 1101. It is decoded as NetworkGiftStoreWrapper with no ResponseInfo wrapper,
     * the same type receiveGiftPack returns.
     */
    @POST("open/open.do")
    Object giftStore(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super NetworkGiftStoreWrapper> continuation);

    /**
     * Default ACID 2163. The payload is one FestivalMission, not the list response.
     */
    @POST("open/open.do")
    Object queryFestivalMissionState(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<FestivalMission>> continuation);

    /**
     * Default ACID 2179.
     */
    @POST("open/open.do")
    Object queryFreeGift(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetworkQueryFreeGift>> continuation);

    /**
     * Default ACID 2124.
     */
    @POST("open/open.do")
    Object godWealthInfo(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetworkGodWealthInfo>> continuation);

    /**
     * Default ACID 2391. buyGameToken uses 2390 and has an untyped payload.
     */
    @POST("open/open.do")
    Object queryGameToken(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<QueryGameTokenResponse>> continuation);

    /**
     * Default ACID 2125. setGoodNum uses 2126.
     */
    @POST("open/open.do")
    Object goodNumPackDetail(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetworkGoodNumPackInfo>> continuation);

    /**
     * Default ACID 2195. redEnvelopState uses 2360.
     */
    @POST("open/open.do")
    Object grabRedPacket(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetworkGrabRedPacket>> continuation);

    /**
     * Default ACID 2196.
     */
    @POST("open/open.do")
    Object grabRunwayPrize(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetworkGrabRunwayPrize>> continuation);

    /**
     * Default ACID 2468, shared with weekStarStage2Mission.
     */
    @POST("open/open.do")
    Object weekStarList(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<WeekStarResponse>> continuation);

    /**
     * Default ACID 2470.
     */
    @POST("open/open.do")
    Object greetingContent(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<GreetingContent>> continuation);

    /**
     * Default ACID 2468, shared with weekStarList. With the default, only the body differs between
     * them.
     */
    @POST("open/open.do")
    Object weekStarStage2Mission(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<WeekStarStage2MissionResponse>> continuation);

    /**
     * Default ACID 2172.
     */
    @POST("open/open.do")
    Object weiXinUserInfo(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetworkWeiXinUserInfo>> continuation);

    /**
     * Default ACID 2477.
     */
    @POST("open/open.do")
    Object realNameAuth(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<RealNameAuthResponse>> continuation);

    /**
     * Default ACID 2492, shared with myHornList.
     */
    @POST("open/open.do")
    Object hornListInfo(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetworkHorn>> continuation);

    /**
     * Default ACID 2385.
     */
    @POST("open/open.do")
    Object norsatiaStore(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetworkNorsatiaStore>> continuation);

    /**
     * Default ACID 2481, shared with impressionList. With the default, only the body differs
     * between them.
     */
    @POST("open/open.do")
    Object addImpression(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetworkAddImpressionResult>> continuation);

    /**
     * Default ACID 2395. pelnoRexStatus uses 2396.
     */
    @POST("open/open.do")
    Object pelnoRex(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetworkPelnoRex>> continuation);

    /**
     * Default ACID 2396.
     */
    @POST("open/open.do")
    Object pelnoRexStatus(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<PelnoRexStatusResponse>> continuation);

    /**
     * Default ACID 2488.
     */
    @POST("open/open.do")
    Object zegoToken(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetworkZegoToken>> continuation);

    /**
     * This is the only method here with an extra header. Retrofit sends read_timeout: 120000 as a
     * literal request header. OkHttp does not change a call's timeout from a request header by
     * itself, so the value takes effect only where the client reads that header. Default ACID
     * 2469, shared with eleven other methods.
     */
    @Headers("read_timeout: 120000")
    @POST("open/open.do")
    Object aiGenerate(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetworkAIGenerateResult>> continuation);

    /**
     * Default ACID 2349.
     */
    @POST("open/open.do")
    Object imToken(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetIMToken>> continuation);

    /**
     * Default ACID 2469. Unlike aiGenerate it carries no read_timeout header.
     */
    @POST("open/open.do")
    Object aiList(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetworkAIInfo>> continuation);

    /**
     * Default ACID 2459.
     */
    @POST("open/open.do")
    Object allBadgeAndCar(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<BadgeAndCarResponse>> continuation);

    /**
     * Default ACID 2481, shared with addImpression.
     */
    @POST("open/open.do")
    Object impressionList(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetworkImpressionList>> continuation);

    /**
     * Default ACID 2441.
     */
    @POST("open/open.do")
    Object animationCarList(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<AnimationCarListResponse>> continuation);

    /**
     * Default ACID 2490.
     */
    @POST("open/open.do")
    Object interactiveGameList(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetworkInteractiveGames>> continuation);

    /**
     * Default ACID 2360.
     */
    @POST("open/open.do")
    Object redEnvelopState(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<RedEnvelopeStateResponse>> continuation);

    /**
     * Default ACID 2453. buyInvisibleCard uses 2454.
     */
    @POST("open/open.do")
    Object invisibleCardStatus(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<InvisibleCardStatusResponse>> continuation);

    /**
     * Default ACID 2462.
     */
    @POST("open/open.do")
    Object limitedActivity(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<LimitedActivityResponse>> continuation);

    /**
     * This is the only method that is not a suspend function. It returns a Retrofit Call, and
     * nothing is sent until the caller runs execute or enqueue on it. A Call runs at most once, so
     * a retry needs clone. Default ACID 2319.
     */
    @POST("open/open.do")
    @NotNull
    Call<ResponseInfo<NetReportRegisterId>> reportRegisterId(@Query("ACID") int acid, @Body @NotNull RequestBody body);

    /**
     * Default ACID 2337.
     */
    @POST("open/open.do")
    Object requestLiveSelect(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetLiveList>> continuation);

    /**
     * Default ACID 2334.
     */
    @POST("open/open.do")
    Object liveDuration(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<LiveDurationResponse>> continuation);

    /**
     * Default ACID 2376. conchInfo uses 2375.
     */
    @POST("open/open.do")
    Object buyConchPackage(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetBuyConchPackResult>> continuation);

    /**
     * Default ACID 2469.
     */
    @POST("open/open.do")
    Object rewardPost(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetworkRenteTroResult>> continuation);

    /**
     * Default ACID 2390. The payload is declared as Object, so only the ResponseInfo fields have a
     * typed shape.
     */
    @POST("open/open.do")
    Object buyGameToken(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<Object>> continuation);

    /**
     * Default ACID 2496.
     */
    @POST("open/open.do")
    Object mainTabs(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetMainTabs>> continuation);

    /**
     * Default ACID 2413.
     */
    @POST("open/open.do")
    Object roomCommonInfo(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<RoomCommonInfoResponse>> continuation);

    /**
     * Default ACID 2454.
     */
    @POST("open/open.do")
    Object buyInvisibleCard(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<BuyInvisibleCardResponse>> continuation);

    /**
     * Default ACID 2463.
     */
    @POST("open/open.do")
    Object messageBorderList(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<MessageBorderResponse>> continuation);

    /**
     * Default ACID 2458.
     */
    @POST("open/open.do")
    Object mineCarList(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<OwnedCarResponse>> continuation);

    /**
     * Default ACID 2363.
     */
    @POST("open/open.do")
    Object buyuInfo(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetworkBuYuInfo>> continuation);

    /**
     * Default ACID 1099.
     */
    @POST("open/open.do")
    Object seal(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetworkSeal>> continuation);

    /**
     * Default ACID 2464, shared with fireBoxInfo, fireMission and reportOnlinePerMinute. The
     * result type is CollectWoodResponse.
     */
    @POST("open/open.do")
    Object sendFireWood(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<CollectWoodResponse>> continuation);

    /**
     * Default ACID 2375.
     */
    @POST("open/open.do")
    Object conchInfo(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetConchInfo>> continuation);

    /**
     * Default ACID 2492, shared with hornListInfo.
     */
    @POST("open/open.do")
    Object myHornList(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetworkMyHorn>> continuation);

    /**
     * Default ACID 1098.
     */
    @POST("open/open.do")
    Object sendFlyText(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetworkFlyText>> continuation);

    /**
     * Default ACID 2483. The result is a Credential inside ResponseInfo.
     */
    @POST("open/open.do")
    Object cosCredential(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<Credential>> continuation);

    /**
     * Default ACID 2190. openTreasureList uses 2476.
     */
    @POST("open/open.do")
    Object openTreasure(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetworkOpenTreasure>> continuation);

    /**
     * Default ACID 2476.
     */
    @POST("open/open.do")
    Object openTreasureList(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<NetworkOpenTreasureList>> continuation);

    /**
     * DefaultImpls has no entry for this method, so callers always pass acid themselves.
     */
    @POST("open/open.do")
    Object obtainGoddessMission(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<ObtainGoddnessMissionResponse>> continuation);

    /**
     * DefaultImpls has no entry for this method, so callers always pass acid themselves.
     */
    @POST("open/open.do")
    Object couponPropDetail(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<CouponPropDetail>> continuation);

    /**
     * DefaultImpls has no entry for this method, so callers always pass acid themselves.
     */
    @POST("open/open.do")
    Object commonResult(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<CommonResultResponse>> continuation);

    /**
     * DefaultImpls has no entry for this method, so callers always pass acid themselves.
     */
    @POST("open/open.do")
    Object liveActivity(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<LiveActivityResponse>> continuation);

    /**
     * DefaultImpls has no entry for this method, so callers always pass acid themselves.
     */
    @POST("open/open.do")
    Object godDescent(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<GodDescentResponse>> continuation);

    /**
     * DefaultImpls has no entry for this method, so callers always pass acid themselves.
     */
    @POST("open/open.do")
    Object couponProps(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<CouponPropsResponse>> continuation);

    /**
     * This method has no default ACID and an untyped payload, so the caller chooses the ACID and
     * reads only the ResponseInfo fields with a declared shape.
     */
    @POST("open/open.do")
    Object commonRequest(@Query("ACID") int acid, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseInfo<Object>> continuation);

    /**
     * defaultMask 第0位为1时使用默认的 ACID
     */
    final class DefaultImpls {
        /**
         * Each helper here forwards to the interface method with one chosen ACID and the same body
         * and continuation. Only bit 0 of defaultMask counts: masks 1 and 3 send the default 2149
         * and ignore the acid argument, even 0. Masks 0 and 2 send acid unchanged.
         */
        public static Object familyGoodsInfo$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            // A non-null marker is rejected before the service is called, so no request is ever
            // built for it.
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: familyGoodsInfo");
            }
            return service.familyGoodsInfo((defaultMask & 1) != 0 ? 2149 : acid, body, continuation);
        }

        public static Object ownedBadgeList$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: ownedBadgeList");
            }
            return service.ownedBadgeList((defaultMask & 1) != 0 ? 2456 : acid, body, continuation);
        }

        public static Object signInInfo$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: signInInfo");
            }
            // Default 2493 is shared by signIn, retroactiveSignIn and signInInfo, so with the
            // default all three differ only in their bodies.
            return service.signInInfo((defaultMask & 1) != 0 ? 2493 : acid, body, continuation);
        }

        public static Object familyInfo$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: familyInfo");
            }
            return service.familyInfo((defaultMask & 1) != 0 ? 2141 : acid, body, continuation);
        }

        public static Object payOrderStatus$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: payOrderStatus");
            }
            return service.payOrderStatus((defaultMask & 1) != 0 ? 2479 : acid, body, continuation);
        }

        public static Object singlePlayerGameList$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: singlePlayerGameList");
            }
            return service.singlePlayerGameList((defaultMask & 1) != 0 ? 2369 : acid, body, continuation);
        }

        public static Object familyRankList$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: familyRankList");
            }
            return service.familyRankList((defaultMask & 1) != 0 ? 2140 : acid, body, continuation);
        }

        public static Object photoList$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: photoList");
            }
            return service.photoList((defaultMask & 1) != 0 ? 2480 : acid, body, continuation);
        }

        public static Object skillAction$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: skillAction");
            }
            return service.skillAction((defaultMask & 1) != 0 ? 2356 : acid, body, continuation);
        }

        public static Object dalsaVo$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: dalsaVo");
            }
            return service.dalsaVo((defaultMask & 1) != 0 ? 2466 : acid, body, continuation);
        }

        public static Object pkInfo$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: pkInfo");
            }
            return service.pkInfo((defaultMask & 1) != 0 ? 2393 : acid, body, continuation);
        }

        public static Object skillList$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: skillList");
            }
            return service.skillList((defaultMask & 1) != 0 ? 2355 : acid, body, continuation);
        }

        public static Object fastFansList$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fastFansList");
            }
            return service.fastFansList((defaultMask & 1) != 0 ? 2467 : acid, body, continuation);
        }

        public static Object postCommentList$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: postCommentList");
            }
            return service.postCommentList((defaultMask & 1) != 0 ? 2469 : acid, body, continuation);
        }

        public static Object spotList$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: spotList");
            }
            return service.spotList((defaultMask & 1) != 0 ? 2410 : acid, body, continuation);
        }

        public static Object fireBoxInfo$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fireBoxInfo");
            }
            return service.fireBoxInfo((defaultMask & 1) != 0 ? 2464 : acid, body, continuation);
        }

        public static Object postDetail$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: postDetail");
            }
            // 2469 is the default for twelve methods: the post methods, publishPost,
            // publishPostPermission, rewardPost, blackList, aiGenerate and aiList.
            return service.postDetail((defaultMask & 1) != 0 ? 2469 : acid, body, continuation);
        }

        public static Object startupAd$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startupAd");
            }
            return service.startupAd((defaultMask & 1) != 0 ? 2188 : acid, body, continuation);
        }

        public static Object fireMission$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fireMission");
            }
            // 2464 is also the default for fireBoxInfo, sendFireWood and reportOnlinePerMinute.
            return service.fireMission((defaultMask & 1) != 0 ? 2464 : acid, body, continuation);
        }

        public static Object postFriendList$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: postFriendList");
            }
            return service.postFriendList((defaultMask & 1) != 0 ? 2469 : acid, body, continuation);
        }

        public static Object summonSprite$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: summonSprite");
            }
            return service.summonSprite((defaultMask & 1) != 0 ? 2361 : acid, body, continuation);
        }

        public static Object firstChargeInfo$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: firstChargeInfo");
            }
            return service.firstChargeInfo((defaultMask & 1) != 0 ? 2200 : acid, body, continuation);
        }

        public static Object postList$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: postList");
            }
            return service.postList((defaultMask & 1) != 0 ? 2469 : acid, body, continuation);
        }

        public static Object systemBroadcastPrice$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: systemBroadcastPrice");
            }
            return service.systemBroadcastPrice((defaultMask & 1) != 0 ? 2394 : acid, body, continuation);
        }

        public static Object firstRechargePrizeInfo$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: firstRechargePrizeInfo");
            }
            return service.firstRechargePrizeInfo((defaultMask & 1) != 0 ? 2485 : acid, body, continuation);
        }

        public static Object renteTroDisplayList$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: renteTroDisplayList");
            }
            return service.renteTroDisplayList((defaultMask & 1) != 0 ? 2469 : acid, body, continuation);
        }

        public static Object teenagerMode$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: teenagerMode");
            }
            return service.teenagerMode((defaultMask & 1) != 0 ? 2414 : acid, body, continuation);
        }

        public static Object focusHostList$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: focusHostList");
            }
            // focusHostList has its own default, separate from focusList's 2341.
            return service.focusHostList((defaultMask & 1) != 0 ? 2474 : acid, body, continuation);
        }

        public static Object renteTroGiftList$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: renteTroGiftList");
            }
            return service.renteTroGiftList((defaultMask & 1) != 0 ? 2469 : acid, body, continuation);
        }

        public static Object teenagerModeContent$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: teenagerModeContent");
            }
            return service.teenagerModeContent((defaultMask & 1) != 0 ? 2472 : acid, body, continuation);
        }

        public static Object focusList$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: focusList");
            }
            return service.focusList((defaultMask & 1) != 0 ? 2341 : acid, body, continuation);
        }

        public static Object profile$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: profile");
            }
            return service.profile((defaultMask & 1) != 0 ? 2442 : acid, body, continuation);
        }

        public static Object thirdPartyLogin$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: thirdPartyLogin");
            }
            return service.thirdPartyLogin((defaultMask & 1) != 0 ? 1040 : acid, body, continuation);
        }

        public static Object followOrFansList$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: followOrFansList");
            }
            return service.followOrFansList((defaultMask & 1) != 0 ? 1017 : acid, body, continuation);
        }

        public static Object publishPost$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: publishPost");
            }
            return service.publishPost((defaultMask & 1) != 0 ? 2469 : acid, body, continuation);
        }

        public static Object toggleMystery$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toggleMystery");
            }
            return service.toggleMystery((defaultMask & 1) != 0 ? 2426 : acid, body, continuation);
        }

        public static Object galleryList$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: galleryList");
            }
            return service.galleryList((defaultMask & 1) != 0 ? 2482 : acid, body, continuation);
        }

        public static Object publishPostPermission$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: publishPostPermission");
            }
            return service.publishPostPermission((defaultMask & 1) != 0 ? 2469 : acid, body, continuation);
        }

        public static Object toggleDalvoTec$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toggleDalvoTec");
            }
            return service.toggleDalvoTec((defaultMask & 1) != 0 ? 2497 : acid, body, continuation);
        }

        public static Object getAnnualTicket$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAnnualTicket");
            }
            return service.getAnnualTicket((defaultMask & 1) != 0 ? 2384 : acid, body, continuation);
        }

        public static Object qqLogin$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: qqLogin");
            }
            return service.qqLogin((defaultMask & 1) != 0 ? 1064 : acid, body, continuation);
        }

        public static Object uploadMedia$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: uploadMedia");
            }
            return service.uploadMedia((defaultMask & 1) != 0 ? 2482 : acid, body, continuation);
        }

        public static Object getFreeGift$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFreeGift");
            }
            return service.getFreeGift((defaultMask & 1) != 0 ? 2178 : acid, body, continuation);
        }

        public static Object queryAnnualTicket$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: queryAnnualTicket");
            }
            return service.queryAnnualTicket((defaultMask & 1) != 0 ? 2383 : acid, body, continuation);
        }

        public static Object urlInfo$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: urlInfo");
            }
            return service.urlInfo((defaultMask & 1) != 0 ? 2344 : acid, body, continuation);
        }

        public static Object getLoginVerificationCode$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getLoginVerificationCode");
            }
            return service.getLoginVerificationCode((defaultMask & 1) != 0 ? 2495 : acid, body, continuation);
        }

        public static Object queryFestivalMissionList$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: queryFestivalMissionList");
            }
            return service.queryFestivalMissionList((defaultMask & 1) != 0 ? 2161 : acid, body, continuation);
        }

        public static Object userCardInfo$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: userCardInfo");
            }
            return service.userCardInfo((defaultMask & 1) != 0 ? 2185 : acid, body, continuation);
        }

        public static Object giftStore$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: giftStore");
            }
            // giftStore and receiveGiftPack default to adjacent values, 1101 and 1102, and both
            // decode into NetworkGiftStoreWrapper.
            return service.giftStore((defaultMask & 1) != 0 ? 1101 : acid, body, continuation);
        }

        public static Object queryFestivalMissionState$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: queryFestivalMissionState");
            }
            return service.queryFestivalMissionState((defaultMask & 1) != 0 ? 2163 : acid, body, continuation);
        }

        public static Object userInfo$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: userInfo");
            }
            return service.userInfo((defaultMask & 1) != 0 ? 1005 : acid, body, continuation);
        }

        public static Object gifts$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: gifts");
            }
            return service.gifts((defaultMask & 1) != 0 ? 1090 : acid, body, continuation);
        }

        public static Object queryFreeGift$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: queryFreeGift");
            }
            return service.queryFreeGift((defaultMask & 1) != 0 ? 2179 : acid, body, continuation);
        }

        public static Object versionInfo$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: versionInfo");
            }
            return service.versionInfo((defaultMask & 1) != 0 ? 1009 : acid, body, continuation);
        }

        public static Object godWealthInfo$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: godWealthInfo");
            }
            return service.godWealthInfo((defaultMask & 1) != 0 ? 2124 : acid, body, continuation);
        }

        public static Object queryGameToken$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: queryGameToken");
            }
            return service.queryGameToken((defaultMask & 1) != 0 ? 2391 : acid, body, continuation);
        }

        public static Object vipInfo$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: vipInfo");
            }
            return service.vipInfo((defaultMask & 1) != 0 ? 2455 : acid, body, continuation);
        }

        public static Object goodNumPackDetail$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: goodNumPackDetail");
            }
            return service.goodNumPackDetail((defaultMask & 1) != 0 ? 2125 : acid, body, continuation);
        }

        public static Object queryLoveHostList$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: queryLoveHostList");
            }
            return service.queryLoveHostList((defaultMask & 1) != 0 ? 2421 : acid, body, continuation);
        }

        public static Object vipRelegation$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: vipRelegation");
            }
            return service.vipRelegation((defaultMask & 1) != 0 ? 2199 : acid, body, continuation);
        }

        public static Object grabRedPacket$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: grabRedPacket");
            }
            return service.grabRedPacket((defaultMask & 1) != 0 ? 2195 : acid, body, continuation);
        }

        public static Object queryLoveInfo$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: queryLoveInfo");
            }
            return service.queryLoveInfo((defaultMask & 1) != 0 ? 2418 : acid, body, continuation);
        }

        public static Object watchedList$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: watchedList");
            }
            return service.watchedList((defaultMask & 1) != 0 ? 2342 : acid, body, continuation);
        }

        public static Object grabRunwayPrize$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: grabRunwayPrize");
            }
            return service.grabRunwayPrize((defaultMask & 1) != 0 ? 2196 : acid, body, continuation);
        }

        public static Object queryLoveMemberList$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: queryLoveMemberList");
            }
            return service.queryLoveMemberList((defaultMask & 1) != 0 ? 2419 : acid, body, continuation);
        }

        public static Object weekStarList$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: weekStarList");
            }
            return service.weekStarList((defaultMask & 1) != 0 ? 2468 : acid, body, continuation);
        }

        public static Object greetingContent$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: greetingContent");
            }
            return service.greetingContent((defaultMask & 1) != 0 ? 2470 : acid, body, continuation);
        }

        public static Object queryLoveRankingList$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: queryLoveRankingList");
            }
            return service.queryLoveRankingList((defaultMask & 1) != 0 ? 2420 : acid, body, continuation);
        }

        public static Object weekStarStage2Mission$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: weekStarStage2Mission");
            }
            return service.weekStarStage2Mission((defaultMask & 1) != 0 ? 2468 : acid, body, continuation);
        }

        public static Object guardInfo$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: guardInfo");
            }
            return service.guardInfo((defaultMask & 1) != 0 ? 2378 : acid, body, continuation);
        }

        public static Object rankList$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: rankList");
            }
            return service.rankList((defaultMask & 1) != 0 ? 2370 : acid, body, continuation);
        }

        public static Object weiXinUserInfo$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: weiXinUserInfo");
            }
            return service.weiXinUserInfo((defaultMask & 1) != 0 ? 2172 : acid, body, continuation);
        }

        public static Object guardianList$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: guardianList");
            }
            return service.guardianList((defaultMask & 1) != 0 ? 2110 : acid, body, continuation);
        }

        public static Object realNameAuth$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: realNameAuth");
            }
            return service.realNameAuth((defaultMask & 1) != 0 ? 2477 : acid, body, continuation);
        }

        public static Object worship$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: worship");
            }
            return service.worship((defaultMask & 1) != 0 ? 2403 : acid, body, continuation);
        }

        public static Object hornListInfo$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: hornListInfo");
            }
            return service.hornListInfo((defaultMask & 1) != 0 ? 2492 : acid, body, continuation);
        }

        public static Object receiveGiftPack$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: receiveGiftPack");
            }
            return service.receiveGiftPack((defaultMask & 1) != 0 ? 1102 : acid, body, continuation);
        }

        public static Object wsfStatus$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: wsfStatus");
            }
            return service.wsfStatus((defaultMask & 1) != 0 ? 2357 : acid, body, continuation);
        }

        public static Object dalneRaList$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: dalneRaList");
            }
            return service.dalneRaList((defaultMask & 1) != 0 ? 2404 : acid, body, continuation);
        }

        public static Object hostCategoryList$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: hostCategoryList");
            }
            return service.hostCategoryList((defaultMask & 1) != 0 ? 2340 : acid, body, continuation);
        }

        public static Object garveVex$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: garveVex");
            }
            return service.garveVex((defaultMask & 1) != 0 ? 2335 : acid, body, continuation);
        }

        public static Object norsatiaStore$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: norsatiaStore");
            }
            return service.norsatiaStore((defaultMask & 1) != 0 ? 2385 : acid, body, continuation);
        }

        public static Object addImpression$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addImpression");
            }
            return service.addImpression((defaultMask & 1) != 0 ? 2481 : acid, body, continuation);
        }

        public static Object pelnoRex$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: pelnoRex");
            }
            return service.pelnoRex((defaultMask & 1) != 0 ? 2395 : acid, body, continuation);
        }

        public static Object rechargeDiscountInfo$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: rechargeDiscountInfo");
            }
            // rechargeDiscountInfo is the only recharge call whose result is not wrapped in
            // ResponseInfo.
            return service.rechargeDiscountInfo((defaultMask & 1) != 0 ? 1033 : acid, body, continuation);
        }

        public static Object wxPay$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: wxPay");
            }
            return service.wxPay((defaultMask & 1) != 0 ? 2166 : acid, body, continuation);
        }

        public static Object addPhoto$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addPhoto");
            }
            return service.addPhoto((defaultMask & 1) != 0 ? 2480 : acid, body, continuation);
        }

        public static Object pelnoRexStatus$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: pelnoRexStatus");
            }
            return service.pelnoRexStatus((defaultMask & 1) != 0 ? 2396 : acid, body, continuation);
        }

        public static Object rechargePayWay$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: rechargePayWay");
            }
            return service.rechargePayWay((defaultMask & 1) != 0 ? 2313 : acid, body, continuation);
        }

        public static Object zegoToken$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: zegoToken");
            }
            return service.zegoToken((defaultMask & 1) != 0 ? 2488 : acid, body, continuation);
        }

        public static Object aiGenerate$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: aiGenerate");
            }
            // The forwarded call goes through the annotated interface method, so the read_timeout
            // header applies here as well.
            return service.aiGenerate((defaultMask & 1) != 0 ? 2469 : acid, body, continuation);
        }

        public static Object hostWithdrawRecord$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: hostWithdrawRecord");
            }
            return service.hostWithdrawRecord((defaultMask & 1) != 0 ? 2333 : acid, body, continuation);
        }

        public static Object rechargeRebateInfo$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: rechargeRebateInfo");
            }
            return service.rechargeRebateInfo((defaultMask & 1) != 0 ? 2415 : acid, body, continuation);
        }

        public static Object zfbPay$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: zfbPay");
            }
            return service.zfbPay((defaultMask & 1) != 0 ? 2127 : acid, body, continuation);
        }

        public static Object aiList$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: aiList");
            }
            return service.aiList((defaultMask & 1) != 0 ? 2469 : acid, body, continuation);
        }

        public static Object imToken$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: imToken");
            }
            return service.imToken((defaultMask & 1) != 0 ? 2349 : acid, body, continuation);
        }

        public static Object rechargeRecord$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: rechargeRecord");
            }
            return service.rechargeRecord((defaultMask & 1) != 0 ? 2336 : acid, body, continuation);
        }

        public static Object allBadgeAndCar$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: allBadgeAndCar");
            }
            return service.allBadgeAndCar((defaultMask & 1) != 0 ? 2459 : acid, body, continuation);
        }

        public static Object impressionList$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: impressionList");
            }
            return service.impressionList((defaultMask & 1) != 0 ? 2481 : acid, body, continuation);
        }

        public static Object rechargeVipInfo$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: rechargeVipInfo");
            }
            return service.rechargeVipInfo((defaultMask & 1) != 0 ? 2117 : acid, body, continuation);
        }

        public static Object animationCarList$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: animationCarList");
            }
            return service.animationCarList((defaultMask & 1) != 0 ? 2441 : acid, body, continuation);
        }

        public static Object interactiveGameList$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: interactiveGameList");
            }
            return service.interactiveGameList((defaultMask & 1) != 0 ? 2490 : acid, body, continuation);
        }

        public static Object redEnvelopState$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: redEnvelopState");
            }
            return service.redEnvelopState((defaultMask & 1) != 0 ? 2360 : acid, body, continuation);
        }

        public static Object appConfig$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: appConfig");
            }
            return service.appConfig((defaultMask & 1) != 0 ? 1091 : acid, body, continuation);
        }

        public static Object invisibleCardStatus$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invisibleCardStatus");
            }
            return service.invisibleCardStatus((defaultMask & 1) != 0 ? 2453 : acid, body, continuation);
        }

        public static Object reportOnlinePerMinute$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: reportOnlinePerMinute");
            }
            return service.reportOnlinePerMinute((defaultMask & 1) != 0 ? 2464 : acid, body, continuation);
        }

        public static Object avatarListInfo$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: avatarListInfo");
            }
            return service.avatarListInfo((defaultMask & 1) != 0 ? 2491 : acid, body, continuation);
        }

        public static Object limitedActivity$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: limitedActivity");
            }
            return service.limitedActivity((defaultMask & 1) != 0 ? 2462 : acid, body, continuation);
        }

        /**
         * This helper has no Continuation parameter because reportRegisterId returns a Call. The
         * Call it returns has not been executed yet.
         */
        public static Call reportRegisterId$default(MobileService service, int acid, RequestBody body, int defaultMask,
                Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: reportRegisterId");
            }
            // With bit 0 clear the caller's acid is used as given; with it set, 2319 is sent.
            return service.reportRegisterId((defaultMask & 1) != 0 ? 2319 : acid, body);
        }

        public static Object balance$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: balance");
            }
            return service.balance((defaultMask & 1) != 0 ? 2377 : acid, body, continuation);
        }

        public static Object liveBadgeInfo$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: liveBadgeInfo");
            }
            return service.liveBadgeInfo((defaultMask & 1) != 0 ? 2406 : acid, body, continuation);
        }

        public static Object requestLiveSelect$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: requestLiveSelect");
            }
            return service.requestLiveSelect((defaultMask & 1) != 0 ? 2337 : acid, body, continuation);
        }

        public static Object blackList$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: blackList");
            }
            return service.blackList((defaultMask & 1) != 0 ? 2469 : acid, body, continuation);
        }

        public static Object liveDuration$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: liveDuration");
            }
            return service.liveDuration((defaultMask & 1) != 0 ? 2334 : acid, body, continuation);
        }

        public static Object retroactiveSignIn$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: retroactiveSignIn");
            }
            return service.retroactiveSignIn((defaultMask & 1) != 0 ? 2493 : acid, body, continuation);
        }

        public static Object buyConchPackage$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: buyConchPackage");
            }
            return service.buyConchPackage((defaultMask & 1) != 0 ? 2376 : acid, body, continuation);
        }

        public static Object liveMission$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: liveMission");
            }
            return service.liveMission((defaultMask & 1) != 0 ? 2371 : acid, body, continuation);
        }

        public static Object rewardPost$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: rewardPost");
            }
            return service.rewardPost((defaultMask & 1) != 0 ? 2469 : acid, body, continuation);
        }

        public static Object buyGameToken$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: buyGameToken");
            }
            return service.buyGameToken((defaultMask & 1) != 0 ? 2390 : acid, body, continuation);
        }

        public static Object login$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: login");
            }
            return service.login((defaultMask & 1) != 0 ? 1002 : acid, body, continuation);
        }

        public static Object dalvoTecList$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: dalvoTecList");
            }
            return service.dalvoTecList((defaultMask & 1) != 0 ? 2497 : acid, body, continuation);
        }

        public static Object buyGuard$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: buyGuard");
            }
            return service.buyGuard((defaultMask & 1) != 0 ? 2380 : acid, body, continuation);
        }

        public static Object mainTabs$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: mainTabs");
            }
            return service.mainTabs((defaultMask & 1) != 0 ? 2496 : acid, body, continuation);
        }

        public static Object roomCommonInfo$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: roomCommonInfo");
            }
            return service.roomCommonInfo((defaultMask & 1) != 0 ? 2413 : acid, body, continuation);
        }

        public static Object buyInvisibleCard$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: buyInvisibleCard");
            }
            return service.buyInvisibleCard((defaultMask & 1) != 0 ? 2454 : acid, body, continuation);
        }

        public static Object messageBorderList$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: messageBorderList");
            }
            return service.messageBorderList((defaultMask & 1) != 0 ? 2463 : acid, body, continuation);
        }

        public static Object roomData$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: roomData");
            }
            return service.roomData((defaultMask & 1) != 0 ? 1004 : acid, body, continuation);
        }

        public static Object buyLove$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: buyLove");
            }
            return service.buyLove((defaultMask & 1) != 0 ? 2417 : acid, body, continuation);
        }

        public static Object mineCarList$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: mineCarList");
            }
            return service.mineCarList((defaultMask & 1) != 0 ? 2458 : acid, body, continuation);
        }

        public static Object roomOfflineRecommendList$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: roomOfflineRecommendList");
            }
            return service.roomOfflineRecommendList((defaultMask & 1) != 0 ? 2345 : acid, body, continuation);
        }

        public static Object buyuInfo$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: buyuInfo");
            }
            return service.buyuInfo((defaultMask & 1) != 0 ? 2363 : acid, body, continuation);
        }

        public static Object mineInfo$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: mineInfo");
            }
            return service.mineInfo((defaultMask & 1) != 0 ? 1020 : acid, body, continuation);
        }

        public static Object seal$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: seal");
            }
            return service.seal((defaultMask & 1) != 0 ? 1099 : acid, body, continuation);
        }

        public static Object codeLogin$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: codeLogin");
            }
            return service.codeLogin((defaultMask & 1) != 0 ? 2174 : acid, body, continuation);
        }

        public static Object myAvatarList$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: myAvatarList");
            }
            return service.myAvatarList((defaultMask & 1) != 0 ? 2491 : acid, body, continuation);
        }

        public static Object search$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: search");
            }
            // search defaults to 2000, while searchFamily defaults to 2152.
            return service.search((defaultMask & 1) != 0 ? 2000 : acid, body, continuation);
        }

        public static Object collectAllMyGiftPack$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: collectAllMyGiftPack");
            }
            return service.collectAllMyGiftPack((defaultMask & 1) != 0 ? 2475 : acid, body, continuation);
        }

        public static Object myFamilyInfo$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: myFamilyInfo");
            }
            return service.myFamilyInfo((defaultMask & 1) != 0 ? 2142 : acid, body, continuation);
        }

        public static Object searchFamily$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: searchFamily");
            }
            return service.searchFamily((defaultMask & 1) != 0 ? 2152 : acid, body, continuation);
        }

        public static Object collectMyGiftPack$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: collectMyGiftPack");
            }
            return service.collectMyGiftPack((defaultMask & 1) != 0 ? 2316 : acid, body, continuation);
        }

        public static Object myGiftPackList$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: myGiftPackList");
            }
            return service.myGiftPackList((defaultMask & 1) != 0 ? 2315 : acid, body, continuation);
        }

        public static Object sendFireWood$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendFireWood");
            }
            return service.sendFireWood((defaultMask & 1) != 0 ? 2464 : acid, body, continuation);
        }

        public static Object conchInfo$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: conchInfo");
            }
            return service.conchInfo((defaultMask & 1) != 0 ? 2375 : acid, body, continuation);
        }

        public static Object myHornList$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: myHornList");
            }
            return service.myHornList((defaultMask & 1) != 0 ? 2492 : acid, body, continuation);
        }

        public static Object sendFlyText$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendFlyText");
            }
            return service.sendFlyText((defaultMask & 1) != 0 ? 1098 : acid, body, continuation);
        }

        public static Object cosCredential$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: cosCredential");
            }
            return service.cosCredential((defaultMask & 1) != 0 ? 2483 : acid, body, continuation);
        }

        public static Object myDalvoTecList$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: myDalvoTecList");
            }
            // myDalvoTecList shares 2497 with dalvoTecList and toggleDalvoTec.
            return service.myDalvoTecList((defaultMask & 1) != 0 ? 2497 : acid, body, continuation);
        }

        public static Object sendGift$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendGift");
            }
            return service.sendGift((defaultMask & 1) != 0 ? 1006 : acid, body, continuation);
        }

        public static Object decorationBanner$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: decorationBanner");
            }
            return service.decorationBanner((defaultMask & 1) != 0 ? 2487 : acid, body, continuation);
        }

        public static Object newNobleInfo$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: newNobleInfo");
            }
            return service.newNobleInfo((defaultMask & 1) != 0 ? 2321 : acid, body, continuation);
        }

        public static Object sendSystemBroadcast$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendSystemBroadcast");
            }
            return service.sendSystemBroadcast((defaultMask & 1) != 0 ? 2157 : acid, body, continuation);
        }

        public static Object deleteNumPack$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: deleteNumPack");
            }
            return service.deleteNumPack((defaultMask & 1) != 0 ? 2484 : acid, body, continuation);
        }

        public static Object oneTapLoginInfo$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: oneTapLoginInfo");
            }
            return service.oneTapLoginInfo((defaultMask & 1) != 0 ? 2409 : acid, body, continuation);
        }

        public static Object serverTime$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: serverTime");
            }
            return service.serverTime((defaultMask & 1) != 0 ? 2471 : acid, body, continuation);
        }

        public static Object familyDetail$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: familyDetail");
            }
            return service.familyDetail((defaultMask & 1) != 0 ? 2145 : acid, body, continuation);
        }

        public static Object openTreasure$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openTreasure");
            }
            return service.openTreasure((defaultMask & 1) != 0 ? 2190 : acid, body, continuation);
        }

        public static Object setGoodNum$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setGoodNum");
            }
            return service.setGoodNum((defaultMask & 1) != 0 ? 2126 : acid, body, continuation);
        }

        public static Object familyDonateHistory$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: familyDonateHistory");
            }
            return service.familyDonateHistory((defaultMask & 1) != 0 ? 2148 : acid, body, continuation);
        }

        public static Object openTreasureList$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openTreasureList");
            }
            return service.openTreasureList((defaultMask & 1) != 0 ? 2476 : acid, body, continuation);
        }

        public static Object signIn$default(MobileService service, int acid, RequestBody body,
                Continuation continuation, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: signIn");
            }
            // This is the third helper that sends 2493 by default, after signInInfo and
            // retroactiveSignIn.
            return service.signIn((defaultMask & 1) != 0 ? 2493 : acid, body, continuation);
        }
    }
}
