/*
 * Declares the request surface that Retrofit turns into a working client at runtime. Every method
 * posts to the same relative path open/open.do, resolved against the base URL of the Retrofit
 * instance that creates it. Each call sends an integer as the ACID query parameter and a
 * caller-built okhttp3 RequestBody, imported under the alias CacheStore, which Retrofit passes
 * through without conversion. Replies are decoded by that instance's converter, either straight
 * into a model class or into ResponseInfo parameterized by the model. The interface keeps no state
 * of its own and imposes no order of calls; all but one method suspend until the reply is decoded.
 */
package api

import com.welvidor.ivp.core.api.model.AnimationCarListResponse
import com.welvidor.ivp.core.api.model.CollectWoodResponse
import com.welvidor.ivp.core.api.model.CouponPropDetail
import com.welvidor.ivp.core.api.model.CouponPropsResponse
import com.welvidor.ivp.core.api.model.Credential
import com.welvidor.ivp.core.api.model.FireBoxInfoResponse
import com.welvidor.ivp.core.api.model.FireInfoResponse
import com.welvidor.ivp.core.api.model.GetPackListResponse
import com.welvidor.ivp.core.api.model.GreetingContent
import com.welvidor.ivp.core.api.model.MessageBorderResponse
import com.welvidor.ivp.core.api.model.NetBindMobile
import com.welvidor.ivp.core.api.model.NetBuyConchPackResult
import com.welvidor.ivp.core.api.model.NetCircleInfo
import com.welvidor.ivp.core.api.model.NetConchInfo
import com.welvidor.ivp.core.api.model.NetCongratulationLuckyEgg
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
import com.welvidor.ivp.core.api.model.NetMyGiftPacks
import com.welvidor.ivp.core.api.model.NetMyDalvoTec
import com.welvidor.ivp.core.api.model.NetNewUserPackStatus
import com.welvidor.ivp.core.api.model.NetReportRegisterId
import com.welvidor.ivp.core.api.model.NetRichLevelIcons
import com.welvidor.ivp.core.api.model.NetRoomAnnualBuffInfo
import com.welvidor.ivp.core.api.model.NetDalvoTec
import com.welvidor.ivp.core.api.model.NetRoomOfflineRecommendList
import com.welvidor.ivp.core.api.model.NetSearchFamilyResult
import com.welvidor.ivp.core.api.model.NetSendGiftSetting
import com.welvidor.ivp.core.api.model.NetSendSystemBroadcastResult
import com.welvidor.ivp.core.api.model.NetStartupAd
import com.welvidor.ivp.core.api.model.NetUpdateSendGiftSetting
import com.welvidor.ivp.core.api.model.NetUrls
import com.welvidor.ivp.core.api.model.NetUserListBackgrounds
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
import com.welvidor.natives.ivp.common.bean.SearchResponse
import com.welvidor.natives.ivp.common.bean.WithdrawResponse
import com.welvidor.natives.ivp.common.bean.mainpage.CommonResultResponse
import com.welvidor.natives.ivp.common.bean.mainpage.FoundGiftDetailResponseBean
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
import okhttp3.RequestBody as CacheStore
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The path never changes, so requests differ on the wire only in their ACID value and body. The
 * Kotlin method name is never sent: choosing a method fixes only the decoded type, and the caller
 * must make the ACID and body match it. For the suspend methods, a non-2xx status throws
 * retrofit2.HttpException and transport failures throw IOException. A successful reply with a null
 * body also throws, because no return type here is nullable. Cancelling the calling coroutine
 * cancels the HTTP call.
 */
interface OpenApi {

    /**
     * Decoded straight into NetworkLogin with no ResponseInfo layer, so any success or error
     * indication has to be read from that class itself. logout and refreshLogin decode to the same
     * class, so one handler can process all three replies.
     */
    @POST("open/open.do")
    suspend fun login(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): NetworkLogin

    /**
     * Identical in path, parameters and return type to login. If the caller passes login's ACID
     * here, the request cannot be told apart from a login call and still decodes as NetworkLogin,
     * so a mix-up shows only in the data that comes back.
     */
    @POST("open/open.do")
    suspend fun logout(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): NetworkLogin

    /**
     * Unlike login, this result arrives as ResponseInfo wrapping OneKeyLoginResponse, so code that
     * accepts both login routes has to handle two reply shapes.
     */
    @POST("open/open.do")
    suspend fun oneKeyLogin(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<OneKeyLoginResponse>

    @POST("open/open.do")
    suspend fun getWeixinUserInfo(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetworkWeiXinUserInfo>

    /**
     * Reuses the NetworkLogin reply type, which lets a session refresh go through the same
     * handling as a fresh login.
     */
    @POST("open/open.do")
    suspend fun refreshLogin(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): NetworkLogin

    /**
     * getProfile and getProfileGallery are separate requests with separate result types. A screen
     * needing both makes two calls, and if they run concurrently either may finish first.
     */
    @POST("open/open.do")
    suspend fun getProfile(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetworkProfile>

    @POST("open/open.do")
    suspend fun getProfileGallery(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetworkProfileGallery>

    @POST("open/open.do")
    suspend fun getNorsatiaStore(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetworkNorsatiaStore>

    /**
     * Nothing here stores the returned Credential. Each call issues a new request, and a caller
     * that needs the credential for later requests must keep it itself.
     */
    @POST("open/open.do")
    suspend fun getCredential(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<Credential>

    @POST("open/open.do")
    suspend fun getGreeting(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<GreetingContent>

    @POST("open/open.do")
    suspend fun getUserInfo(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetworkUserInfo>

    @POST("open/open.do")
    suspend fun getUserCard(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetworkUserCardInfo>

    /**
     * Another reply decoded without ResponseInfo: NetworkAppConfig is the whole body, so there is
     * no wrapper to inspect before its fields are read.
     */
    @POST("open/open.do")
    suspend fun getAppConfig(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): NetworkAppConfig

    @POST("open/open.do")
    suspend fun getInteractiveGames(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetworkInteractiveGames>

    @POST("open/open.do")
    suspend fun getQueryRoomData(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetworkRoomData>

    /**
     * confirmSimpleStatus, submitSimpleStatus, updateSimpleStatus and getSimpleStatus all decode
     * to ResponseInfo of SimpleStatus. The server sees only ACID and body, so these four differ
     * only in the values the caller supplies. Swapping one for another compiles and decodes the
     * same way.
     */
    @POST("open/open.do")
    suspend fun confirmSimpleStatus(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<SimpleStatus>

    @POST("open/open.do")
    suspend fun submitSimpleStatus(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<SimpleStatus>

    @POST("open/open.do")
    suspend fun updateSimpleStatus(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<SimpleStatus>

    @POST("open/open.do")
    suspend fun getGarveVex(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<GarveVexResponse>

    @POST("open/open.do")
    suspend fun getLiveList(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetLiveList>

    @POST("open/open.do")
    suspend fun getOfflineRecommendList(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetRoomOfflineRecommendList>

    /**
     * getPelnoRex and getPelnoRexStatus decode to classes from different packages: NetworkPelnoRex
     * from the api model package and PelnoRexStatusResponse from the chatroom entity package.
     * Changing one class does not affect how the other reply is parsed.
     */
    @POST("open/open.do")
    suspend fun getPelnoRex(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetworkPelnoRex>

    @POST("open/open.do")
    suspend fun getPelnoRexStatus(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<PelnoRexStatusResponse>

    /**
     * getFirstChargeInfo and getFirstRechargeInfo decode to different classes, NetFirstChargeInfo
     * and NetworkFirstRechargeInfo. Choosing the wrong one still compiles, and any mismatch with
     * the server's reply appears only when it is decoded.
     */
    @POST("open/open.do")
    suspend fun getFirstChargeInfo(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetFirstChargeInfo>

    @POST("open/open.do")
    suspend fun getFirstRechargeInfo(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetworkFirstRechargeInfo>

    @POST("open/open.do")
    suspend fun getRechargeVipInfo(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetworkRechargeVipInfo>

    /**
     * Decoded as NetworkRechargeDiscountInfo directly rather than through ResponseInfo, unlike
     * getFirstRechargeInfo and getRechargeVipInfo just above.
     */
    @POST("open/open.do")
    suspend fun getRechargeDiscountInfo(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): NetworkRechargeDiscountInfo

    /**
     * getRedEnvelopeState and grabRedPacket are separate round trips. State read by the first can
     * change before the second arrives, so the grab reply reflects the server at grab time, which
     * may differ from what was read.
     */
    @POST("open/open.do")
    suspend fun getRedEnvelopeState(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<RedEnvelopeStateResponse>

    @POST("open/open.do")
    suspend fun grabRedPacket(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetworkGrabRedPacket>

    @POST("open/open.do")
    suspend fun getGoodNumPackInfo(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetworkGoodNumPackInfo>

    /**
     * getGoddessMission reads into GoddessMissionResponse, while obtainGoddessMission decodes to
     * ObtainGoddnessMissionResponse. That class name is spelled with a double n, and the spelling
     * must stay the same in the import and in the return type.
     */
    @POST("open/open.do")
    suspend fun getGoddessMission(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<GoddessMissionResponse>

    @POST("open/open.do")
    suspend fun obtainGoddessMission(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<ObtainGoddnessMissionResponse>

    @POST("open/open.do")
    suspend fun shake(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<ShakeResponse>

    @POST("open/open.do")
    suspend fun collectWood(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<CollectWoodResponse>

    @POST("open/open.do")
    suspend fun getBrataBex(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<BrataBexResponse>

    /**
     * NetworkGiftsInfo is decoded as the complete body, so this gift data is not nested inside
     * ResponseInfo the way getPackList's result is below.
     */
    @POST("open/open.do")
    suspend fun getGiftsInfo(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): NetworkGiftsInfo

    @POST("open/open.do")
    suspend fun getPackList(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<GetPackListResponse>

    /**
     * Each call posts a new request, and this interface does no throttling. Any limit on how often
     * a verification code may be requested has to come from the caller or the server.
     */
    @POST("open/open.do")
    suspend fun getVerificationCode(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetVerificationCodeResult>

    @POST("open/open.do")
    suspend fun queryCurrency(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<QueryCurrencyResponse>

    /**
     * sendGift decodes its reply straight into NetworkSendGift without ResponseInfo. It is a POST,
     * so a transport error after the body was sent leaves open whether the server acted on it, and
     * an automatic retry may send it twice.
     */
    @POST("open/open.do")
    suspend fun sendGift(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): NetworkSendGift

    /**
     * queryFreeGift and getFreeGift decode to different classes, NetworkQueryFreeGift and
     * NetworkGetFreeGift, so the read and the claim cannot share one result handler.
     */
    @POST("open/open.do")
    suspend fun queryFreeGift(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetworkQueryFreeGift>

    @POST("open/open.do")
    suspend fun getFreeGift(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetworkGetFreeGift>

    /**
     * getBadgeAndCar decodes into one BadgeAndCarResponse. getOwnedBadge and getOwnedCar further
     * down decode into their own OwnedBadgeResponse and OwnedCarResponse, so their replies need
     * separate handling.
     */
    @POST("open/open.do")
    suspend fun getBadgeAndCar(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<BadgeAndCarResponse>

    @POST("open/open.do")
    suspend fun getLiveBadge(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<LiveBadgeResponse>

    /**
     * The payload type is Any, so the converter alone decides what the data becomes and callers
     * receive nothing typed. reportAction, submitFeedback, logEvent, logAction and behaviorReport
     * all share this shape, and for each the outcome that matters is whether the request completes
     * without throwing.
     */
    @POST("open/open.do")
    suspend fun reportAction(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<Any>

    @POST("open/open.do")
    suspend fun getWizardBean(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<WizardBeanResponse>

    /**
     * getImToken and getZegoToken send a new request for each call. Nothing here caches the
     * tokens, so expiry and reuse are handled wherever the results are kept.
     */
    @POST("open/open.do")
    suspend fun getImToken(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetIMToken>

    @POST("open/open.do")
    suspend fun getZegoToken(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetworkZegoToken>

    @POST("open/open.do")
    suspend fun getVipInfo(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<VipInfoResponse>

    /**
     * This is the only method that does not suspend. It returns a retrofit2.Call that sends
     * nothing until execute or enqueue is invoked, and a Call runs once, so a retry needs clone().
     * Unlike the suspend methods, a non-2xx status does not throw here: the Response has a null
     * body and carries the error in errorBody. Only I/O problems raise an exception, or reach
     * onFailure when enqueued.
     */
    @POST("open/open.do")
    fun reportRegisterId(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): Call<ResponseInfo<NetReportRegisterId>>

    @POST("open/open.do")
    @Headers("read_timeout: 120000")
    suspend fun generateAi(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetworkAIGenerateResult>

    @POST("open/open.do")
    suspend fun getAiInfo(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetworkAIInfo>

    /**
     * retroactiveSignIn, getSignInInfo and signIn each decode to their own class. The replies of
     * retroactiveSignIn and signIn are not NetworkSignInInfo, so they cannot stand in for a fresh
     * getSignInInfo read.
     */
    @POST("open/open.do")
    suspend fun retroactiveSignIn(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetworkRetroactiveSignInResult>

    @POST("open/open.do")
    suspend fun getSignInInfo(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetworkSignInInfo>

    @POST("open/open.do")
    suspend fun getLiveCategories(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetLiveCategoryList>

    /**
     * getChargeType, getZfbPayParams and getWxPayResult are independent calls. Nothing here
     * carries the chosen charge type into the payment requests, so the caller must put that choice
     * into each body it builds.
     */
    @POST("open/open.do")
    suspend fun getChargeType(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<ChargeTypeResponseBean>

    @POST("open/open.do")
    suspend fun getZfbPayParams(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetZFBPayParams>

    @POST("open/open.do")
    suspend fun getWxPayResult(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetWXPayResult>

    @POST("open/open.do")
    suspend fun getFastFansList(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<FastFansListResponse>

    @POST("open/open.do")
    suspend fun getRichLevelIcons(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetRichLevelIcons>

    @POST("open/open.do")
    suspend fun getMessageBorder(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<MessageBorderResponse>

    @POST("open/open.do")
    suspend fun getSeal(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetworkSeal>

    /**
     * getConchInfo reads NetConchInfo, but buyConchPack further down returns
     * NetBuyConchPackResult. The purchase reply is a different class, so current info after buying
     * needs another getConchInfo call.
     */
    @POST("open/open.do")
    suspend fun getConchInfo(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetConchInfo>

    @POST("open/open.do")
    suspend fun getMyDalvoTec(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetMyDalvoTec>

    /**
     * signIn decodes to NetworkSignInResult, which is distinct from retroactiveSignIn's
     * NetworkRetroactiveSignInResult, even though both go to the same path with the same parameter
     * types.
     */
    @POST("open/open.do")
    suspend fun signIn(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetworkSignInResult>

    /**
     * getHorn and getMyHorn decode to NetworkHorn and NetworkMyHorn respectively, so code written
     * for one reply cannot take the other without a conversion.
     */
    @POST("open/open.do")
    suspend fun getHorn(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetworkHorn>

    @POST("open/open.do")
    suspend fun getMyHorn(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetworkMyHorn>

    @POST("open/open.do")
    suspend fun getCouponProps(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<CouponPropsResponse>

    @POST("open/open.do")
    suspend fun getCouponPropDetail(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<CouponPropDetail>

    /**
     * getGiftStore and getGiftStoreList both decode the whole body as NetworkGiftStoreWrapper, so
     * the same parsing handles either reply. Only the ACID and body tell the server which one is
     * wanted.
     */
    @POST("open/open.do")
    suspend fun getGiftStore(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): NetworkGiftStoreWrapper

    @POST("open/open.do")
    suspend fun getNewUserPackStatus(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetNewUserPackStatus>

    @POST("open/open.do")
    suspend fun getGiftStoreList(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): NetworkGiftStoreWrapper

    @POST("open/open.do")
    suspend fun getWelnoVo(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetworkWelnoVo>

    @POST("open/open.do")
    suspend fun getMyWelnoVo(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetworkMyWelnoVo>

    /**
     * Returns ResponseInfo of Any like reportAction, so submitting feedback yields no typed
     * confirmation beyond the call completing without an exception.
     */
    @POST("open/open.do")
    suspend fun submitFeedback(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<Any>

    @POST("open/open.do")
    suspend fun getDalneRa(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<DalneRaResponse>

    /**
     * getFamilyRank is one of several family reads spread through this interface, alongside
     * getMyFamily, getFamilyInfo, searchFamily, getFamilyGoods, getFamilyDonateHistory and
     * getFamilyDetail. Each has its own result class.
     */
    @POST("open/open.do")
    suspend fun getFamilyRank(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetFamilyRank>

    @POST("open/open.do")
    suspend fun getFlyText(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetworkFlyText>

    @POST("open/open.do")
    suspend fun uploadMedia(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetworkUploadMediaResult>

    /**
     * getPostList, getPostDetail, getPostCommentList and getPostFriendList decode to four separate
     * classes, so a screen combining them issues one request per piece.
     */
    @POST("open/open.do")
    suspend fun getPostList(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetworkPostList>

    @POST("open/open.do")
    suspend fun grabRunwayPrize(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetworkGrabRunwayPrize>

    /**
     * As with the other ResponseInfo of Any calls, a failed logEvent surfaces only as an
     * exception. A caller that must keep going when logging fails has to catch it.
     */
    @POST("open/open.do")
    suspend fun logEvent(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<Any>

    @POST("open/open.do")
    suspend fun getReportOnline(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<ReportOnlineResponse>

    @POST("open/open.do")
    suspend fun getDecorationBanner(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetworkDecorationBanner>

    /**
     * NewNobleInfo is decoded as the full body without ResponseInfo, and it comes from the common
     * bean package rather than the api model package.
     */
    @POST("open/open.do")
    suspend fun getNewNobleInfo(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): NewNobleInfo

    @POST("open/open.do")
    suspend fun getGuardian(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<GuardianResponse>

    @POST("open/open.do")
    suspend fun getDalsaVo(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetworkDalsaVo>

    @POST("open/open.do")
    suspend fun getBlackList(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetworkBlackList>

    /**
     * buyGuard posts a purchase-style request. If the coroutine is cancelled or the connection
     * drops after sending, the reply is lost while the server may already have acted, so a retry
     * can repeat it.
     */
    @POST("open/open.do")
    suspend fun buyGuard(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<BuyGuardResponse>

    /**
     * getImpressionList and addImpression return different classes, so the add reply does not
     * update a list read earlier. Reading the new list takes another getImpressionList call.
     */
    @POST("open/open.do")
    suspend fun getImpressionList(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetworkImpressionList>

    @POST("open/open.do")
    suspend fun addImpression(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetworkAddImpressionResult>

    /**
     * search decodes to SearchResponse, while searchFamily further down uses
     * NetSearchFamilyResult, so the two searches do not share a result type or handler.
     */
    @POST("open/open.do")
    suspend fun search(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<SearchResponse>

    /**
     * getSystemBroadcastPrice and sendSystemBroadcast are separate calls, so a price read first
     * may no longer hold by the time the broadcast is sent.
     */
    @POST("open/open.do")
    suspend fun getSystemBroadcastPrice(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<SystemBroadcastPriceResponse>

    @POST("open/open.do")
    suspend fun getUserFocusHost(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<UserFocusHostResponse>

    @POST("open/open.do")
    suspend fun getChargeRecord(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<ChargeRecordResponse>

    @POST("open/open.do")
    suspend fun getMainTabs(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetMainTabs>

    /**
     * The time in ServerTimeResponse is taken when the server builds the reply. Network delay and
     * decoding make it slightly behind by the time the caller reads it.
     */
    @POST("open/open.do")
    suspend fun getServerTime(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<ServerTimeResponse>

    /**
     * getWeekStar and getWeekStarStage2Mission decode to different classes, so the stage two
     * mission data comes only from the second call.
     */
    @POST("open/open.do")
    suspend fun getWeekStar(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<WeekStarResponse>

    @POST("open/open.do")
    suspend fun getWeekStarStage2Mission(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<WeekStarStage2MissionResponse>

    @POST("open/open.do")
    suspend fun getMystery(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<MysteryResponse>

    /**
     * updateSendGiftSetting returns NetUpdateSendGiftSetting, not the NetSendGiftSetting read by
     * getSendGiftSetting at the end.
     */
    @POST("open/open.do")
    suspend fun updateSendGiftSetting(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetUpdateSendGiftSetting>

    @POST("open/open.do")
    suspend fun getRebateInfo(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetworkRebateInfo>

    @POST("open/open.do")
    suspend fun getGodDescent(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<GodDescentResponse>

    /**
     * If withdraw changes server state, a timeout or dropped connection after the body is sent
     * leaves it unknown whether the change was applied, because the suspend call only throws. A
     * blind retry could apply it twice.
     */
    @POST("open/open.do")
    suspend fun withdraw(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<WithdrawResponse>

    @POST("open/open.do")
    suspend fun getRankPackInfo(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<RankPackInfoResponse>

    @POST("open/open.do")
    suspend fun getUrls(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetUrls>

    @POST("open/open.do")
    suspend fun getSkillAction(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<SkillActionResponse>

    @POST("open/open.do")
    suspend fun getUserListBackgrounds(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetUserListBackgrounds>

    @POST("open/open.do")
    suspend fun logAction(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<Any>

    /**
     * getLoveInfo sits with getLoveRanking, getLoveHost, getLoveMembers and buyLove further down.
     * Each decodes to its own class, so no single reply carries all of that data.
     */
    @POST("open/open.do")
    suspend fun getLoveInfo(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<LoveInfoResponse>

    @POST("open/open.do")
    suspend fun behaviorReport(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<Any>

    @POST("open/open.do")
    suspend fun getWatched(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<WatchedResponse>

    @POST("open/open.do")
    suspend fun getVipRelegation(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetVipRelegationInfo>

    @POST("open/open.do")
    suspend fun getLimitedActivity(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<LimitedActivityResponse>

    @POST("open/open.do")
    suspend fun getGuardInfo(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<GuardInfo>

    @POST("open/open.do")
    suspend fun getOwnedBadge(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<OwnedBadgeResponse>

    @POST("open/open.do")
    suspend fun getOwnedCar(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<OwnedCarResponse>

    /**
     * One method and one result class, NetFollowOrFansList, serve this request. Any choice between
     * lists has to be expressed in the body, since there is no second method or extra parameter
     * for it.
     */
    @POST("open/open.do")
    suspend fun getFollowOrFansList(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetFollowOrFansList>

    @POST("open/open.do")
    suspend fun getPostDetail(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetworkPostDetail>

    @POST("open/open.do")
    suspend fun getPostCommentList(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetworkPostCommentList>

    /**
     * getRenteTroGiftList, getRenteTroDisplayList and renteTro each decode to their own class. The
     * renteTro reply is a NetworkRenteTroResult, not either list, so lists fetched before the call
     * are not refreshed by it.
     */
    @POST("open/open.do")
    suspend fun getRenteTroGiftList(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetworkRenteTroGiftList>

    @POST("open/open.do")
    suspend fun getRenteTroDisplayList(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetworkRenteTroDisplayList>

    @POST("open/open.do")
    suspend fun renteTro(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetworkRenteTroResult>

    @POST("open/open.do")
    suspend fun getPostFriendList(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetworkPostFriendList>

    @POST("open/open.do")
    suspend fun getPhotoList(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetworkPhotoList>

    /**
     * getAnnualTicket and queryAnnualTicket near the end decode to different classes,
     * GetAnnualTicketResponse and QueryAnnualTicketResponse. They go to the same path, so only the
     * ACID and body set them apart.
     */
    @POST("open/open.do")
    suspend fun getAnnualTicket(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<GetAnnualTicketResponse>

    @POST("open/open.do")
    suspend fun getMineInfo(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetworkMineInfo>

    @POST("open/open.do")
    suspend fun getGodWealth(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetworkGodWealthInfo>

    @POST("open/open.do")
    suspend fun getLoveRanking(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetLoveRankingInfo>

    @POST("open/open.do")
    suspend fun getWsfStatus(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetworkWsfStatus>

    @POST("open/open.do")
    suspend fun getPkInfo(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<PkInfoResponse>

    /**
     * openTreasure returns NetworkOpenTreasure and getOpenTreasureList returns
     * NetworkOpenTreasureList. They are separate requests, so a list fetched before opening does
     * not reflect the open.
     */
    @POST("open/open.do")
    suspend fun openTreasure(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetworkOpenTreasure>

    @POST("open/open.do")
    suspend fun getOpenTreasureList(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetworkOpenTreasureList>

    @POST("open/open.do")
    suspend fun getSkillList(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<SkillListResponse>

    @POST("open/open.do")
    suspend fun sendSystemBroadcast(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetSendSystemBroadcastResult>

    @POST("open/open.do")
    suspend fun getCircleInfo(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetCircleInfo>

    @POST("open/open.do")
    suspend fun getFireBoxInfo(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<FireBoxInfoResponse>

    @POST("open/open.do")
    suspend fun getFireInfo(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<FireInfoResponse>

    @POST("open/open.do")
    suspend fun getFoundGiftDetail(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<FoundGiftDetailResponseBean>

    @POST("open/open.do")
    suspend fun getMyGiftPacks(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetMyGiftPacks>

    /**
     * getStartupAd carries no per-request header, so it runs under whatever timeouts the client
     * applies by default. Only generateAi adds the read_timeout header.
     */
    @POST("open/open.do")
    suspend fun getStartupAd(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetStartupAd>

    @POST("open/open.do")
    suspend fun getMyFamily(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetMyFamily>

    @POST("open/open.do")
    suspend fun getFamilyInfo(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetFamilyInfo>

    @POST("open/open.do")
    suspend fun getLoveHost(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<LoveHostResponse>

    @POST("open/open.do")
    suspend fun getLoveMembers(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<LoveMemberResponse>

    @POST("open/open.do")
    suspend fun getLiveActivity(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<LiveActivityResponse>

    @POST("open/open.do")
    suspend fun searchFamily(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetSearchFamilyResult>

    @POST("open/open.do")
    suspend fun getFamilyGoods(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetFamilyGoodsInfo>

    @POST("open/open.do")
    suspend fun getFamilyDonateHistory(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetFamilyDonateHistory>

    @POST("open/open.do")
    suspend fun getFamilyDetail(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetFamilyDetail>

    @POST("open/open.do")
    suspend fun getAnimationCarList(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<AnimationCarListResponse>

    /**
     * Nothing here carries data from getVerificationCode into this call. Anything the server needs
     * from that earlier step has to be put into this body by the caller.
     */
    @POST("open/open.do")
    suspend fun bindMobile(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetBindMobile>

    @POST("open/open.do")
    suspend fun buyConchPack(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetBuyConchPackResult>

    /**
     * getInvisibleCardStatus and buyInvisibleCard decode to separate classes. The purchase reply
     * is a BuyInvisibleCardResponse, so reading the status afterward takes another
     * getInvisibleCardStatus call.
     */
    @POST("open/open.do")
    suspend fun getInvisibleCardStatus(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<InvisibleCardStatusResponse>

    @POST("open/open.do")
    suspend fun buyInvisibleCard(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<BuyInvisibleCardResponse>

    /**
     * getSimpleResult and saveSimpleResult both decode to ResponseInfo of SimpleResult, so the
     * save reply can go through the same code as the read.
     */
    @POST("open/open.do")
    suspend fun getSimpleResult(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<SimpleResult>

    @POST("open/open.do")
    suspend fun saveSimpleResult(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<SimpleResult>

    @POST("open/open.do")
    suspend fun getRoomCommonInfo(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<RoomCommonInfoResponse>

    /**
     * queryGameToken sends a new request and returns a new QueryGameTokenResponse on every call.
     * Like the other token requests here, nothing caches the result.
     */
    @POST("open/open.do")
    suspend fun queryGameToken(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<QueryGameTokenResponse>

    @POST("open/open.do")
    suspend fun getDalvoTec(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetDalvoTec>

    @POST("open/open.do")
    suspend fun getLiveDuration(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<LiveDurationResponse>

    @POST("open/open.do")
    suspend fun getCongratulationLuckyEgg(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetCongratulationLuckyEgg>

    @POST("open/open.do")
    suspend fun getRankTabPage(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<RankTabPageResponse>

    @POST("open/open.do")
    suspend fun getSimpleStatus(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<SimpleStatus>

    /**
     * getCommonResult decodes into CommonResultResponse from the mainpage bean package, which is a
     * different class from both SimpleResult and SimpleStatus.
     */
    @POST("open/open.do")
    suspend fun getCommonResult(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<CommonResultResponse>

    @POST("open/open.do")
    suspend fun getRoomAnnualBuffInfo(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetRoomAnnualBuffInfo>

    /**
     * getTeenagerMode and getTeenagerModeContent decode to different classes from different
     * packages: TeenagerModeResponse from the common bean response package and
     * TeenagerModeContentResponse from the api model package.
     */
    @POST("open/open.do")
    suspend fun getTeenagerMode(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<TeenagerModeResponse>

    @POST("open/open.do")
    suspend fun buyLove(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<BuyLoveResponse>

    /**
     * getFestivalMissions and getFestivalMission differ only by a trailing s, but they decode to
     * FestivalMissionResponse and a single FestivalMission. Calling the wrong one compiles, and
     * the mismatch appears only at decoding.
     */
    @POST("open/open.do")
    suspend fun getFestivalMissions(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<FestivalMissionResponse>

    @POST("open/open.do")
    suspend fun getFestivalMission(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<FestivalMission>

    /**
     * realNameAuth decodes to RealNameAuthResponse from the api model package. As with every
     * method, the request content is exactly the caller's RequestBody, sent without conversion.
     */
    @POST("open/open.do")
    suspend fun realNameAuth(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<RealNameAuthResponse>

    @POST("open/open.do")
    suspend fun getTeenagerModeContent(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<TeenagerModeContentResponse>

    @POST("open/open.do")
    suspend fun worship(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<WorshipResponse>

    @POST("open/open.do")
    suspend fun getLiveFocus(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<LiveFocusResponse>

    /**
     * NetVersionInfo is decoded as the full body with no ResponseInfo layer, so a reply shaped
     * like the wrapped ones would not match this class.
     */
    @POST("open/open.do")
    suspend fun getVersionInfo(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): NetVersionInfo

    @POST("open/open.do")
    suspend fun queryAnnualTicket(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<QueryAnnualTicketResponse>

    /**
     * This is the read side of updateSendGiftSetting. After an update, current settings come from
     * calling this again, since the update reply is a different class.
     */
    @POST("open/open.do")
    suspend fun getSendGiftSetting(
        @Query("ACID") acid: Int,
        @Body cacheStore: CacheStore
    ): ResponseInfo<NetSendGiftSetting>

}
