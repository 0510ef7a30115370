/*
 * Handles button clicks for many dialogs through one listener: the type number picks a branch, and
 * target is cast to whatever that branch needs, such as a view, an activity, a view model holder
 * or a callable. Depending on the branch, it flips a flag, runs a callback, starts an activity or
 * launches a coroutine in a view model's scope. A target of the wrong class fails at its cast when
 * the button is clicked.
 */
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
import kotlinx.coroutines.launch
import app.di.SplashViewModelLoader
import app.solsatix.ActivityHolder
import app.chatroom.RoomLayoutSupplier
import app.splash.SplashAction
import app.splash.SplashActivityBase

class DialogActionListener(
    val type: Int,
    val target: Any
) : DialogInterface.OnClickListener {
    /**
     * `i` is the index of the button the dialog reports; no type here reads it (type 14, in
     * DialogActionListenerUnused, passed it on).
     */
    override fun onClick(di: DialogInterface, i: Int) {
        when (type) {
            // Branches 0, 2, 4, 7, 8, 10, 11 and 17 never call dismiss themselves. The others do,
            // some before their action and some after it.
            0 -> {
                (target as AudioView).onDeleteAudio?.invoke()
            }
            2 -> {
                (target as VoiceInputView).dialogClicked = true
            }

            3 -> {
                val viewModel = (target as SignInActivity).signInViewModel
                // The sign-in runs in the view model's scope, so it continues after the dialog is
                // dismissed on the next step, and dismiss does not wait for it.
                viewModel.viewModelScope.launch {
                    viewModel.signIn()
                }
                di.dismiss()
            }

            4 -> {
                val c = target as Context
                val intent = Intent(c, IvpBindMobileActivity::class.java)
                intent.putExtra("isFromLogin", false)
                intent.putExtra("isFromWelcome", false)
                c.startActivity(intent)
            }

            5 -> {
                (target as () -> Unit).invoke()
                di.dismiss()
            }

            6 -> {
                val viewModel = (target as ProfileScreenActivity).profileViewModel
                val info: ProfileInfo? = viewModel.profileInfo.value
                // Flips the current setting. A missing profile counts as not shielded, so null
                // info or shieldIM false requests true, and shieldIM true requests false.
                val shield = !(info?.shieldIM ?: false)
                viewModel.viewModelScope.launch {
                    viewModel.setShieldIM(shield)
                }
                di?.dismiss()
            }


            7 -> {
                val holder = target as ActivityHolder
                ARouter.getInstance().build("/app/activity/setting")
                    .withBoolean("request_window", true)
                    .navigation(holder.activity, 1000)
            }

            8 -> {
                (target as RoomLayoutSupplier).invoke()
            }

            9 -> {
                val context: Context = target as Context
                val intent = Intent(context, ProtocolActivity::class.java)
                intent.putExtra("protocol", IvpProtocol.PRIVACY)
                context.startActivity(intent)
                di.dismiss()
            }
            10 -> {
                (target as DispatchLambda).invoke()
            }

            11 -> {
                (target as AiGenerateAction).invoke()
            }
            12 -> {
                val activity = target as FollowMessageActivity
                val intent = Intent(activity.context, GreetingSettingActivity::class.java)
                intent.putExtra("last_content", activity.lastContent)
                // Launched through the activity's registered launcher, so the greeting screen's
                // result returns to that activity's callback. last_content carries the current
                // text in.
                activity.greetingSettingLauncher.launch(intent)
                di?.dismiss()
            }
            15 -> {
                with(target as IvpMainActivity) {
                    di.dismiss()
                    // One Intent is built here and reused by the fallback, which replaces the
                    // action and sets data but keeps the extras already added.
                    val intent = Intent()
                    try {
                        // From 8.0 on, the documented package key is used, with the uid passed as
                        // "app_uid"; older versions read "app_package" and "app_uid".
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) { //8.0及以上
                            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                            intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
                            intent.putExtra("app_uid", applicationInfo.uid)
                        } else {
                            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                            intent.putExtra("app_package", packageName)
                            intent.putExtra("app_uid", applicationInfo.uid)
                        }
                        startActivity(intent)
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                        val uri = Uri.fromParts("package", packageName, null)
                        intent.data = uri
                        startActivity(intent)
                    }
                }
            }
            16 -> {
                val activity = target as GreetingSettingActivity
                di?.dismiss()
                activity.finish()
            }
            17 -> {
                (target as Function0<Unit>).invoke()
            }
            18 -> {
                val activity = target as IvpEditNickActivity
                // modifyNickname sets loading before it launches the request.
                activity.viewModel.modifyNickname(activity.nickname)
                di.dismiss()
            }
            19 -> {
                (target as SplashViewModelLoader).invoke()
                di.dismiss()
            }
            20 -> {
                val activity = target as SplashActivityBase
                // The dialog is dismissed before finish, so it is closed while the activity is
                // still alive.
                di.dismiss()
                activity.finish()
            }
            21 -> {
                val viewModel = (target as ProfileActivity).profileViewModel
                viewModel.toggleBlock()
                di?.dismiss()
            }
            22 -> {
                // Types 22 to 24 and every type not listed above run the same steps: dismiss
                // first, then invoke the SplashAction target.
                di.dismiss()
                (target as SplashAction).invoke()
            }
            23 -> {
                di.dismiss()
                (target as SplashAction).invoke()
            }
            24 -> {
                di.dismiss()
                (target as SplashAction).invoke()
            }
            else -> {
                di.dismiss()
                (target as SplashAction).invoke()
            }
        }
    }
}
