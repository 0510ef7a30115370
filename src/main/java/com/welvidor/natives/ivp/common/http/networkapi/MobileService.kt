package com.welvidor.natives.ivp.common.http.networkapi

import com.welvidor.ivp.core.api.model.IMContactListResponse
import com.welvidor.ivp.core.api.model.AnimationCarListResponse
import com.welvidor.ivp.core.api.model.CollectWoodResponse
import com.welvidor.ivp.core.api.model.CouponPropDetail
import com.welvidor.ivp.core.api.model.CouponPropsResponse
import com.welvidor.ivp.core.api.model.Credential
import ui.VideoViewModel
import com.welvidor.ivp.core.api.model.FireBoxInfoResponse
import com.welvidor.ivp.core.api.model.FireInfoResponse
import com.welvidor.ivp.core.api.model.GetPackListResponse
import com.welvidor.ivp.core.api.model.GreetingContent
import com.welvidor.ivp.core.api.model.MessageBorderResponse
import com.welvidor.ivp.core.api.model.NetBuyConchPackResult
import com.welvidor.ivp.core.api.model.NetConchInfo
import com.welvidor.ivp.core.api.model.NetFamilyDetail
import com.welvidor.ivp.core.api.model.NetFamilyDonateHistory
import com.welvidor.ivp.core.api.model.NetFamilyGoodsInfo
import com.welvidor.ivp.core.api.model.NetFamilyInfo
import com.welvidor.ivp.core.api.model.NetFamilyRank
import com.welvidor.ivp.core.api.model.NetFirstChargeInfo
import com.welvidor.ivp.core.api.model.NetFollowOrFansList
import com.welvidor.ivp.core.api.model.NetIMToken
import com.welvidor.ivp.core.api.model.NetMainTabs
import com.welvidor.ivp.core.api.model.NetMyFamily
import com.welvidor.ivp.core.api.model.NetMyDalvoTec
import com.welvidor.ivp.core.api.model.NetReportRegisterId
import com.welvidor.ivp.core.api.model.NetDalvoTec
import com.welvidor.ivp.core.api.model.NetRoomOfflineRecommendList
import com.welvidor.ivp.core.api.model.NetSearchFamilyResult
import com.welvidor.ivp.core.api.model.NetSendSystemBroadcastResult
import com.welvidor.ivp.core.api.model.NetStartupAd
import com.welvidor.ivp.core.api.model.NetUrls
import com.welvidor.ivp.core.api.model.NetVerificationCodeResult
import com.welvidor.ivp.core.api.model.NetVersionInfo
import com.welvidor.ivp.core.api.model.NetVipRelegationInfo
import com.welvidor.ivp.core.api.model.NetWXPayResult
import com.welvidor.ivp.core.api.model.NetZFBPayParams
import com.welvidor.ivp.core.api.model.NetworkAIGenerateResult
import com.welvidor.ivp.core.api.model.NetworkAIInfo
import com.welvidor.ivp.core.api.model.NetworkAddImpressionResult
import com.welvidor.ivp.core.api.model.NetworkWelnoVo
import com.welvidor.ivp.core.api.model.NetworkAppConfig
import com.welvidor.ivp.core.api.model.NetworkBlackList
import com.welvidor.ivp.core.api.model.NetworkBuYuInfo
import com.welvidor.ivp.core.api.model.NetworkDecorationBanner
import com.welvidor.ivp.core.api.model.NetworkDalsaVo
import com.welvidor.ivp.core.api.model.NetworkFirstRechargeInfo
import com.welvidor.ivp.core.api.model.NetworkFlyText
import com.welvidor.ivp.core.api.model.NetworkGetFreeGift
import com.welvidor.ivp.core.api.model.NetworkGiftStoreWrapper
import com.welvidor.ivp.core.api.model.NetworkGiftsInfo
import com.welvidor.ivp.core.api.model.NetworkGodWealthInfo
import com.welvidor.ivp.core.api.model.NetworkGoodNumPackInfo
import com.welvidor.ivp.core.api.model.NetworkGrabRedPacket
import com.welvidor.ivp.core.api.model.NetworkGrabRunwayPrize
import com.welvidor.ivp.core.api.model.NetworkHorn
import com.welvidor.ivp.core.api.model.NetworkPelnoRex
import com.welvidor.ivp.core.api.model.NetworkImpressionList
import com.welvidor.ivp.core.api.model.NetworkInteractiveGames
import com.welvidor.ivp.core.api.model.NetworkLogin
import com.welvidor.ivp.core.api.model.NetworkMineInfo
import com.welvidor.ivp.core.api.model.NetworkMyWelnoVo
import com.welvidor.ivp.core.api.model.NetworkMyHorn
import com.welvidor.ivp.core.api.model.NetworkOpenTreasure
import com.welvidor.ivp.core.api.model.NetworkOpenTreasureList
import com.welvidor.ivp.core.api.model.NetworkPhotoList
import com.welvidor.ivp.core.api.model.NetworkPostCommentList
import com.welvidor.ivp.core.api.model.NetworkPostDetail
import com.welvidor.ivp.core.api.model.NetworkPostFriendList
import com.welvidor.ivp.core.api.model.NetworkPostList
import com.welvidor.ivp.core.api.model.NetworkRenteTroDisplayList
import com.welvidor.ivp.core.api.model.NetworkRenteTroGiftList
import com.welvidor.ivp.core.api.model.NetworkRenteTroResult
import com.welvidor.ivp.core.api.model.NetworkProfile
import com.welvidor.ivp.core.api.model.NetworkProfileGallery
import com.welvidor.ivp.core.api.model.NetworkQueryFreeGift
import com.welvidor.ivp.core.api.model.NetworkRebateInfo
import com.welvidor.ivp.core.api.model.NetworkRechargeDiscountInfo
import com.welvidor.ivp.core.api.model.NetworkRechargeVipInfo
import com.welvidor.ivp.core.api.model.NetworkRetroactiveSignInResult
import com.welvidor.ivp.core.api.model.NetworkRoomData
import com.welvidor.ivp.core.api.model.NetworkSeal
import com.welvidor.ivp.core.api.model.NetworkSendGift
import com.welvidor.ivp.core.api.model.NetworkSignInInfo
import com.welvidor.ivp.core.api.model.NetworkSignInResult
import com.welvidor.ivp.core.api.model.NetworkUploadMediaResult
import com.welvidor.ivp.core.api.model.NetworkUserCardInfo
import com.welvidor.ivp.core.api.model.NetworkUserInfo
import com.welvidor.ivp.core.api.model.NetworkWeiXinUserInfo
import com.welvidor.ivp.core.api.model.NetworkWsfStatus
import com.welvidor.ivp.core.api.model.NetworkNorsatiaStore
import com.welvidor.ivp.core.api.model.NetworkZegoToken
import com.welvidor.ivp.core.api.model.RankPackInfoResponse
import com.welvidor.ivp.core.api.model.RealNameAuthResponse
import com.welvidor.ivp.core.api.model.ReportOnlineResponse
import com.welvidor.ivp.core.api.model.ServerTimeResponse
import com.welvidor.ivp.core.api.model.SimpleResult
import com.welvidor.ivp.core.api.model.SimpleStatus
import com.welvidor.ivp.core.api.model.TeenagerModeContentResponse
import com.welvidor.ivp.core.api.model.UserFocusHostResponse
import com.welvidor.ivp.core.api.model.WeekStarResponse
import com.welvidor.ivp.core.api.model.WeekStarStage2MissionResponse
import com.welvidor.natives.ivp.chatroom.entity.BadgeAndCarResponse
import com.welvidor.natives.ivp.chatroom.entity.BuyInvisibleCardResponse
import com.welvidor.natives.ivp.chatroom.entity.FastFansListResponse
import com.welvidor.natives.ivp.chatroom.entity.FestivalMission
import com.welvidor.natives.ivp.chatroom.entity.FestivalMissionResponse
import com.welvidor.natives.ivp.chatroom.entity.GoddessMissionResponse
import com.welvidor.natives.ivp.chatroom.entity.GuardianResponse
import com.welvidor.natives.ivp.chatroom.entity.PelnoRexStatusResponse
import com.welvidor.natives.ivp.chatroom.entity.InvisibleCardStatusResponse
import com.welvidor.natives.ivp.chatroom.entity.LimitedActivityResponse
import com.welvidor.natives.ivp.chatroom.entity.LiveActivityResponse
import com.welvidor.natives.ivp.chatroom.entity.LiveBadgeResponse
import com.welvidor.natives.ivp.chatroom.entity.ObtainGoddnessMissionResponse
import com.welvidor.natives.ivp.chatroom.entity.OwnedBadgeResponse
import com.welvidor.natives.ivp.chatroom.entity.OwnedCarResponse
import com.welvidor.natives.ivp.chatroom.entity.RedEnvelopeStateResponse
import com.welvidor.natives.ivp.chatroom.entity.ShakeResponse
import com.welvidor.natives.ivp.chatroom.entity.VipInfoResponse
import com.welvidor.natives.ivp.common.bean.BuyGuardResponse
import com.welvidor.natives.ivp.common.bean.ChargeRecordResponse
import com.welvidor.natives.ivp.common.bean.LiveDurationResponse
import com.welvidor.natives.ivp.common.bean.NewNobleInfo
import com.welvidor.natives.ivp.common.bean.PkInfoResponse
import com.welvidor.natives.ivp.common.bean.GarveVexResponse
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.ivp.core.api.ApiType
import com.welvidor.ivp.core.api.IvpApi
import com.welvidor.ivp.core.api.model.IMResult
import com.welvidor.natives.ivp.common.bean.SearchResponse
import com.welvidor.natives.ivp.common.bean.WithdrawResponse
import com.welvidor.natives.ivp.common.bean.mainpage.CommonResultResponse
import com.welvidor.natives.ivp.common.bean.mainpage.FoundGiftDetailResponseBean
import com.welvidor.natives.ivp.common.bean.mainpage.FoundGiftResponse
import com.welvidor.natives.ivp.common.bean.mainpage.LiveFocusResponse
import com.welvidor.natives.ivp.common.bean.mainpage.NetLiveCategoryList
import com.welvidor.natives.ivp.common.bean.mainpage.NetLiveList
import com.welvidor.natives.ivp.common.bean.mainpage.RankTabPageResponse
import com.welvidor.natives.ivp.common.bean.mainpage.SkillActionResponse
import com.welvidor.natives.ivp.common.bean.mainpage.SkillListResponse
import com.welvidor.natives.ivp.common.bean.mainpage.WatchedResponse
import com.welvidor.natives.ivp.common.bean.mainpage.WizardBeanResponse
import com.welvidor.natives.ivp.common.bean.response.DalneRaResponse
import com.welvidor.natives.ivp.common.bean.response.BuyLoveResponse
import com.welvidor.natives.ivp.common.bean.response.ChargeTypeResponseBean
import com.welvidor.natives.ivp.common.bean.response.GetAnnualTicketResponse
import com.welvidor.natives.ivp.common.bean.response.GodDescentResponse
import com.welvidor.natives.ivp.common.bean.response.GuardInfo
import com.welvidor.natives.ivp.common.bean.response.LoveHostResponse
import com.welvidor.natives.ivp.common.bean.response.LoveInfoResponse
import com.welvidor.natives.ivp.common.bean.response.LoveMemberResponse
import com.welvidor.natives.ivp.common.bean.response.BrataBexResponse
import com.welvidor.natives.ivp.common.bean.response.MysteryResponse
import com.welvidor.natives.ivp.common.bean.response.NetLoveRankingInfo
import com.welvidor.natives.ivp.common.bean.response.OneKeyLoginResponse
import com.welvidor.natives.ivp.common.bean.response.QueryAnnualTicketResponse
import com.welvidor.natives.ivp.common.bean.response.QueryCurrencyResponse
import com.welvidor.natives.ivp.common.bean.response.QueryGameTokenResponse
import com.welvidor.natives.ivp.common.bean.response.RoomCommonInfoResponse
import com.welvidor.natives.ivp.common.bean.response.SystemBroadcastPriceResponse
import com.welvidor.natives.ivp.common.bean.response.TeenagerModeResponse
import com.welvidor.natives.ivp.common.bean.response.WorshipResponse

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface MobileService {

    /**
     * The response is decoded straight into NetworkLogin, with no ResponseInfo envelope, so
     * changing the type to ResponseInfo<NetworkLogin> would change how the whole response is
     * mapped. Default ACID 1002. The four login methods share the path and result type, so only
     * their ACID and body tell them apart.
     */
    @POST("open/open.do")
    suspend fun login(@Query("ACID") acid: Int = 1002, @Body params: RequestBody): NetworkLogin

    /**
     * Default ACID 2174. The result type is the same as login's, but a body built for login would
     * be sent here under a different ACID.
     */
    @POST("open/open.do")
    suspend fun codeLogin(@Query("ACID") acid: Int = 2174, @Body body: RequestBody): NetworkLogin

    /**
     * Default ACID 1064. The result is an unwrapped NetworkLogin, as with login.
     */
    @POST("open/open.do")
    suspend fun qqLogin(@Query("ACID") acid: Int = 1064, @Body body: RequestBody): NetworkLogin

    /**
     * Default ACID 1040. The result is an unwrapped NetworkLogin, as with login.
     */
    @POST("open/open.do")
    suspend fun thirdPartyLogin(@Query("ACID") acid: Int = 1040, @Body requestBody: RequestBody): NetworkLogin

    /**
     * Default ACID 2495. Unlike the login calls themselves, the result arrives inside
     * ResponseInfo.
     */
    @POST("open/open.do")
    suspend fun getLoginVerificationCode(@Query("ACID") acid: Int = 2495, @Body body: RequestBody): ResponseInfo<NetVerificationCodeResult>

    /**
     * Default ACID 2409. The result is wrapped in ResponseInfo, unlike the NetworkLogin returned
     * by the login methods.
     */
    @POST("open/open.do")
    suspend fun oneTapLoginInfo(@Query("ACID") acid: Int = 2409, @Body body: RequestBody): ResponseInfo<OneKeyLoginResponse>

    /**
     * Default ACID 2345.
     */
    @POST("open/open.do")
    suspend fun roomOfflineRecommendList(@Query("ACID") acid: Int = 2345, @Body body: RequestBody): ResponseInfo<NetRoomOfflineRecommendList>

    /**
     * Default ACID 2377.
     */
    @POST("open/open.do")
    suspend fun balance(@Query("ACID") acid: Int = 2377, @Body body: RequestBody): ResponseInfo<QueryCurrencyResponse>

    /**
     * Default ACID 2378. buyGuard uses 2380, and the two return different types.
     */
    @POST("open/open.do")
    suspend fun guardInfo(@Query("ACID") acid: Int = 2378, @Body requestBody: RequestBody): ResponseInfo<GuardInfo>

    /**
     * Default ACID 2406.
     */
    @POST("open/open.do")
    suspend fun liveBadgeInfo(@Query("ACID") acid: Int = 2406, @Body body: RequestBody): ResponseInfo<LiveBadgeResponse>

    /**
     * Default ACID 1009. The response is decoded as NetVersionInfo directly, with no ResponseInfo
     * wrapper.
     */
    @POST("open/open.do")
    suspend fun versionInfo(@Query("ACID") acid: Int = 1009, @Body body: RequestBody): NetVersionInfo

    /**
     * Default ACID 1091. The response is decoded as NetworkAppConfig directly, with no
     * ResponseInfo wrapper.
     */
    @POST("open/open.do")
    suspend fun appConfig(@Query("ACID") acid: Int = 1091, @Body body: RequestBody): NetworkAppConfig

    /**
     * Default ACID 1004. This one is wrapped in ResponseInfo, although the other 1000-range
     * defaults login, versionInfo, appConfig, gifts and sendGift are not.
     */
    @POST("open/open.do")
    suspend fun roomData(@Query("ACID") acid: Int = 1004, @Body body: RequestBody): ResponseInfo<NetworkRoomData>

    /**
     * Default ACID 2455.
     */
    @POST("open/open.do")
    suspend fun vipInfo(@Query("ACID") acid: Int = 2455, @Body body: RequestBody): ResponseInfo<VipInfoResponse>

    /**
     * Default ACID 2199.
     */
    @POST("open/open.do")
    suspend fun vipRelegation(@Query("ACID") acid: Int = 2199, @Body requestBody: RequestBody): ResponseInfo<NetVipRelegationInfo>

    /**
     * Default ACID 2469, which it shares with the post methods, aiGenerate and aiList. With the
     * default, the request line is identical to theirs, so only the body differs.
     */
    @POST("open/open.do")
    suspend fun blackList(@Query("ACID") acid: Int = 2469, @Body body: RequestBody): ResponseInfo<NetworkBlackList>

    /**
     * Default ACID 1090. The response is decoded as NetworkGiftsInfo directly, with no
     * ResponseInfo wrapper.
     */
    @POST("open/open.do")
    suspend fun gifts(@Query("ACID") acid: Int = 1090, @Body body: RequestBody): NetworkGiftsInfo

    /**
     * Default ACID 2185.
     */
    @POST("open/open.do")
    suspend fun userCardInfo(@Query("ACID") acid: Int = 2185, @Body requestBody: RequestBody): ResponseInfo<NetworkUserCardInfo>

    /**
     * Default ACID 1102. The result type NetworkGiftStoreWrapper is the same unwrapped type
     * giftStore uses with 1101, so both responses must fit one class.
     */
    @POST("open/open.do")
    suspend fun receiveGiftPack(@Query("ACID") acid: Int = 1102, @Body requestBody: RequestBody): NetworkGiftStoreWrapper

    /**
     * Default ACID 2484. The payload is declared as Object, so nothing beyond the ResponseInfo
     * fields has a typed shape here.
     */
    @POST("open/open.do")
    suspend fun deleteNumPack(@Query("ACID") acid: Int = 2484, @Body body: RequestBody): ResponseInfo<Any>

    /**
     * Default ACID 2452: the push switch, "flag" 0 to receive pushes and 1 to refuse them.
     */
    @POST("open/open.do")
    suspend fun savePushNotification(@Query("ACID") acid: Int = 2452, @Body body: RequestBody): ResponseInfo<Any>

    /**
     * Default ACID 2465: the personalized-recommendation switch, "type" 1 on and 0 off.
     */
    @POST("open/open.do")
    suspend fun togglePersonalized(@Query("ACID") acid: Int = 2465, @Body body: RequestBody): ResponseInfo<Any>

    /**
     * Default ACID 1002: logs the session out (the ACID that the open API's logout takes).
     */
    @POST("open/open.do")
    suspend fun logout(@Query("ACID") acid: Int = 1002, @Body body: RequestBody): ResponseInfo<Any>

    /**
     * Default ACID 1017. Follow and fans lists both come back as one NetFollowOrFansList, so the
     * body has to pick which list is returned.
     */
    @POST("open/open.do")
    suspend fun followOrFansList(@Query("ACID") acid: Int = 1017, @Body body: RequestBody): ResponseInfo<NetFollowOrFansList>

    /**
     * Default ACID 2426.
     */
    @POST("open/open.do")
    suspend fun toggleMystery(@Query("ACID") acid: Int = 2426, @Body body: RequestBody): ResponseInfo<MysteryResponse>

    /**
     * Default ACID 1005.
     */
    @POST("open/open.do")
    suspend fun userInfo(@Query("ACID") acid: Int = 1005, @Body requestBody: RequestBody): ResponseInfo<NetworkUserInfo>

    /**
     * Default ACID 2404.
     */
    @POST("open/open.do")
    suspend fun dalneRaList(@Query("ACID") acid: Int = 2404, @Body requestBody: RequestBody): ResponseInfo<DalneRaResponse>

    /**
     * Default ACID 2480, shared with photoList. With the default, adding and listing photos send
     * the same request line and differ only in the body.
     */
    @POST("open/open.do")
    suspend fun addPhoto(@Query("ACID") acid: Int = 2480, @Body requestBody: RequestBody): ResponseInfo<SimpleStatus>

    /**
     * Default ACID 2341. focusHostList, despite the similar name, uses 2474 and returns
     * UserFocusHostResponse.
     */
    @POST("open/open.do")
    suspend fun focusList(@Query("ACID") acid: Int = 2341, @Body body: RequestBody): ResponseInfo<LiveFocusResponse>

    /**
     * Default ACID 2342.
     */
    @POST("open/open.do")
    suspend fun watchedList(@Query("ACID") acid: Int = 2342, @Body body: RequestBody): ResponseInfo<WatchedResponse>

    /**
     * Default ACID 2421. The love methods use the consecutive defaults 2417 (buyLove) through
     * 2421.
     */
    @POST("open/open.do")
    suspend fun queryLoveHostList(@Query("ACID") acid: Int = 2421, @Body body: RequestBody): ResponseInfo<LoveHostResponse>

    /**
     * Default ACID 2420.
     */
    @POST("open/open.do")
    suspend fun queryLoveRankingList(@Query("ACID") acid: Int = 2420, @Body body: RequestBody): ResponseInfo<NetLoveRankingInfo>

    /**
     * Default ACID 2419.
     */
    @POST("open/open.do")
    suspend fun queryLoveMemberList(@Query("ACID") acid: Int = 2419, @Body body: RequestBody): ResponseInfo<LoveMemberResponse>

    /**
     * Default ACID 2418.
     */
    @POST("open/open.do")
    suspend fun queryLoveInfo(@Query("ACID") acid: Int = 2418, @Body body: RequestBody): ResponseInfo<LoveInfoResponse>

    /**
     * Default ACID 2417.
     */
    @POST("open/open.do")
    suspend fun buyLove(@Query("ACID") acid: Int = 2417, @Body body: RequestBody): ResponseInfo<BuyLoveResponse>

    /**
     * 关注主播列表
     */
    @POST("open/open.do")
    suspend fun focusHostList(@Query("ACID") acid: Int = 2474, @Body body: RequestBody): ResponseInfo<UserFocusHostResponse>

    /**
     * Default ACID 2466. fastFansList uses 2467 and a different result type.
     */
    @POST("open/open.do")
    suspend fun dalsaVo(@Query("ACID") acid: Int = 2466, @Body requestBody: RequestBody): ResponseInfo<NetworkDalsaVo>

    /**
     * Default ACID 2403.
     */
    @POST("open/open.do")
    suspend fun worship(@Query("ACID") acid: Int = 2403, @Body body: RequestBody): ResponseInfo<WorshipResponse>

    /**
     * Default ACID 2475. collectMyGiftPack takes a single pack under 2316 and returns a different
     * type.
     */
    @POST("open/open.do")
    suspend fun collectAllMyGiftPack(@Query("ACID") acid: Int = 2475, @Body map: RequestBody): ResponseInfo<GetPackListResponse>

    /**
     * Default ACID 2152. The general search uses 2000.
     */
    @POST("open/open.do")
    suspend fun searchFamily(@Query("ACID") acid: Int = 2152, @Body body: RequestBody): ResponseInfo<NetSearchFamilyResult>

    /**
     * Default ACID 2126. The payload is declared as Object, so only the ResponseInfo fields have a
     * typed shape.
     */
    @POST("open/open.do")
    suspend fun setGoodNum(@Query("ACID") acid: Int = 2126, @Body body: RequestBody): ResponseInfo<Any>

    /**
     * Default ACID 2491, shared with avatarListInfo. With the default, the two requests differ
     * only in the body.
     */
    @POST("open/open.do")
    suspend fun myAvatarList(@Query("ACID") acid: Int = 2491, @Body body: RequestBody): ResponseInfo<NetworkMyWelnoVo>

    /**
     * Default ACID 2491, shared with myAvatarList.
     */
    @POST("open/open.do")
    suspend fun avatarListInfo(@Query("ACID") acid: Int = 2491, @Body body: RequestBody): ResponseInfo<NetworkWelnoVo>

    /**
     * Default ACID 2469, one of twelve methods with this default.
     */
    @POST("open/open.do")
    suspend fun postCommentList(@Query("ACID") acid: Int = 2469, @Body body: RequestBody): ResponseInfo<NetworkPostCommentList>

    /**
     * Default ACID 2355. skillAction uses the next value, 2356.
     */
    @POST("open/open.do")
    suspend fun skillList(@Query("ACID") acid: Int = 2355, @Body requestBody: RequestBody): ResponseInfo<SkillListResponse>

    /**
     * Default ACID 2356.
     */
    @POST("open/open.do")
    suspend fun skillAction(@Query("ACID") acid: Int = 2356, @Body requestBody: RequestBody): ResponseInfo<SkillActionResponse>

    /**
     * Default ACID 2471.
     */
    @POST("open/open.do")
    suspend fun serverTime(@Query("ACID") acid: Int = 2471, @Body body: RequestBody): ResponseInfo<ServerTimeResponse>

    /**
     * Default ACID 1006. The response is decoded as NetworkSendGift directly, with no ResponseInfo
     * wrapper.
     */
    @POST("open/open.do")
    suspend fun sendGift(@Query("ACID") acid: Int = 1006, @Body requestBody: RequestBody): NetworkSendGift

    /**
     * Default ACID 2315.
     */
    @POST("open/open.do")
    suspend fun myGiftPackList(@Query("ACID") acid: Int = 2315, @Body body: RequestBody): ResponseInfo<FoundGiftResponse>

    /**
     * Default ACID 2480, shared with addPhoto.
     */
    @POST("open/open.do")
    suspend fun photoList(@Query("ACID") acid: Int = 2480, @Body requestBody: RequestBody): ResponseInfo<NetworkPhotoList>

    /**
     * Default ACID 2316.
     */
    @POST("open/open.do")
    suspend fun collectMyGiftPack(@Query("ACID") acid: Int = 2316, @Body body: RequestBody): ResponseInfo<FoundGiftDetailResponseBean>

    /**
     * Default ACID 2394. sendSystemBroadcast uses 2157, which is not adjacent to it.
     */
    @POST("open/open.do")
    suspend fun systemBroadcastPrice(@Query("ACID") acid: Int = 2394, @Body body: RequestBody): ResponseInfo<SystemBroadcastPriceResponse>

    /**
     * Default ACID 2157.
     */
    @POST("open/open.do")
    suspend fun sendSystemBroadcast(@Query("ACID") acid: Int = 2157, @Body body: RequestBody): ResponseInfo<NetSendSystemBroadcastResult>

    /**
     * Default ACID 2166.
     */
    @POST("open/open.do")
    suspend fun wxPay(@Query("ACID") acid: Int = 2166, @Body body: RequestBody): ResponseInfo<NetWXPayResult>

    /**
     * Default ACID 2127. The separate payOrderStatus call uses 2479 and returns SimpleStatus.
     */
    @POST("open/open.do")
    suspend fun zfbPay(@Query("ACID") acid: Int = 2127, @Body body: RequestBody): ResponseInfo<NetZFBPayParams>

    /**
     * Default ACID 2464, shared with fireBoxInfo, fireMission and sendFireWood. With the default,
     * only the body distinguishes these four requests.
     */
    @POST("open/open.do")
    suspend fun reportOnlinePerMinute(@Query("ACID") acid: Int = 2464, @Body body: RequestBody): ResponseInfo<ReportOnlineResponse>

    /**
     * 主题
     */
    @POST("open/open.do")
    suspend fun myDalvoTecList(@Query("ACID") acid: Int = 2497, @Body body: RequestBody): ResponseInfo<NetMyDalvoTec>

    /**
     * Default ACID 2497, shared with myDalvoTecList and toggleDalvoTec. With the default, all three
     * send the same request line.
     */
    @POST("open/open.do")
    suspend fun dalvoTecList(@Query("ACID") acid: Int = 2497, @Body body: RequestBody): ResponseInfo<NetDalvoTec>

    /**
     * Default ACID 2497. The result is SimpleResult, not the background list types the two sibling
     * calls return.
     */
    @POST("open/open.do")
    suspend fun toggleDalvoTec(@Query("ACID") acid: Int = 2497, @Body body: RequestBody): ResponseInfo<SimpleResult>

    /**
     * Default ACID 2357.
     */
    @POST("open/open.do")
    suspend fun wsfStatus(@Query("ACID") acid: Int = 2357, @Body reqBody: RequestBody): ResponseInfo<NetworkWsfStatus>

    /**
     * Default ACID 2340.
     */
    @POST("open/open.do")
    suspend fun hostCategoryList(@Query("ACID") acid: Int = 2340, @Body body: RequestBody): ResponseInfo<NetLiveCategoryList>

    /**
     * Default ACID 2110.
     */
    @POST("open/open.do")
    suspend fun guardianList(@Query("ACID") acid: Int = 2110, @Body requestBody: RequestBody): ResponseInfo<GuardianResponse>

    /**
     * 主播提款记录
     */
    @POST("open/open.do")
    suspend fun hostWithdrawRecord(@Query("ACID") acid: Int = 2333, @Body body: RequestBody): ResponseInfo<WithdrawResponse>

    /**
     * Default ACID 2335.
     */
    @POST("open/open.do")
    suspend fun garveVex(@Query("ACID") acid: Int = 2335, @Body body: RequestBody): ResponseInfo<GarveVexResponse>

    /**
     * Default ACID 2410.
     */
    @POST("open/open.do")
    suspend fun spotList(@Query("ACID") acid: Int = 2410, @Body requestBody: RequestBody): ResponseInfo<BrataBexResponse>

    /**
     * Default ACID 2370.
     */
    @POST("open/open.do")
    suspend fun rankList(@Query("ACID") acid: Int = 2370, @Body body: RequestBody): ResponseInfo<RankTabPageResponse>

    /**
     * Default ACID 2000.
     */
    @POST("open/open.do")
    suspend fun search(@Query("ACID") acid: Int = 2000, @Body body: RequestBody): ResponseInfo<SearchResponse>

    /**
     * Default ACID 2321. The response is decoded as NewNobleInfo directly, with no ResponseInfo
     * wrapper.
     */
    @POST("open/open.do")
    suspend fun newNobleInfo(@Query("ACID") acid: Int = 2321, @Body body: RequestBody): NewNobleInfo

    /**
     * Default ACID 2380.
     */
    @POST("open/open.do")
    suspend fun buyGuard(@Query("ACID") acid: Int = 2380, @Body body: RequestBody): ResponseInfo<BuyGuardResponse>

    /**
     * Default ACID 2145.
     */
    @POST("open/open.do")
    suspend fun familyDetail(@Query("ACID") acid: Int = 2145, @Body body: RequestBody): ResponseInfo<NetFamilyDetail>

    /**
     * Default ACID 2141. myFamilyInfo uses 2142 and returns a different type.
     */
    @POST("open/open.do")
    suspend fun familyInfo(@Query("ACID") acid: Int = 2141, @Body body: RequestBody): ResponseInfo<NetFamilyInfo>

    /**
     * Default ACID 2142.
     */
    @POST("open/open.do")
    suspend fun myFamilyInfo(@Query("ACID") acid: Int = 2142, @Body body: RequestBody): ResponseInfo<NetMyFamily>

    /**
     * Default ACID 2336.
     */
    @POST("open/open.do")
    suspend fun rechargeRecord(@Query("ACID") acid: Int = 2336, @Body body: RequestBody): ResponseInfo<ChargeRecordResponse>

    /**
     * Default ACID 2487.
     */
    @POST("open/open.do")
    suspend fun decorationBanner(@Query("ACID") acid: Int = 2487, @Body body: RequestBody): ResponseInfo<NetworkDecorationBanner>

    /**
     * Default ACID 2200. firstRechargePrizeInfo uses 2485 and a separate result type.
     */
    @POST("open/open.do")
    suspend fun firstChargeInfo(@Query("ACID") acid: Int = 2200, @Body body: RequestBody): ResponseInfo<NetFirstChargeInfo>

    /**
     * 支持的支付方式
     */
    @POST("open/open.do")
    suspend fun rechargePayWay(@Query("ACID") acid: Int = 2313, @Body body: RequestBody): ResponseInfo<ChargeTypeResponseBean>

    /**
     * 充值优惠信息
     */
    @POST("open/open.do")
    suspend fun rechargeDiscountInfo(@Query("ACID") acid: Int = 1033, @Body body: RequestBody): NetworkRechargeDiscountInfo

    /**
     * 充值返利
     */
    @POST("open/open.do")
    suspend fun rechargeRebateInfo(@Query("ACID") acid: Int = 2415, @Body body: RequestBody): ResponseInfo<NetworkRebateInfo>

    /**
     * 充值送vip
     */
    @POST("open/open.do")
    suspend fun rechargeVipInfo(@Query("ACID") acid: Int = 2117, @Body body: RequestBody): ResponseInfo<NetworkRechargeVipInfo>

    /**
     * Default ACID 1020.
     */
    @POST("open/open.do")
    suspend fun mineInfo(@Query("ACID") acid: Int = 1020, @Body body: RequestBody): ResponseInfo<NetworkMineInfo>

    /**
     * Default ACID 2485.
     */
    @POST("open/open.do")
    suspend fun firstRechargePrizeInfo(@Query("ACID") acid: Int = 2485, @Body body: RequestBody): ResponseInfo<NetworkFirstRechargeInfo>

    /**
     * DefaultImpls has no entry for this method, so callers always pass acid themselves.
     */
    @POST("open/open.do")
    suspend fun rankPackInfo(@Query("ACID") action: Int, @Body body: RequestBody): ResponseInfo<RankPackInfoResponse>

    /**
     * Default ACID 2371. The result is GoddessMissionResponse; obtainGoddessMission has no default
     * and returns its own type.
     */
    @POST("open/open.do")
    suspend fun liveMission(@Query("ACID") acid: Int = 2371, @Body body: RequestBody): ResponseInfo<GoddessMissionResponse>

    /**
     * 签到
     */
    @POST("open/open.do")
    suspend fun signIn(@Query("ACID") acid: Int = 2493, @Body body: RequestBody): ResponseInfo<NetworkSignInResult>

    /**
     * 补签
     */
    @POST("open/open.do")
    suspend fun retroactiveSignIn(@Query("ACID") acid: Int = 2493, @Body body: RequestBody): ResponseInfo<NetworkRetroactiveSignInResult>

    /**
     * 获取签到
     */
    @POST("open/open.do")
    suspend fun signInInfo(@Query("ACID") acid: Int = 2493, @Body requestBody: RequestBody): ResponseInfo<NetworkSignInInfo>

    /**
     * pk信息
     */
    @POST("open/open.do")
    suspend fun pkInfo(@Query("ACID") acid: Int = 2393, @Body body: RequestBody): ResponseInfo<PkInfoResponse>

    /**
     * DefaultImpls has no entry for this method, so callers always pass acid themselves.
     */
    @POST("open/open.do")
    suspend fun updateAvatar(@Query("ACID") acid: Int, @Body body: RequestBody): ResponseInfo<SimpleResult>

    /**
     * Default ACID 2467.
     */
    @POST("open/open.do")
    suspend fun fastFansList(@Query("ACID") acid: Int = 2467, @Body body: RequestBody): ResponseInfo<FastFansListResponse>

    /**
     * Default ACID 2148.
     */
    @POST("open/open.do")
    suspend fun familyDonateHistory(@Query("ACID") acid: Int = 2148, @Body body: RequestBody): ResponseInfo<NetFamilyDonateHistory>

    /**
     * Default ACID 2149.
     */
    @POST("open/open.do")
    suspend fun familyGoodsInfo(@Query("ACID") acid: Int = 2149, @Body body: RequestBody): ResponseInfo<NetFamilyGoodsInfo>

    /**
     * Default ACID 2456.
     */
    @POST("open/open.do")
    suspend fun ownedBadgeList(@Query("ACID") acid: Int = 2456, @Body body: RequestBody): ResponseInfo<OwnedBadgeResponse>

    /**
     * Default ACID 2479. It returns SimpleStatus, the same type as addPhoto, publishPost and
     * publishPostPermission.
     */
    @POST("open/open.do")
    suspend fun payOrderStatus(@Query("ACID") acid: Int = 2479, @Body header: RequestBody): ResponseInfo<SimpleStatus>

    /**
     * Default ACID 2369. The result type is ShakeResponse, whatever the method name suggests.
     */
    @POST("open/open.do")
    suspend fun singlePlayerGameList(@Query("ACID") acid: Int = 2369, @Body requestBody: RequestBody): ResponseInfo<ShakeResponse>

    /**
     * Default ACID 2140.
     */
    @POST("open/open.do")
    suspend fun familyRankList(@Query("ACID") acid: Int = 2140, @Body body: RequestBody): ResponseInfo<NetFamilyRank>

    /**
     * Default ACID 2464, shared with fireMission, sendFireWood and reportOnlinePerMinute.
     */
    @POST("open/open.do")
    suspend fun fireBoxInfo(@Query("ACID") acid: Int = 2464, @Body body: RequestBody): ResponseInfo<FireBoxInfoResponse>

    /**
     * Default ACID 2469, shared with the other post methods, blackList, aiGenerate and aiList.
     */
    @POST("open/open.do")
    suspend fun postDetail(@Query("ACID") acid: Int = 2469, @Body request: RequestBody): ResponseInfo<NetworkPostDetail>

    /**
     * Default ACID 2188.
     */
    @POST("open/open.do")
    suspend fun startupAd(@Query("ACID") acid: Int = 2188, @Body body: RequestBody): ResponseInfo<NetStartupAd>

    /**
     * Default ACID 2464, shared with fireBoxInfo, sendFireWood and reportOnlinePerMinute.
     */
    @POST("open/open.do")
    suspend fun fireMission(@Query("ACID") acid: Int = 2464, @Body body: RequestBody): ResponseInfo<FireInfoResponse>

    /**
     * Default ACID 2469.
     */
    @POST("open/open.do")
    suspend fun postFriendList(@Query("ACID") acid: Int = 2469, @Body body: RequestBody): ResponseInfo<NetworkPostFriendList>

    /**
     * Default ACID 2361. The result type is WizardBeanResponse.
     */
    @POST("open/open.do")
    suspend fun summonSprite(@Query("ACID") acid: Int = 2361, @Body body: RequestBody): ResponseInfo<WizardBeanResponse>

    /**
     * Default ACID 2469.
     */
    @POST("open/open.do")
    suspend fun postList(@Query("ACID") acid: Int = 2469, @Body body: RequestBody): ResponseInfo<NetworkPostList>

    /**
     * Default ACID 2469.
     */
    @POST("open/open.do")
    suspend fun renteTroDisplayList(@Query("ACID") acid: Int = 2469, @Body requestBody: RequestBody): ResponseInfo<NetworkRenteTroDisplayList>

    /**
     * Default ACID 2414. teenagerModeContent uses 2472.
     */
    @POST("open/open.do")
    suspend fun teenagerMode(@Query("ACID") acid: Int = 2414, @Body body: RequestBody): ResponseInfo<TeenagerModeResponse>

    /**
     * Default ACID 2469.
     */
    @POST("open/open.do")
    suspend fun renteTroGiftList(@Query("ACID") acid: Int = 2469, @Body body: RequestBody): ResponseInfo<NetworkRenteTroGiftList>

    /**
     * Default ACID 2472.
     */
    @POST("open/open.do")
    suspend fun teenagerModeContent(@Query("ACID") acid: Int = 2472, @Body body: RequestBody): ResponseInfo<TeenagerModeContentResponse>

    /**
     * Default ACID 2442.
     */
    @POST("open/open.do")
    suspend fun profile(@Query("ACID") acid: Int = 2442, @Body body: RequestBody): ResponseInfo<NetworkProfile>

    /**
     * Default ACID 2469. It returns SimpleStatus, as publishPostPermission does, so the two
     * results have the same shape.
     */
    @POST("open/open.do")
    suspend fun publishPost(@Query("ACID") acid: Int = 2469, @Body body: RequestBody): ResponseInfo<SimpleStatus>

    /**
     * Default ACID 2482, shared with uploadMedia. With the default, only the body differs between
     * them.
     */
    @POST("open/open.do")
    suspend fun galleryList(@Query("ACID") acid: Int = 2482, @Body body: RequestBody): ResponseInfo<NetworkProfileGallery>

    /**
     * Default ACID 2469.
     */
    @POST("open/open.do")
    suspend fun publishPostPermission(@Query("ACID") acid: Int = 2469, @Body body: RequestBody): ResponseInfo<SimpleStatus>

    /**
     * Default ACID 2384. queryAnnualTicket uses the value just below it, 2383.
     */
    @POST("open/open.do")
    suspend fun getAnnualTicket(@Query("ACID") acid: Int = 2384, @Body body: RequestBody): ResponseInfo<GetAnnualTicketResponse>

    /**
     * Default ACID 2482, shared with galleryList. The whole upload goes in the single RequestBody
     * given here.
     */
    @POST("open/open.do")
    suspend fun uploadMedia(@Query("ACID") acid: Int = 2482, @Body body: RequestBody): ResponseInfo<NetworkUploadMediaResult>

    /**
     * Default ACID 2178. queryFreeGift uses 2179.
     */
    @POST("open/open.do")
    suspend fun getFreeGift(@Query("ACID") acid: Int = 2178, @Body body: RequestBody): ResponseInfo<NetworkGetFreeGift>

    /**
     * Default ACID 2383.
     */
    @POST("open/open.do")
    suspend fun queryAnnualTicket(@Query("ACID") acid: Int = 2383, @Body body: RequestBody): ResponseInfo<QueryAnnualTicketResponse>

    /**
     * Default ACID 2344.
     */
    @POST("open/open.do")
    suspend fun urlInfo(@Query("ACID") acid: Int = 2344, @Body body: RequestBody): ResponseInfo<NetUrls>

    /**
     * Reports a client-side failure (type and reason) to the server; the socket uses ACID 10000.
     */
    @POST("open/open.do")
    suspend fun ackResult(@Query("ACID") acid: Int, @Body body: RequestBody): ResponseInfo<Any>

    /**
     * Default ACID 2161. The single-mission state call uses 2163.
     */
    @POST("open/open.do")
    suspend fun queryFestivalMissionList(@Query("ACID") acid: Int = 2161, @Body param: RequestBody): ResponseInfo<FestivalMissionResponse>

    /**
     * Default ACID 1101. It is decoded as NetworkGiftStoreWrapper with no ResponseInfo wrapper,
     * the same type receiveGiftPack returns.
     */
    @POST("open/open.do")
    suspend fun giftStore(@Query("ACID") acid: Int = 1101, @Body requestBody: RequestBody): NetworkGiftStoreWrapper

    /**
     * Default ACID 2163. The payload is one FestivalMission, not the list response.
     */
    @POST("open/open.do")
    suspend fun queryFestivalMissionState(@Query("ACID") acid: Int = 2163, @Body param: RequestBody): ResponseInfo<FestivalMission>

    /**
     * Default ACID 2179.
     */
    @POST("open/open.do")
    suspend fun queryFreeGift(@Query("ACID") acid: Int = 2179, @Body body: RequestBody): ResponseInfo<NetworkQueryFreeGift>

    /**
     * Default ACID 2124.
     */
    @POST("open/open.do")
    suspend fun godWealthInfo(@Query("ACID") acid: Int = 2124, @Body requestBody: RequestBody): ResponseInfo<NetworkGodWealthInfo>

    /**
     * Default ACID 2391. buyGameToken uses 2390 and has an untyped payload.
     */
    @POST("open/open.do")
    suspend fun queryGameToken(@Query("ACID") acid: Int = 2391, @Body body: RequestBody): ResponseInfo<QueryGameTokenResponse>

    /**
     * Default ACID 2125. setGoodNum uses 2126.
     */
    @POST("open/open.do")
    suspend fun goodNumPackDetail(@Query("ACID") acid: Int = 2125, @Body body: RequestBody): ResponseInfo<NetworkGoodNumPackInfo>

    /**
     * Default ACID 2195. redEnvelopState uses 2360.
     */
    @POST("open/open.do")
    suspend fun grabRedPacket(@Query("ACID") acid: Int = 2195, @Body body: RequestBody): ResponseInfo<NetworkGrabRedPacket>

    /**
     * Default ACID 2196.
     */
    @POST("open/open.do")
    suspend fun grabRunwayPrize(@Query("ACID") acid: Int = 2196, @Body body: RequestBody): ResponseInfo<NetworkGrabRunwayPrize>

    /**
     * Default ACID 2468, shared with weekStarStage2Mission.
     */
    @POST("open/open.do")
    suspend fun weekStarList(@Query("ACID") acid: Int = 2468, @Body body: RequestBody): ResponseInfo<WeekStarResponse>

    /**
     * Default ACID 2470.
     */
    @POST("open/open.do")
    suspend fun greetingContent(@Query("ACID") acid: Int = 2470, @Body body: RequestBody): ResponseInfo<GreetingContent>

    /**
     * Default ACID 2468, shared with weekStarList. With the default, only the body differs between
     * them.
     */
    @POST("open/open.do")
    suspend fun weekStarStage2Mission(@Query("ACID") acid: Int = 2468, @Body body: RequestBody): ResponseInfo<WeekStarStage2MissionResponse>

    /**
     * Default ACID 2172.
     */
    @POST("open/open.do")
    suspend fun weiXinUserInfo(@Query("ACID") acid: Int = 2172, @Body requestBody: RequestBody): ResponseInfo<NetworkWeiXinUserInfo>

    /**
     * Default ACID 2477.
     */
    @POST("open/open.do")
    suspend fun realNameAuth(@Query("ACID") acid: Int = 2477, @Body requestBody: RequestBody): ResponseInfo<RealNameAuthResponse>

    /**
     * Default ACID 2492, shared with myHornList.
     */
    @POST("open/open.do")
    suspend fun hornListInfo(@Query("ACID") acid: Int = 2492, @Body body: RequestBody): ResponseInfo<NetworkHorn>

    /**
     * Default ACID 2385.
     */
    @POST("open/open.do")
    suspend fun norsatiaStore(@Query("ACID") acid: Int = 2385, @Body body: RequestBody): ResponseInfo<NetworkNorsatiaStore>

    /**
     * Default ACID 2481, shared with impressionList. With the default, only the body differs
     * between them.
     */
    @POST("open/open.do")
    suspend fun addImpression(@Query("ACID") acid: Int = 2481, @Body body: RequestBody): ResponseInfo<NetworkAddImpressionResult>

    /**
     * Default ACID 2395. pelnoRexStatus uses 2396.
     */
    @POST("open/open.do")
    suspend fun pelnoRex(@Query("ACID") acid: Int = 2395, @Body body: RequestBody): ResponseInfo<NetworkPelnoRex>

    /**
     * Default ACID 2396.
     */
    @POST("open/open.do")
    suspend fun pelnoRexStatus(@Query("ACID") acid: Int = 2396, @Body body: RequestBody): ResponseInfo<PelnoRexStatusResponse>

    /**
     * Default ACID 2488.
     */
    @POST("open/open.do")
    suspend fun zegoToken(@Query("ACID") acid: Int = 2488, @Body body: RequestBody): ResponseInfo<NetworkZegoToken>

    /**
     * This is the only method here with an extra header. Retrofit sends read_timeout: 120000 as a
     * literal request header. OkHttp does not change a call's timeout from a request header by
     * itself, so the value takes effect only where the client reads that header. Default ACID
     * 2469, shared with eleven other methods.
     */
    @Headers("read_timeout: 120000")
    @POST("open/open.do")
    suspend fun aiGenerate(@Query("ACID") acid: Int = 2469, @Body requestBody: RequestBody): ResponseInfo<NetworkAIGenerateResult>

    /**
     * Default ACID 2349.
     */
    @POST("open/open.do")
    suspend fun imToken(@Query("ACID") acid: Int = 2349, @Body body: RequestBody): ResponseInfo<NetIMToken>

    /**
     * Default ACID 2469. Unlike aiGenerate it carries no read_timeout header.
     */
    @POST("open/open.do")
    suspend fun aiList(@Query("ACID") acid: Int = 2469, @Body requestBody: RequestBody): ResponseInfo<NetworkAIInfo>

    /**
     * Default ACID 2459.
     */
    @POST("open/open.do")
    suspend fun allBadgeAndCar(@Query("ACID") acid: Int = 2459, @Body body: RequestBody): ResponseInfo<BadgeAndCarResponse>

    /**
     * Default ACID 2481, shared with addImpression.
     */
    @POST("open/open.do")
    suspend fun impressionList(@Query("ACID") acid: Int = 2481, @Body body: RequestBody): ResponseInfo<NetworkImpressionList>

    /**
     * Default ACID 2441.
     */
    @POST("open/open.do")
    suspend fun animationCarList(@Query("ACID") acid: Int = 2441, @Body body: RequestBody): ResponseInfo<AnimationCarListResponse>

    /**
     * Default ACID 2490.
     */
    @POST("open/open.do")
    suspend fun interactiveGameList(@Query("ACID") acid: Int = 2490, @Body requestBody: RequestBody): ResponseInfo<NetworkInteractiveGames>

    /**
     * Default ACID 2360.
     */
    @POST("open/open.do")
    suspend fun redEnvelopState(@Query("ACID") acid: Int = 2360, @Body body: RequestBody): ResponseInfo<RedEnvelopeStateResponse>

    /**
     * Default ACID 2453. buyInvisibleCard uses 2454.
     */
    @POST("open/open.do")
    suspend fun invisibleCardStatus(@Query("ACID") acid: Int = 2453, @Body body: RequestBody): ResponseInfo<InvisibleCardStatusResponse>

    /**
     * Default ACID 2462.
     */
    @POST("open/open.do")
    suspend fun limitedActivity(@Query("ACID") acid: Int = 2462, @Body body: RequestBody): ResponseInfo<LimitedActivityResponse>

    /**
     * This is the only method that is not a suspend function. It returns a Retrofit Call, and
     * nothing is sent until the caller runs execute or enqueue on it. A Call runs at most once, so
     * a retry needs clone. Default ACID 2319.
     */
    @POST("open/open.do")
    fun reportRegisterId(@Query("ACID") acid: Int = 2319, @Body body: RequestBody): Call<ResponseInfo<NetReportRegisterId>>

    /**
     * Default ACID 2337.
     */
    @POST("open/open.do")
    suspend fun requestLiveSelect(@Query("ACID") acid: Int = 2337, @Body params: RequestBody): ResponseInfo<NetLiveList>

    /**
     * Default ACID 2334.
     */
    @POST("open/open.do")
    suspend fun liveDuration(@Query("ACID") acid: Int = 2334, @Body body: RequestBody): ResponseInfo<LiveDurationResponse>

    /**
     * Default ACID 2376. conchInfo uses 2375.
     */
    @POST("open/open.do")
    suspend fun buyConchPackage(@Query("ACID") acid: Int = 2376, @Body requestBody: RequestBody): ResponseInfo<NetBuyConchPackResult>

    /**
     * Default ACID 2469.
     */
    @POST("open/open.do")
    suspend fun rewardPost(@Query("ACID") acid: Int = 2469, @Body body: RequestBody): ResponseInfo<NetworkRenteTroResult>

    /**
     * Default ACID 2390. The payload is declared as Object, so only the ResponseInfo fields have a
     * typed shape.
     */
    @POST("open/open.do")
    suspend fun buyGameToken(@Query("ACID") acid: Int = 2390, @Body body: RequestBody): ResponseInfo<Any>

    /**
     * Default ACID 2496.
     */
    @POST("open/open.do")
    suspend fun mainTabs(@Query("ACID") acid: Int = 2496, @Body header: RequestBody): ResponseInfo<NetMainTabs>

    /**
     * Default ACID 2413.
     */
    @POST("open/open.do")
    suspend fun roomCommonInfo(@Query("ACID") acid: Int = 2413, @Body params: RequestBody): ResponseInfo<RoomCommonInfoResponse>

    /**
     * Default ACID 2454.
     */
    @POST("open/open.do")
    suspend fun buyInvisibleCard(@Query("ACID") acid: Int = 2454, @Body body: RequestBody): ResponseInfo<BuyInvisibleCardResponse>

    /**
     * Default ACID 2463.
     */
    @POST("open/open.do")
    suspend fun messageBorderList(@Query("ACID") acid: Int = 2463, @Body body: RequestBody): ResponseInfo<MessageBorderResponse>

    /**
     * Default ACID 2458.
     */
    @POST("open/open.do")
    suspend fun mineCarList(@Query("ACID") acid: Int = 2458, @Body body: RequestBody): ResponseInfo<OwnedCarResponse>

    /**
     * Default ACID 2363.
     */
    @POST("open/open.do")
    suspend fun buyuInfo(@Query("ACID") acid: Int = 2363, @Body body: RequestBody): ResponseInfo<NetworkBuYuInfo>

    /**
     * Default ACID 1099.
     */
    @POST("open/open.do")
    suspend fun seal(@Query("ACID") acid: Int = 1099, @Body body: RequestBody): ResponseInfo<NetworkSeal>

    /**
     * Default ACID 2464, shared with fireBoxInfo, fireMission and reportOnlinePerMinute. The
     * result type is CollectWoodResponse.
     */
    @POST("open/open.do")
    suspend fun sendFireWood(@Query("ACID") acid: Int = 2464, @Body body: RequestBody): ResponseInfo<CollectWoodResponse>

    /**
     * Default ACID 2375.
     */
    @POST("open/open.do")
    suspend fun conchInfo(@Query("ACID") acid: Int = 2375, @Body requestBody: RequestBody): ResponseInfo<NetConchInfo>

    /**
     * Default ACID 2492, shared with hornListInfo.
     */
    @POST("open/open.do")
    suspend fun myHornList(@Query("ACID") acid: Int = 2492, @Body body: RequestBody): ResponseInfo<NetworkMyHorn>

    /**
     * Default ACID 1098.
     */
    @POST("open/open.do")
    suspend fun sendFlyText(@Query("ACID") acid: Int = 1098, @Body body: RequestBody): ResponseInfo<NetworkFlyText>

    /**
     * Default ACID 2483. The result is a Credential inside ResponseInfo.
     */
    @POST("open/open.do")
    suspend fun cosCredential(@Query("ACID") acid: Int = 2483, @Body body: RequestBody): ResponseInfo<Credential>

    /**
     * Default ACID 2190. openTreasureList uses 2476.
     */
    @POST("open/open.do")
    suspend fun openTreasure(@Query("ACID") acid: Int = 2190, @Body requestBody: RequestBody): ResponseInfo<NetworkOpenTreasure>

    /**
     * Default ACID 2476.
     */
    @POST("open/open.do")
    suspend fun openTreasureList(@Query("ACID") acid: Int = 2476, @Body body: RequestBody): ResponseInfo<NetworkOpenTreasureList>

    /**
     * DefaultImpls has no entry for this method, so callers always pass acid themselves.
     */
    @POST("open/open.do")
    suspend fun obtainGoddessMission(@Query("ACID") acid: Int, @Body body: RequestBody): ResponseInfo<ObtainGoddnessMissionResponse>

    /**
     * DefaultImpls has no entry for this method, so callers always pass acid themselves.
     */
    @POST("open/open.do")
    suspend fun couponPropDetail(@Query("ACID") acid: Int, @Body body: RequestBody): ResponseInfo<CouponPropDetail>

    /**
     * DefaultImpls has no entry for this method, so callers always pass acid themselves.
     */
    @POST("open/open.do")
    suspend fun commonResult(@Query("ACID") acid: Int, @Body requestBody: RequestBody): ResponseInfo<CommonResultResponse>

    /**
     * DefaultImpls has no entry for this method, so callers always pass acid themselves.
     */
    @POST("open/open.do")
    suspend fun liveActivity(@Query("ACID") acid: Int, @Body body: RequestBody): ResponseInfo<LiveActivityResponse>

    /**
     * DefaultImpls has no entry for this method, so callers always pass acid themselves.
     */
    @POST("open/open.do")
    suspend fun godDescent(@Query("ACID") acid: Int, @Body body: RequestBody): ResponseInfo<GodDescentResponse>

    /**
     * DefaultImpls has no entry for this method, so callers always pass acid themselves.
     */
    @POST("open/open.do")
    suspend fun couponProps(@Query("ACID") acid: Int, @Body body: RequestBody): ResponseInfo<CouponPropsResponse>

    /**
     * This method has no default ACID and an untyped payload, so the caller chooses the ACID and
     * reads only the ResponseInfo fields with a declared shape.
     */
    @POST("open/open.do")
    suspend fun commonRequest(@Query("ACID") acid: Int, @Body body: RequestBody): ResponseInfo<Any>

    /**
     * The caller picks the ACID; the payload is read as a SimpleResult. Like commonRequest, this
     * method has no default ACID.
     */
    @POST("open/open.do")
    suspend fun simpleResult(@Query("ACID") acid: Int, @Body body: RequestBody): ResponseInfo<SimpleResult>

    /**
     * The IM server's user/setNoRecord (the old gift view sent it there too): 1 keeps the user off
     * the gift ranking, 0 puts them back; result 1 means the VIP level is too low.
     */
    @IvpApi(ApiType.IM)
    @POST("user/setNoRecord")
    suspend fun setNoRecord(@Query("noRecord") noRecord: Int): ResponseInfo<IMResult>

    /**
     * The IM server's user/setConchPay: payType 1 pays gifts with conch, 0 with gold beans; result 1
     * means the VIP level is too low.
     */
    @IvpApi(ApiType.IM)
    @POST("user/setConchPay")
    suspend fun setConchPay(@Query("payType") payType: Int): ResponseInfo<IMResult>

    /**
     * The IM server's relationship lists as contacts, one page each: size rows per page, index
     * counting from 1. (Paths are this project's; the callers name only the three lists.)
     */
    @IvpApi(ApiType.IM)
    @POST("contact/fans")
    suspend fun getFans(@Query("size") size: Int, @Query("index") index: Int): ResponseInfo<IMContactListResponse>

    @IvpApi(ApiType.IM)
    @POST("contact/follows")
    suspend fun getFollows(@Query("size") size: Int, @Query("index") index: Int): ResponseInfo<IMContactListResponse>

    @IvpApi(ApiType.IM)
    @POST("contact/friends")
    suspend fun getFriends(@Query("size") size: Int, @Query("index") index: Int): ResponseInfo<IMContactListResponse>

    /**
     * The caller's videos with the limits on them (video.VideoListActivity). The tree gives no request id
     * for the video list's calls: 2601 (list), 2602 (publish) and 2603 (delete) are this build's own,
     * which the local server answers.
     */
    @POST("open/open.do")
    suspend fun getVideoList(@Query("ACID") acid: Int = 2601, @Body body: RequestBody): ResponseInfo<VideoViewModel.Videos>

    @POST("open/open.do")
    suspend fun publishVideo(@Query("ACID") acid: Int = 2602, @Body body: RequestBody): ResponseInfo<Any>

    @POST("open/open.do")
    suspend fun deleteVideo(@Query("ACID") acid: Int = 2603, @Body body: RequestBody): ResponseInfo<Any>
}
