/*
 * PostLambda packs ten different callbacks into one two-argument function object. The kind tag
 * chosen at construction picks which body invoke runs, and the three captured values are cast to
 * the types that body expects. The Compose kinds (0, 1, 2, 4, 5, 6, 7 and 8) treat arg1 as the
 * Composer and pass a changed-flags value. Kind 3 applies a gift reward to a post list and may
 * play its effect, and kind 9 tracks the selected recharge entry. Every call returns Unit, and an
 * unmatched kind does nothing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.draw

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.welvidor.ivp.login.IvpProtocol
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import account.AccountItem
import app.bindings.ChatUiUtils
import app.bindings.UiHelper
import app.media3.PictureFileUtils
import app.login.LoginButton
import app.post.PostActionListener
import app.post.PostEmptyViewModel
import app.post.PostListFragment
import app.rebate.RebateDialogUi
import app.rebate.RechargeRebateViewModel
import app.recharge.RechargeInfo
import app.report2.ReasonSelectionList
import app.report2.ReportPostScreen
import app.reward.RewardFragment
import androidx.compose.ui.Modifier
import app.ui2.LogHolder
import app.util.RoomUtils
import com.welvidor.ivp.core.api.model.NetworkRenteTro
import com.welvidor.ivp.core.data.AccountInfo
import com.welvidor.natives.ivp.gift.SocialGiftItem
import com.welvidor.natives.ivp.post.Post
import com.welvidor.natives.ivp.post.detail.PostDetailActivity
import com.welvidor.natives.ivp.profile.ProfileActivity
import com.welvidor.natives.ivp.specialeffect.MP4View
import com.welvidor.natives.ivp.specialeffect.SpecialEffect as EffectType

/**
 * One Function2 holding three captured values and a kind tag, where invoke picks the body by kind.
 * The casts in each branch must match what was stored for that kind, or invoke throws
 * ClassCastException. Kinds above 9 (another version's, PostLambdaUnused) do nothing.
 */
class PostLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    // Selects which wrapped callback body runs.
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {

    // The extra int arguments below are not used.
    constructor(unused: Int, kind: Int, first: Any?, second: Any?, third: Any?) : this(first, second, third, kind)

    /**
     * This constructor always builds kind 7. Its parameter order (account, third, second) mirrors
     * the order in which invoke hands the slots to AccountItem, while each value lands in the slot
     * its name gives.
     */
    constructor(account: AccountInfo, third: Function1<*, *>, second: Function1<*, *>, unused: Int) :
        this(account as Any?, second, third, 7)

    /**
     * The positional order differs from the primary constructor: the value for the second slot
     * comes first, and the Function0 fills the first slot.
     */
    constructor(second: Any?, first: Function0<*>, third: Any?, unused: Int, kind: Int) :
        this(first, second, third, kind)

    /**
     * The third slot's value comes first here, followed by the two Function0 values for the first
     * and second slots.
     */
    constructor(third: Any?, first: Function0<*>, second: Function0<*>, unused: Int, kind: Int) :
        this(first, second, third, kind)

    /**
     * The meaning of the arguments depends on kind. For the Compose kinds arg1 is the Composer and
     * arg2 is unused. For kind 3, arg1 is the gift and arg2 the reward event data. For kind 9,
     * arg1 is the index and arg2 the RechargeInfo.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (kind) {
            // emit is used where the target is a @Composable called as a plain function, so the
            // Composer must be injected through the cast in emit.
            0 -> emit(arg1, updateChangedFlags(1)) { AgreementSection(first as Function0<Unit>, second as Function0<Unit>, third as Function1<IvpProtocol, Unit>) }
            1 -> emit(arg1, updateChangedFlags(9)) { RebateDialogUi(third as RechargeRebateViewModel, first as Function0<Unit>, second as Function0<Unit>) }
            // Kinds 2, 4 and 7 call functions whose Composer and flags are explicit parameters, so
            // they need no emit wrapper.
            2 -> ChatUiUtils.ReportConfirmDialog(third as String, first as Function0<Unit>, second as Function0<Unit>, arg1 as Composer, updateChangedFlags(1))
            3 -> {
                val fragment = first as PostListFragment
                val post = second as Post
                val eventData = arg2 as NetworkRenteTro
                val gift = arg1 as SocialGiftItem
                val rewardFragment = third as RewardFragment

                // The update is made on a mutable copy, and that copy, not currentPosts, is what
                // the adapter receives.
                val current = fragment.currentPosts.toMutableList()
                // Matching is by id, and non-Post entries are skipped. If no post matches (index
                // -1), the list is not resubmitted, but the gift effect below still runs.
                val currentPostIndex = current.indexOfFirst { it is Post && it.id == post.id }
                if (currentPostIndex != -1) {
                    val post = current[currentPostIndex] as? Post
                    if (post != null) {
                        // The copy replaces the post with its reward list extended by one entry,
                        // so a post holding 2 rewards is resubmitted with 3.
                        current[currentPostIndex] = post.copy(rewardList = post.rewardList + eventData)
                        fragment.postAdapter.submitList(current)
                    }
                }

                // Only type-four gifts produce a visible effect; all other gifts are just logged.
                if (PictureFileUtils.isTypeFourGift(gift)) {
                    val giftId = gift.giftId

                    // Inside a post detail or profile screen, playback is delegated to the
                    // fragment's eventHandler, if it is set. Everywhere else the fragment plays
                    // the effect itself.
                    if (rewardFragment.activity is PostDetailActivity || rewardFragment.activity is ProfileActivity) {
                        fragment.eventHandler?.invoke(giftId)
                    } else {
                        val url = UiHelper.buildMp4Url(EffectType.GIFT, giftId)
                        // When no MP4 URL can be built for the gift id, nothing plays.
                        if (url != null) {
                            // The MP4View is created only once per fragment, then registered as a
                            // lifecycle observer and added to the root view. Later gifts reuse it.
                            // The binding!! call throws if the fragment's view binding is null.
                            if (fragment.mp4View == null) {
                                fragment.mp4View = MP4View(fragment.requireContext(), null)
                                fragment.lifecycle.addObserver(fragment.mp4View!!)
                                fragment.binding!!.root.addView(fragment.mp4View)
                            }
                            fragment.mp4View?.setVideoFromUrl(url = url)
                        }
                    }
                } else {
                    val logger = LogHolder.logger
                    gift.toString()
                    logger.info()
                }
            }
            4 -> RoomUtils.FollowHintCard(first as PostEmptyViewModel, second as PostActionListener, third as Modifier, arg1 as Composer, updateChangedFlags(1))
            5 -> emit(arg1, updateChangedFlags(385)) { ReasonSelectionList(first as Modifier, second as String, third as Function1<String, Unit>) }
            6 -> emit(arg1, updateChangedFlags(1)) { ReportPostScreen(second as String, first as Function0<Unit>, third as Function3<String, String, String, Unit>) }
            // The second and third slots are passed in swapped order compared with their slot
            // numbers.
            7 -> AccountItem(first as AccountInfo, third as Function1<Any?, Unit>, second as Function1<Any?, Unit>, arg1 as Composer, updateChangedFlags(1))
            8 -> emit(arg1, updateChangedFlags(391)) { LoginButton(second as String, first as Function0<Unit>, third as Modifier) }
            // For example, with a list of 5 entries, index 4 only sets isLastItem to true and
            // leaves the selected item unchanged. Index 2 stores the RechargeInfo and clears
            // isLastItem.
            9 -> {
                val list = first as List<*>
                val isLastItem = second as MutableState<Boolean>
                val item = third as MutableState<RechargeInfo>
                val index = arg1 as Int
                val rechargeInfo = arg2 as RechargeInfo

                if (index == list.size - 1) {
                    isLastItem.value = true
                } else {
                    item.value = rechargeInfo
                    isLastItem.value = false
                }
            }
        }
        // Callers receive Unit for every kind, including ones that match no branch.
        return Unit
    }

    /** Runs a library or app @Composable from this compiled-form code with the caller's composer. */
    private fun emit(composer: Any?, changed: Int, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, changed)
    }
}
