/*
 * Serves as a callback for PrivateChatViewModel whose behaviour depends on kind. Kind 0 returns
 * View.VISIBLE or View.GONE from the owner's mutableTypingState alone. Any other kind expects an
 * HttpResult.Success carrying an IMConversationConfigResponse. It applies that response to the
 * owner's state and then calls loadHistory, so history loads after the config step whether or not
 * the response's result was 0.
 */
package app.chat4

import android.view.View
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.util.ObjectBox as BoxStoreHolder
import com.welvidor.rongim.gift.IMGiftHelper
import com.welvidor.ivp.core.api.model.IMConversationConfigResponse
import com.welvidor.ivp.core.data.Gift
import com.welvidor.ivp.core.data.Gift_
import com.welvidor.natives.ivp.common.bean.HttpResult
import kotlinx.coroutines.launch

internal class ConversationConfigCallback(val owner: PrivateChatViewModel, val kind: Int) : Function1<Any?, Any?> {
        override fun invoke(input: Any?): Any? {
            when (kind) {
                0 -> {
                // The cast throws if kind 0 is given a non-Boolean input.
                val isFocused = input as Boolean
                return if (owner.mutableTypingState.value == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                    }
                else -> {
                // Both casts throw ClassCastException when the input is not a success or its data
                // is not a config response, and nothing here catches it.
                val httpResult = input as HttpResult.Success<*>
                val data = (httpResult.data as IMConversationConfigResponse)
                val viewModel = owner

                val result = data.result
                // Only result 0 applies the config. Any other value goes straight to loadHistory
                // and leaves errorState, mutableUploadState and configTimestamp as they were.
                if (result == 0) {

                    val imData = data.data
                    // itemId is null unless giftSn is numeric.
                    val itemId = imData.giftSn.toIntOrNull()
                    val targetUser = viewModel.targetUser
                    val isSystemUser = viewModel.isSystemUser
                    // giftId is null when the target's vip level qualifies for a free gift, which blocks both the
                    // quick reply and the VISIBLE upload state.
                    val giftId = itemId.takeUnless { IMGiftHelper.isEligibleForFreeGift(targetUser.vip) }

                    // System users never get errorState set, a quick reply sent or a visible
                    // upload state.
                    if (!isSystemUser) {
                        viewModel.errorState.setValue(imData)

                        // 已开启快捷回复
                        if (imData.quickOpen == 1 && imData.giftSn.isNotEmpty()) {
                            // 检查本地是否有这个礼物
                            val giftSn = imData.giftSn
                            // The quick reply is sent only if a Gift row with exactly this giftSn
                            // (case-sensitive match) is stored locally and giftId is non-null. It
                            // is launched in viewModelScope, so it is cancelled together with the
                            // view model.
                            val builder = BoxStoreHolder.boxStore.boxFor(Gift::class.java).query()
                            builder.equal(Gift_.giftSn, giftSn.toString(), io.objectbox.query.QueryBuilder.StringOrder.CASE_SENSITIVE)
                            if (builder.build().findFirst() != null) {
                                if (giftId != null) {
                                    viewModel.viewModelScope.launch {
                                        viewModel.sendQuickReply(giftId)
                                    }
                                }
                            }
                        }
                    }

                    val isQuickOpen = imData.quickOpen == 1

                    // Example: an unauthorized non-system user with quickOpen 1 and a numeric
                    // giftSn, whose vip level is not free-gift eligible, gets VISIBLE. If any one
                    // of these conditions fails, the state is GONE.
                    viewModel.mutableUploadState.setValue(
                        if (viewModel.isAuthorized.not() && isQuickOpen && isSystemUser.not() && giftId != null) {
                            View.VISIBLE
                        }
                        else {
                            View.GONE
                        }
                    )

                    viewModel.configTimestamp = imData.timestamp
                }

                // Runs for every non-zero kind, after any state updates above.
                viewModel.loadHistory()
            }

            }
            return Unit
        }
    }
