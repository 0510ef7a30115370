package app.recharge

import android.view.View

import androidx.viewpager2.widget.ViewPager2

import captcha.PhoneCaptchaDialogFragment

import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.api.model.NetNewUserPackStatus
import com.welvidor.ivp.core.api.model.NetVerificationCodeResult
import com.welvidor.ivp.core.api.model.NetworkDalsaVo
import com.welvidor.ivp.login.phone.PhoneLoginActivity
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.util.buildRankTitle

import com.welvidor.ivp.core.Event

import dalsavo.DalsaVoFragment
import dalsavo.DalsaVoPagerAdapter

import kotlinx.coroutines.flow.update

import newuserpack.DialogState
import billing.NewUserPackViewModel

import app.ui2.LogHolder as LogUtils

import com.welvidor.ivp.login.code.VerificationCodeViewModel

/**
 * Another version's kinds 1, 3, 4 and 5 of CallbackHandler (a new-user pack status, a phone captcha
 * before a login code, a verification-code result, a fan-rank pager), moved out of it: nothing in
 * the app constructs them (the recharge screen builds kind 0, DalneRaFragment kind 2), and
 * DialogState, PhoneCaptchaDialogFragment, DalsaVoPagerAdapter and the members they read exist nowhere.
 */
class CallbackHandlerUnused(
    val caseId: Int,
    val target: Any,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (caseId) {
        1 -> {
            val requestFlow = (this.target as NewUserPackViewModel).uiState

            val it = p1 as HttpResult.Success<*>
            val data = it.data as NetNewUserPackStatus
            val pkgId = data.pkgId
            // A one-yuan package status of 1 marks the pack as a one-time pack.
            val once = data.oneYuanPackageStatus == 1

            // A one-time pack with pkgStatus 1 is marked unpurchased. Any other one-time pack
            // resets the countdown and opens the recharge dialog. Every other pack is only marked
            // unclaimed.
            if (once && data.pkgStatus == 1) {
                requestFlow.update {
                    // The safe call leaves a null state null instead of creating one.
                    it?.copy(
                        packId = pkgId,
                        purchased = false,
                    )
                }
            } else if (once) {
                requestFlow.update {
                    it?.copy(
                        packId = pkgId,
                        countdown = 0,
                        claimed = false,
                        dialogState = DialogState.Recharge,
                    )
                }
            } else {
                requestFlow.update {
                    it?.copy(
                        packId = pkgId,
                        claimed = false,
                    )
                }
            }

            Unit
        }

        3 -> {
            val activity = this.target as PhoneLoginActivity
            val phone = p1 as String
            val dialog = PhoneCaptchaDialogFragment()

            // The code is requested only after the captcha is verified.
            dialog.onCaptchaVerified = { activity.requestVerificationCode(phone) }
            dialog.show(activity.supportFragmentManager, null)

            Unit
        }

        4 -> {
            val viewModel = this.target as VerificationCodeViewModel
            val success = p1 as HttpResult.Success<*>
            val data = success.data as NetVerificationCodeResult

            // A result of 1 emits a loading event. A result of 2 asks for an image code when
            // showImageCode is 1 and otherwise shows the message. Any other result shows the
            // message only if one is present.
            when (data.result) {
                1 -> {
                    viewModel.loading.value = Event(true)
                }

                2 -> {
                    if (data.showImageCode == 1) {
                        viewModel.mutableResult.value = Event(true)
                    } else {
                        data.message?.let {
                            viewModel._toast.value = UiText.DynamicString(it)
                        }
                    }
                }

                else -> {
                    LogUtils.logger.debug()
                    data.message?.let {
                        viewModel._toast.value = UiText.DynamicString(it)
                    }
                }
            }

            Unit
        }

        5 -> {
            val fragment = this.target as DalsaVoFragment
            val rank = p1 as NetworkDalsaVo

            val dayRankList = rank.dayRank
            val weekRankList = rank.weekRank
            val monthRankList = rank.monthRank

            with(fragment) {
                val roomId = viewModel.value.roomId

                val paging = DalsaVoPagerAdapter(this, roomId, dayRankList, weekRankList, monthRankList)

                binding!!.viewPager.adapter = paging
                // Keeps the title in step with the selected page.
                binding!!.viewPager.registerOnPageChangeCallback(
                    object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(index: Int) {
                            updateTitleByIndex(index)
                        }
                    }
                )

                // The title layout and the title lists are used only inside a room.
                binding!!.layout.visibility = if (inRoom) View.VISIBLE else View.GONE

                if (inRoom) {
                    dayTitleRes = rank.dayData.toMutableList()
                    weekTitleRes = rank.weekData.toMutableList()
                    monthTitleRes = rank.monthData.toMutableList()
                    binding!!.titleView.text = requireContext()
                        .buildRankTitle(1, dayTitleRes)
                }
            }

            Unit
        }

        else -> Unit
    }

}
