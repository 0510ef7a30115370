@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package androidx.compose.runtime

import androidx.lifecycle.viewModelScope
import app.account2.BindMobileContinuation
import account.BindMobileViewModel
import account.RechargeActionEffect
import app.media.ActionLambda
import android.content.Context
import android.content.SharedPreferences
import android.widget.EditText
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.y0_2
import app.chat2.ChatCallbacks
import app.collection.MutableNodeList
import com.welvidor.ivp.core.api.model.NetworkDalsaVoBean
import com.welvidor.ivp.core.api.model.NetworkRenteTro
import com.welvidor.ivp.core.data.AccountInfo
import com.welvidor.ivp.core.data.AccountInfo_
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.chat.LiveInsetsPaddingLayout
import com.welvidor.natives.ivp.chatroom.emotion.EmotionCategory
import com.welvidor.natives.ivp.chatroom.input.LiveInputBar
import com.welvidor.natives.ivp.chatroom.ui.report.ReportContentArg
import com.welvidor.natives.ivp.common.bean.response.ChargeTypeResponseBean
import com.welvidor.natives.ivp.common.pay.RechargeView
import com.welvidor.natives.ivp.gift.SocialGiftItem
import com.welvidor.natives.ivp.post.Post
import com.welvidor.natives.ivp.post.components.FavoritesPostScreenActivity
import com.welvidor.natives.ivp.post.components.OfficialRewardPostScreenActivity
import com.welvidor.natives.ivp.post.components.PostDetailScreenActivity
import com.welvidor.natives.ivp.post.components.PostScreenActivity
import com.welvidor.natives.ivp.profile.components.ProfileScreenActivity
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.specialeffect.MP4View
import app.ui2.CommonUtils
import common.ReportDialogs
import app.coroutine.flow.CoroutineLauncher
import dialog.ReportDialogAction
import com.welvidor.rongim.databinding.ActivityGreetingSettingBinding
import app.liveduration.LiveDurationViewModel
import effects.SelectionEffect
import app.emotion.EmotionUtils
import dalsavo.DalsaVoFragment
import dalsavo.FollowRequest
import dalsavo.FollowViewModel
import festival.FestivalInfo
import gesture.RechargeInfoHolder
import app.media3.PictureFileUtils as GiftUtils
import androidx.compose.ui.text.input.TextFieldValue as CustomAmountState
import insets.InsetsProvider
import insets.InsetsRegistry
import io.objectbox.BoxStore
import io.objectbox.query.QueryBuilder
import locals.UiLocals
import login.LoginViewModel
import media.PlaybackController
import media.PlayerApi
import media.PlayerEvents
import media.TimelineState
import media.TimelineWindow
import media.VideoDimensions
import androidx.compose.ui.Modifier
import app.password.PasswordViewModel
import payment.SwitchedFunction2Lambda
import payment.SwitchedFunction2Lambda2
import androidx.media3.common.Player as AudioPlayer
import app.post.PostRecommend
import app.profile2.NavigationLambda
import app.profile2.ProfileSections
import profile.SwitchedFunction2Lambda3
import app.love.RankActionTask
import app.love.RankAdapter
import rebate.RebateItem
import rebate.RechargeRebateDialogKt
import app.recharge.CallbackHandler
import recharge.PayWay
import recharge.RechargeAmounts
import recharge.RechargeExtra
import recharge.RechargeItem
import app.recharge.RechargeKt
import app.recharge.RechargeContent
import app.recharge.SelectedIndexSetter
import app.report.ReportUserDialog
import app.report.ReportViewModel
import com.welvidor.natives.ivp.specialeffect.SpecialEffect as ResourceType
import app.bindings.UiHelper
import room.RoomChatCallbacks
import screen.PasswordScreen
import submit.RechargeSubmitAction
import topbar.TopBarComposables
import unit.ScreenDensity
import com.welvidor.ivp.core.util.ObjectBox as BoxStoreHolder
import app.ui2.LogHolder
import app.ui2.ToastUtils
import video.MessageStateSetter
import widget.BindingLambdaHelper
import app.border.DispatchingLambda
import app.withdraw.hilt.WithdrawComposables

// Another version's kinds of EmotionClickHandler, moved out of it: nothing in the app constructs
// them (the chat input panel builds kind 10, which stays in EmotionClickHandler).
/**
 * Two-argument callback whose body is picked by [caseIndex]; [capture1] and [capture2]
 * are the values captured for that body.
 */
public class u_2Unused(
    val caseIndex: Int,
    val capture1: Any?,
    val capture2: Any?
) : Function2<Any?, Any?, Any?> {
    // The third argument is not used; the fourth one selects the body.
    constructor(capture1: Any?, capture2: Any?, unusedFlags: Int, caseIndex: Int) : this(caseIndex, capture1, capture2)

    /**
     * Each case casts the captures and both arguments to fixed types, so passing values of any
     * other type throws ClassCastException. Every path returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // What K() returns is compared against this value to decide whether a value still has to
        // be built and stored.
        val empty = Composer.Empty
        val result = Unit
        return when (caseIndex) {
            0 -> {
                val block = capture1 as ActivityGreetingSettingBinding
                val state = capture2 as l2_2
                val index = p1 as Int
                val child = p2
                // Children that are j_2 are added to the node list. An e2_2 is passed to v_2.f and
                // then forgotten, unless its a is a p_2, in which case nothing is done. A RecomposeScopeImpl is
                // passed to v_2.f and then released. Any other child is ignored.
                if (child is j_2) {
                    val list = block.nodeCallbacks as MutableNodeList
                    list.add(child)
                    result
                } else if (child is e2_2) {
                    if (child.a !is p_2) {
                        v_2.f(state, index, child)
                        block.forget(child)
                        result
                    } else {
                        result
                    }
                } else if (child is RecomposeScopeImpl) {
                    v_2.f(state, index, child)
                    child.release()
                    result
                } else {
                    result
                }
            }
            1 -> {
                // Cases 1, 3, 4, 5, 7, 9, 15, 20, 22 and 23 and the else branch only forward the
                // captures and the composer to one content function. The second argument must be
                // an Int but is not used.
                val onClick = capture1 as Function0<Unit>
                val modifier = capture2 as Modifier
                val composer = p1 as Composer
                p2 as Int
                BindingLambdaHelper.ClickableRow(onClick, modifier, composer, updateChangedFlags(1))
                result
            }
            2 -> {
                val movementController = capture1 as RechargeInfoHolder
                val startDelta = capture2 as kotlin.jvm.internal.Ref.FloatRef
                val delta = p1 as Float
                p2 as Float
                // The move uses the change since the last callback, not the total delta. For
                // example, if the last stored value was 10 and now delta is 14, the controller
                // moves by 4 and 14 is stored. The subtraction must happen before the store, or
                // the move would always be 0.
                movementController.moveBy(delta - startDelta.element)
                startDelta.element = delta
                result
            }
            3 -> {
                val navHost = capture1 as String
                val modifier = capture2 as Modifier
                val composer = p1 as Composer
                p2 as Int
                ProfileSections.ProfileTitle(updateChangedFlags(7), composer, modifier, navHost)
                result
            }
            4 -> {
                val festivalInfo = capture1 as FestivalInfo
                val modifier = capture2 as Modifier
                val composer = p1 as Composer
                p2 as Int
                ProfileSections.FestivalCard(festivalInfo, modifier, composer, updateChangedFlags(1))
                result
            }
            5 -> {
                val trendsPosts = capture1 as List<*>
                val info = capture2 as String
                val composer = p1 as Composer
                p2 as Int
                ProfileSections.TrendsSection(trendsPosts, info, composer, updateChangedFlags(1))
                result
            }
            6 -> {
                val gift = capture1 as ProfileScreenActivity
                val innerCallbackView = capture2 as Post
                val originalValue = p1 as SocialGiftItem
                val callback = p2 as NetworkRenteTro
                val call = ProfileScreenActivity.INITIAL_FLAGS
                // The reward request is sent before the gift type is checked, so it goes out for
                // every gift. Only type-four gifts go on to play an animation.
                gift.viewModel.rewardPost(innerCallbackView.id, callback)
                if (!GiftUtils.isTypeFourGift(originalValue)) {
                    val logger = LogHolder.logger
                    val obj = originalValue.toString()
                    logger.logError(*arrayOf<Any?>())
                    result
                } else {
                    val str = originalValue.giftId
                    // If no resource URL is found for the gift id, the method returns without
                    // creating or touching the player view.
                    val url = UiHelper.getResourceUrl(ResourceType.GIFT, str) ?: return result
                    // The player view is created on first use only and then reused. It is
                    // registered as a lifecycle observer and added at full width and height, since
                    // -1 is MATCH_PARENT.
                    if (gift.mp4View == null) {
                        val mp4View = MP4View(gift, null)
                        gift.lifecycle.addObserver(mp4View)
                        val linearLayout = gift.root
                        val layoutParams = FrameLayout.LayoutParams(-1, -1)
                        linearLayout.addView(mp4View, layoutParams)
                        gift.mp4View = mp4View
                    }
                    gift.mp4View?.setVideoFromUrl(url)
                    result
                }
            }
            7 -> {
                val reason = capture1 as RebateItem
                val functionCallback = capture2 as Function0<Unit>
                val composer = p1 as Composer
                p2 as Int
                RechargeRebateDialogKt.RebateDialog(reason, functionCallback, composer, updateChangedFlags(1))
                result
            }
            8 -> {
                val dim = capture1 as ReportUserDialog
                val dimDrawable = capture2 as FragmentManager
                val changed = p2 as Int
                val composer = p1 as Composer
                // When N returns false, the report content is skipped and Q() is called instead.
                if ((((changed and 3) != 2) || !composer.skipping)) {
                    val reportViewModel = dim.viewModelLazy.value as ReportViewModel
                    val changed2 = composer.changedInstance(dim)
                    var blurRadius = composer.rememberedValue()
                    // The dismiss action is stored once and rebuilt only when the dialog instance
                    // changes, so the same lambda is passed across passes.
                    if (changed2 || blurRadius === empty) {
                        blurRadius = ReportDialogAction(1, dim)
                        composer.updateRememberedValue(blurRadius)
                    }
                    CommonUtils.ReportUserContent(reportViewModel, dimDrawable, blurRadius as Function0<Unit>, composer, 8)
                    result
                } else {
                    composer.skipToGroupEnd()
                    result
                }
            }
            9 -> {
                val context = capture1 as ReportContentArg
                val success = capture2 as Function0<Unit>
                val composer = p1 as Composer
                p2 as Int
                ReportDialogs.ReportDialog(context, success, composer, updateChangedFlags(1))
                result
            }
            11 -> {
                val messageStateSetter = capture1 as MessageStateSetter
                val captureOld = capture2 as PlayerApi
                val playbackController = p1 as PlayerApi
                val events = p2 as PlayerEvents
                val flags = events.flags
                // Each flag bit tested in this case is handled on its own, so one event can update
                // the video size, the cover and the tracks together.
                if (flags.bits.get(25)) {
                    val player = playbackController as AudioPlayer
                    player.verifyThread()
                    // The video size is published only when the player reports a known size and
                    // its playback state is not 1. The value comes from captureOld, not from the
                    // event's own player.
                    if (player.videoSize != VideoDimensions.UNKNOWN && player.playbackState() != 1) {
                        val videoSize = MessageStateSetter.videoSizeOf(captureOld)
                        (messageStateSetter.videoSize as MutableState<Any?>).value = videoSize
                    }
                }
                if (flags.bits.get(26)) {
                    (messageStateSetter.coverSurface as MutableState<Any?>).value = false
                }
                if (flags.bits.get(2)) {
                    val controller = captureOld as PlaybackController
                    // The timeline is read only when command 17 is available. Otherwise
                    // TimelineState.EMPTY is used, which makes the code take the empty-timeline
                    // branch.
                    val timeline = if (controller.isCommandAvailable(17)) {
                        (controller as AudioPlayer)
                            .currentTimeline()
                    } else {
                        TimelineState.EMPTY
                    }
                    val isReallyDefault = timeline.isEmpty()
                    // An empty timeline has no period to follow, so the remembered uid is cleared
                    // before onTracksChanged runs.
                    if (isReallyDefault) {
                        messageStateSetter.lastPeriodUid = null
                    } else {
                        val window = TimelineWindow()
                        if (!controller.isCommandAvailable(30) || (controller as AudioPlayer).currentTracks().groups.isEmpty()) {
                            val itemIndex = messageStateSetter.lastPeriodUid
                            if (itemIndex != null) {
                                val nextIndexToPlay = timeline.indexOf(itemIndex)
                                if (nextIndexToPlay != -1) {
                                    val windowIndex = timeline.getPeriod(nextIndexToPlay, window, false).windowIndex
                                    // If the period remembered earlier is still in the timeline
                                    // and its window is still the current one, the method returns
                                    // here, so onTracksChanged is not called for that event.
                                    if ((controller as AudioPlayer).currentWindowIndex() == windowIndex) {
                                        return result
                                    }
                                }
                                // The remembered period is dropped when it is no longer in the
                                // timeline or its window is no longer current. Execution then
                                // falls through to onTracksChanged.
                                messageStateSetter.lastPeriodUid = null
                            }
                        } else {
                            // When track groups are available, this stores the uid of the current
                            // period. Passing true to getPeriod fills in the uid. The branch above
                            // compares later events against this uid.
                            messageStateSetter.lastPeriodUid = timeline.getPeriod(
                                (controller as AudioPlayer).currentPeriodIndex(),
                                window,
                                true
                            ).uid
                        }
                    }
                    messageStateSetter.onTracksChanged(captureOld)
                }
                result
            }
            12 -> {
                // Same flow as case 6, for the favorites screen.
                val gift = capture1 as FavoritesPostScreenActivity
                val innerCallbackView = capture2 as Post
                val originalValue = p1 as SocialGiftItem
                val callback = p2 as NetworkRenteTro
                val call = FavoritesPostScreenActivity.INITIAL_FLAGS
                gift.viewModel.rewardPost(innerCallbackView.id, callback)
                if (!GiftUtils.isTypeFourGift(originalValue)) {
                    val logger = LogHolder.logger
                    val obj = originalValue.toString()
                    logger.logError(*arrayOf<Any?>())
                    result
                } else {
                    val str = originalValue.giftId
                    val url = UiHelper.getResourceUrl(ResourceType.GIFT, str) ?: return result
                    if (gift.mp4View == null) {
                        val mp4View = MP4View(gift, null)
                        gift.lifecycle.addObserver(mp4View)
                        val linearLayout = gift.root
                        val layoutParams = FrameLayout.LayoutParams(-1, -1)
                        linearLayout.addView(mp4View, layoutParams)
                        gift.mp4View = mp4View
                    }
                    gift.mp4View?.setVideoFromUrl(url)
                    result
                }
            }
            13 -> {
                // Same flow as case 6, for the official reward screen.
                val gift = capture1 as OfficialRewardPostScreenActivity
                val innerCallbackView = capture2 as Post
                val originalValue = p1 as SocialGiftItem
                val callback = p2 as NetworkRenteTro
                val call = OfficialRewardPostScreenActivity.INITIAL_FLAGS
                gift.viewModel.rewardPost(innerCallbackView.id, callback)
                if (!GiftUtils.isTypeFourGift(originalValue)) {
                    val logger = LogHolder.logger
                    val obj = originalValue.toString()
                    logger.logError(*arrayOf<Any?>())
                    result
                } else {
                    val str = originalValue.giftId
                    val url = UiHelper.getResourceUrl(ResourceType.GIFT, str) ?: return result
                    if (gift.mp4View == null) {
                        val mp4View = MP4View(gift, null)
                        gift.lifecycle.addObserver(mp4View)
                        val linearLayout = gift.root
                        val layoutParams = FrameLayout.LayoutParams(-1, -1)
                        linearLayout.addView(mp4View, layoutParams)
                        gift.mp4View = mp4View
                    }
                    gift.mp4View?.setVideoFromUrl(url)
                    result
                }
            }
            14 -> {
                // Same flow as case 6, for the post detail screen.
                val gift = capture1 as PostDetailScreenActivity
                val innerCallbackView = capture2 as Post
                val originalValue = p1 as SocialGiftItem
                val callback = p2 as NetworkRenteTro
                val call = PostDetailScreenActivity.INITIAL_FLAGS
                gift.viewModel.rewardPost(innerCallbackView.id, callback)
                if (!GiftUtils.isTypeFourGift(originalValue)) {
                    val logger = LogHolder.logger
                    val obj = originalValue.toString()
                    logger.logError(*arrayOf<Any?>())
                    result
                } else {
                    val str = originalValue.giftId
                    val url = UiHelper.getResourceUrl(ResourceType.GIFT, str) ?: return result
                    if (gift.mp4View == null) {
                        val mp4View = MP4View(gift, null)
                        gift.lifecycle.addObserver(mp4View)
                        val linearLayout = gift.root
                        val layoutParams = FrameLayout.LayoutParams(-1, -1)
                        linearLayout.addView(mp4View, layoutParams)
                        gift.mp4View = mp4View
                    }
                    gift.mp4View?.setVideoFromUrl(url)
                    result
                }
            }
            15 -> {
                val result2 = capture1 as PostRecommend
                val recompositeState = capture2 as Modifier
                val composer = p1 as Composer
                p2 as Int
                CommonUtils.PostRecommendSection(result2, recompositeState, composer, updateChangedFlags(9))
                result
            }
            16 -> {
                // Same flow as case 6, for the post screen.
                val gift = capture1 as PostScreenActivity
                val innerCallbackView = capture2 as Post
                val originalValue = p1 as SocialGiftItem
                val callback = p2 as NetworkRenteTro
                val call = PostScreenActivity.INITIAL_FLAGS
                gift.viewModel.rewardPost(innerCallbackView.id, callback)
                if (!GiftUtils.isTypeFourGift(originalValue)) {
                    val logger = LogHolder.logger
                    val obj = originalValue.toString()
                    logger.logError(*arrayOf<Any?>())
                    result
                } else {
                    val str = originalValue.giftId
                    val url = UiHelper.getResourceUrl(ResourceType.GIFT, str) ?: return result
                    if (gift.mp4View == null) {
                        val mp4View = MP4View(gift, null)
                        gift.lifecycle.addObserver(mp4View)
                        val linearLayout = gift.root
                        val layoutParams = FrameLayout.LayoutParams(-1, -1)
                        linearLayout.addView(mp4View, layoutParams)
                        gift.mp4View = mp4View
                    }
                    gift.mp4View?.setVideoFromUrl(url)
                    result
                }
            }
            17 -> {
                val viewModel = capture1 as BindMobileViewModel
                val countdown = capture2 as MutableState<Any?>
                val options = p1 as String
                val invoke = p2 as String
                // The checked flag is read from the captured state when the callback runs, not
                // when it is created.
                val checked = countdown.value as Boolean
                // An empty verification code shows a toast and launches no request.
                if (invoke.length == 0) {
                    ToastUtils.show(R.string.imi_need_verify_num)
                } else {
                    CoroutineLauncher.launch(
                        viewModel.viewModelScope,
                        null,
                        null,
                        BindMobileContinuation(
                            viewModel,
                            options,
                            invoke,
                            checked,
                            null
                        ),
                        3
                    )
                }
                result
            }
            18 -> {
                val loginStatus = capture1 as AccountInfo
                val interceptor = capture2 as LoginViewModel
                p1 as Int
                p2 as String
                // The query matches AccountInfo rows by the account's user id, widened to Long for
                // the query. The loading flag is cleared after the query runs.
                val userId = loginStatus.getUserId()
                val boxStore: BoxStore = BoxStoreHolder.boxStore
                val query: QueryBuilder<AccountInfo> = boxStore.c(AccountInfo::class.java).i()
                query.c(AccountInfo_.userId, userId.toLong())
                query.a().i()
                interceptor.loading.k(false)
                result
            }
            19 -> {
                val rechargeView = capture1 as RechargeView
                val fragment = capture2 as Context
                val changed = p2 as Int
                val defaultIndex = RechargeView.DEFAULT_INDEX
                val composer = p1 as Composer
                // When N returns false, nothing below is built and Q() is called in the else
                // branch.
                if ((((changed and 3) != 2) || !composer.skipping)) {
                    val info = b0_2.o(rechargeView.payInfoState, composer)
                    val perf = b0_2.o(rechargeView.additionalInfoState, composer)
                    val marshaller = b0_2.o(rechargeView.darkThemeState, composer)
                    val ad = b0_2.o(rechargeView.dialogStyleState, composer)
                    val language = b0_2.o(rechargeView.agreementState, composer)
                    val mFrom = b0_2.o(rechargeView.marketingState, composer)
                    val loading = b0_2.o(rechargeView.loadingState, composer)
                    InsetsRegistry.views
                    val ime = InsetsProvider.current(composer).ime
                    val density = composer.consume(UiLocals.density) as ScreenDensity
                    // The keyboard counts as shown while the bottom inset is positive.
                    val status = ime.currentInsets().bottom > 0
                    val changed4 = composer.changed(status) or composer.changed(loading) or composer.changedInstance(rechargeView)
                    // Each block below reads the next stored value with K(). It builds and stores
                    // a new one with g0() only when that read equals `empty` or one of its keys
                    // changed. Keep the blocks in this order so that each read meets the value its
                    // own block stored.
                    var imeEffect = composer.rememberedValue()
                    if (changed4 || imeEffect === empty) {
                        imeEffect = SwitchedFunction2Lambda(status, rechargeView, loading, null, 3)
                        composer.updateRememberedValue(imeEffect)
                    }
                    // This effect is keyed on the keyboard state, so it is rebuilt each time the
                    // bottom inset crosses zero.
                    b0_2.g(composer, status, imeEffect as Function2<Any?, Any?, Any?>)
                    val changedItems = composer.changed(mFrom.getValue() as Boolean)
                    var items = composer.rememberedValue()
                    // The item list is rebuilt only when the marketing flag changes. Changes to
                    // other states reuse the stored list.
                    if (changedItems || items === empty) {
                        val marketing = mFrom.getValue() as Boolean
                        RechargeKt.DEFAULT_FLAGS
                        val amounts = RechargeAmounts.amountsFor(marketing)
                        // Each amount becomes an item whose third value is amount * 1000. For
                        // example, an amount of 6 gives 6000, with the bonus passed through
                        // unchanged.
                        val itemList = amounts.map { (amount, bonus) ->
                            RechargeItem(0, amount, amount * 1000, bonus, 8)
                        }.toMutableList()
                        items = itemList
                        // The custom-amount entry is appended after the fixed amounts, so it is
                        // always the last item in the list.
                        itemList.add(RechargeItem(1, 0, 0, null, 30))
                        composer.updateRememberedValue(items)
                    }
                    val list = items as List<RechargeItem>
                    val changedSelection = composer.changed(mFrom.getValue() as Boolean)
                    var selection = composer.rememberedValue()
                    // The selection is re-seeded from rechargeView.selectedItem whenever the
                    // marketing flag changes, because the list it refers to was rebuilt too.
                    if (changedSelection || selection === empty) {
                        selection = b0_2.B(rechargeView.selectedItem)
                        composer.updateRememberedValue(selection)
                    }
                    val selected = selection as MutableState<Any?>
                    val value = selected.value as RechargeItem?
                    val changedSelected = composer.changed(selected) or composer.changedInstance(rechargeView)
                    var selectionEffect = composer.rememberedValue()
                    if (changedSelected || selectionEffect === empty) {
                        selectionEffect = SelectionEffect(selected, rechargeView, null, 29)
                        composer.updateRememberedValue(selectionEffect)
                    }
                    b0_2.g(composer, value, selectionEffect as Function2<Any?, Any?, Any?>)
                    var payWay = composer.rememberedValue()
                    // The pay way is read from SharedPreferences only on the first pass, with a
                    // default of 0 when the key is missing. Later changes to the stored value are
                    // not picked up here.
                    if (payWay === empty) {
                        val sp: SharedPreferences = rechargeView.sp
                        PayWay.ZFB
                        payWay = b0_2.y(sp.getInt("SP_KEY_LAST_PAYWAY", 0))
                        composer.updateRememberedValue(payWay)
                    }
                    val payWayState = payWay as r2_2
                    var inputSlot = composer.rememberedValue()
                    // The custom amount input is created once, empty, and is never keyed on any
                    // other state.
                    if (inputSlot === empty) {
                        inputSlot = b0_2.B(CustomAmountState(""))
                        composer.updateRememberedValue(inputSlot)
                    }
                    val input = inputSlot as MutableState<Any?>
                    val customAmount = b0_2.o(rechargeView.customAmountState, composer)
                    val value1 = customAmount.getValue() as Int?
                    val changedAmount = composer.changed(customAmount)
                    var amountEffect = composer.rememberedValue()
                    if (changedAmount || amountEffect === empty) {
                        amountEffect = SwitchedFunction2Lambda2(customAmount, input, null, 3)
                        composer.updateRememberedValue(amountEffect)
                    }
                    b0_2.g(composer, value1, amountEffect as Function2<Any?, Any?, Any?>)
                    // The submit action captures the list, the selection, the input and the pay
                    // way. It is rebuilt when the selection, the list or the view changes, and the
                    // action effect below is then rebuilt as well.
                    val changedSubmit = composer.changed(selected) or composer.changedInstance(list) or composer.changedInstance(rechargeView)
                    var submit = composer.rememberedValue()
                    if (changedSubmit || submit === empty) {
                        submit = RechargeSubmitAction(list, rechargeView, input, selected, payWayState, 1)
                        composer.updateRememberedValue(submit)
                    }
                    val onSubmit = submit as Function0<Unit>
                    val changedAction = composer.changedInstance(rechargeView) or composer.changed(onSubmit)
                    var actionEffect = composer.rememberedValue()
                    if (changedAction || actionEffect === empty) {
                        actionEffect = RechargeActionEffect(rechargeView, onSubmit, null, 16)
                        composer.updateRememberedValue(actionEffect)
                    }
                    // The action effect is keyed on Unit, so only a rebuilt action lambda makes it
                    // run again.
                    b0_2.g(composer, result, actionEffect as Function2<Any?, Any?, Any?>)
                    val value2 = selected.value as RechargeItem?
                    val value3 = info.getValue() as ChargeTypeResponseBean?
                    val payWayIndex = payWayState.k()
                    val booleanValue = language.getValue() as Boolean
                    val booleanValue1 = marshaller.getValue() as Boolean
                    val booleanValue2 = mFrom.getValue() as Boolean
                    val value4 = perf.getValue() as RechargeExtra?
                    val booleanValue3 = loading.getValue() as Boolean
                    val value5 = input.value as CustomAmountState?
                    val changedAmountHandler = composer.changedInstance(list) or composer.changedInstance(rechargeView) or composer.changed(selected)
                    var amountHandler = composer.rememberedValue()
                    if (changedAmountHandler || amountHandler === empty) {
                        amountHandler = SwitchedFunction2Lambda3(list, rechargeView, input, selected, 5)
                        composer.updateRememberedValue(amountHandler)
                    }
                    val onAmountChange = amountHandler as Function2<Any?, Any?, Any?>
                    var payWaySelector = composer.rememberedValue()
                    // These lambdas capture only remembered state objects, so they are built once
                    // and never rebuilt.
                    if (payWaySelector === empty) {
                        payWaySelector = SelectedIndexSetter(payWayState, 1)
                        composer.updateRememberedValue(payWaySelector)
                    }
                    val onPayWaySelect = payWaySelector as Function1<Any?, Any?>
                    val changedView = composer.changedInstance(rechargeView)
                    var viewAction = composer.rememberedValue()
                    if (changedView || viewAction === empty) {
                        viewAction = CallbackHandler(0, rechargeView)
                        composer.updateRememberedValue(viewAction)
                    }
                    val onViewAction = viewAction as Function1<Any?, Any?>
                    val changedPay = composer.changedInstance(rechargeView) or composer.changed(language) or composer.changed(selected)
                    var payClick = composer.rememberedValue()
                    if (changedPay || payClick === empty) {
                        payClick = ActionLambda(rechargeView, language, selected, payWayState, 3)
                        composer.updateRememberedValue(payClick)
                    }
                    val onPayClick = payClick as Function0<Unit>
                    var inputChange = composer.rememberedValue()
                    if (inputChange === empty) {
                        inputChange = DispatchingLambda(input, 22)
                        composer.updateRememberedValue(inputChange)
                    }
                    val onInputChange = inputChange as Function1<Any?, Any?>
                    // Navigation is rebuilt when the context changes, so it never holds an earlier
                    // context.
                    val changedContext = composer.changedInstance(fragment)
                    var navigation = composer.rememberedValue()
                    if (changedContext || navigation === empty) {
                        navigation = NavigationLambda(fragment, 8)
                        composer.updateRememberedValue(navigation)
                    }
                    RechargeContent(
                        list,
                        value2,
                        value3,
                        payWayIndex,
                        booleanValue,
                        booleanValue1,
                        booleanValue2,
                        value4,
                        booleanValue3,
                        value5,
                        onAmountChange,
                        onPayWaySelect,
                        onViewAction,
                        onPayClick,
                        onInputChange,
                        onSubmit,
                        navigation as Function0<Unit>,
                        ad.getValue() as Boolean,
                        composer,
                        0x40 or (ChargeTypeResponseBean.`$stable` shl 6),
                        24624,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                result
            }
            20 -> {
                val viewModel = capture1 as PasswordViewModel
                val countdown = capture2 as Function0<Unit>
                val options = p1 as Composer
                p2 as Int
                PasswordScreen.PasswordContent(viewModel, countdown, options, updateChangedFlags(9))
                result
            }
            21 -> {
                val fragment = capture1 as DalsaVoFragment
                val adapter = capture2 as RankAdapter
                val index = p1 as Int
                val item = p2 as NetworkDalsaVoBean
                val invoke = fragment.viewModelLazy.value as FollowViewModel
                val userId = item.userId
                // The task carries the item, the adapter and the row index, so the result of the
                // follow request can be applied to that row.
                val onActionClick = RankActionTask(item, adapter, index, 7)
                // The follow request runs in the scope returned by y0_2.l for the fans rank view
                // model.
                CoroutineLauncher.launch(
                    invoke.viewModelScope,
                    null,
                    null,
                    FollowRequest(invoke, userId, onActionClick, null),
                    3
                )
                result
            }
            22 -> {
                val viewModel = capture1 as LiveDurationViewModel
                val buttonViewModel = capture2 as Function0<Unit>
                val buttonModifier = p1 as Composer
                p2 as Int
                WithdrawComposables.WithdrawScreen(
                    viewModel,
                    buttonViewModel,
                    buttonModifier,
                    updateChangedFlags(9)
                )
                result
            }
            23 -> {
                val list = capture1 as List<*>
                val onBackClick = capture2 as Function0<Unit>
                val onRecordClick = p1 as Composer
                p2 as Int
                WithdrawComposables.WithdrawRecords(
                    list,
                    onBackClick,
                    onRecordClick,
                    updateChangedFlags(1)
                )
                result
            }
            else -> {
                val onBackClick = capture1 as Function0<Unit>
                val onRecordClick = capture2 as Function0<Unit>
                val changed = p1 as Composer
                p2 as Int
                TopBarComposables.WithdrawTopBar(onBackClick, onRecordClick, changed, updateChangedFlags(1))
                result
            }
        }
    }
}
