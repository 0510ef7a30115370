package app.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.welvidor.ivp.login.IvpProtocol
import ai.style.AiGenerateAction
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.welvidor.natives.ivp.common.bean.ProfileInfo
import com.welvidor.natives.ivp.common.widget.AudioView
import com.welvidor.natives.ivp.common.widget.VoiceInputView
import com.welvidor.natives.ivp.game.norsatia.NorsatiaActivity
import com.welvidor.natives.ivp.mainpage.IvpMainActivity
import com.welvidor.natives.ivp.mainpage.signin.SignInActivity
import com.welvidor.natives.ivp.profile.ProfileActivity
import com.welvidor.natives.ivp.profile.components.ProfileScreenActivity
import com.welvidor.natives.ivp.protocol.ProtocolActivity
import com.welvidor.natives.ivp.setting.IvpBindMobileActivity
import com.welvidor.natives.ivp.setting.IvpEditNickActivity
import com.welvidor.rongim.follow.FollowMessageActivity
import com.welvidor.rongim.greeting.GreetingSettingActivity
import app.ivp.dispatch.DispatchLambda
import app.gift.BaseGiftDialog
import kotlinx.coroutines.launch
import app.di.SplashViewModelLoader
import app.solsatix.ActivityHolder
import app.chatroom.RoomLayoutSupplier
import app.splash.SplashAction
import app.splash.SplashActivityBase

/**
 * Another version's types 1, 13 and 14 of DialogActionListener (the older user card's follow, the
 * gift dialog's confirm, the Norsatia screen's item choice), moved out of it: nothing constructs
 * those types (type 1's only maker was SwitchLambda's case 0, now in SwitchLambdaUnused), and the
 * members they call exist nowhere.
 */
class DialogActionListenerUnused(
    val type: Int,
    val target: Any
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        when (type) {
            1 -> {
                val viewModel = (target as LiveUserDialogFragment).userViewModel
                // The follow call runs in the view model's scope, so the click returns at once and
                // the dialog does not wait for it.
                viewModel.scope.launch {
                    viewModel.follow()
                }
            }

            13 -> {
                with(target as BaseGiftDialog) {
                    with(viewModel) {
                        onDialogConfirm()
                    }
                }
            }
            14 -> {
                NorsatiaActivity.onItemClick(target as NorsatiaActivity, di, i)
            }
        }
    }
}
