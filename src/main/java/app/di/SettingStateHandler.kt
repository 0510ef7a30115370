/*
 * Implements a one-argument function type so a single class can be handed out as the callback for
 * many value streams and clicks, with caseId choosing the branch. invoke forwards to dispatch,
 * which returns Unit, so every call yields Unit. The type of value depends on the case: Booleans,
 * Strings and Ints drive CommonItem rows in activity.binding, while a list, an Event or a
 * BaseStateHolder drive navigation and dialogs. Passing a value of the wrong type throws
 * ClassCastException. Cases 9 and 10 also write activity.sex and activity.mobile, which later
 * clicks read.
 */
package app.di

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.account2.BaseStateHolder
import app.account2.NoStealthCardHolder
import app.account2.SaveWithLoadingAction
import app.account2.VersionCheckSuspend
import app.account2.VersionUpdateHolder
import app.callback.CallbackHub
import app.ui.AlertDialogBuilder
import util.AppUtils
import app.ui2.CommonUtils
import com.luck.picture.lib.entity.LocalMedia
import com.welvidor.natives.emotion.IvpSettingActivity
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.activity.X5WebViewActivity
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.profile.media.editphoto.PhotoEditActivity
import com.welvidor.natives.ivp.protocol.ProtocolActivity
import com.welvidor.natives.ivp.setting.PrivacySettingActivity
import com.welvidor.natives.ivp.widget.CommonItem
import com.welvidor.ivp.core.Event
import kotlinx.coroutines.launch
import listeners.DialogActionListener
import mainpage.DialogClickListener
import com.welvidor.ivp.login.IvpProtocol
import tasks.PathSuspendLambda
import com.welvidor.natives.ivp.sdk.R as SdkR

// Handles the settings screen's observed values and clicks; caseId picks the action.
class SettingStateHandler(private val activity: IvpSettingActivity, private val caseId: Int) :
    (Any?) -> Any {

    /**
     * Returning dispatch's Unit result satisfies the Any return type.
     */
    override operator fun invoke(value: Any?): Any {
        return this.dispatch(value)
    }

    private fun dispatch(value: Any?): Unit {
        when (caseId) {
            0 -> {
                // A null value throws on the !! below. Otherwise the item16 checkbox mirrors the
                // value, and cases 11, 13 and 14 do the same for other rows.
                val checked = value as Boolean?
                val micOn = checked!!
                (activity.binding.item16 as CommonItem).checkBox.isChecked = micOn
            }
            1 -> {
                val vm = activity.accountSecurityViewModel
                // The loading flag is raised before the save coroutine starts, so observers see it
                // as true before any saving begins.
                vm.loading.value = true
                vm.scope.launch(block = SaveWithLoadingAction(vm, false, false, null))
            }
            2 -> {
                // getCurrentEnvConfig()!! throws when no environment config is set. This page
                // hangs off baseUrl, while cases 3, 6 and 15 append their page names to weixinUrl.
                val url = android.support.v4.media.LiveRoomUtils.getCurrentEnvConfig()!!.baseUrl + "userinfo-list-needrandom.jsp"
                IvpCommonUtils.openWebView(activity, url)
            }
            3 -> {
                val url = android.support.v4.media.LiveRoomUtils.getCurrentEnvConfig()!!.weixinUrl + "third-share-list-needrandom.jsp"
                IvpCommonUtils.openWebView(activity, url)
            }
            4 -> {
                activity.startActivity(
                    Intent(activity, ProtocolActivity::class.java)
                        .putExtra("protocol", IvpProtocol.PRIVACY_SUMMARY)
                )
            }
            5 -> {
                // The request carries the user's uid, the installed version name and false. The
                // check then runs on uiPrivacyViewModel's scope.
                val params = AppUtils.buildVersionRequest(
                    activity.user.uid,
                    IvpCommonUtils.getAppVersionName(activity),
                    false
                )
                val vm = activity.uiPrivacyViewModel
                vm.viewModelScope.launch(block = VersionCheckSuspend(vm, params, null))
            }
            6 -> {
                val url = android.support.v4.media.LiveRoomUtils.getCurrentEnvConfig()!!.weixinUrl + "userinfo-copyright-needrandom.jsp"
                CallbackHub.log()
                val context = activity.context
                // The same three extras are sent in case 15: the page URL, web_cache set to true
                // and add_params set to true.
                context.startActivity(
                    Intent(context, X5WebViewActivity::class.java)
                        .putExtra("actUrl", url)
                        .putExtra("web_cache", true)
                        .putExtra("add_params", true)
                )
            }
            7 -> {
                // A null icon is passed straight on to setIcon, and a null nickname in case 8 goes
                // straight to setDescText.
                val icon = value as String?
                val iconText = icon
                (activity.binding.item3 as CommonItem).setIcon(iconText)
            }
            8 -> {
                val nickname = value as String?
                val descText = nickname
                (activity.binding.item12 as CommonItem).setDescText(descText)
            }
            9 -> {
                // A null value throws here. The row shows only for sex above 0, and its text comes
                // from mSexArray only for 1 or 2, e.g. sex 2 shows mSexArray[1]. A value such as 3
                // shows the row with empty text.
                val sex = (value as Int?)!!
                activity.sex = sex
                (activity.binding.itemSex as CommonItem).visibility = if (sex > 0) View.VISIBLE else View.GONE
                (activity.binding.itemSex as CommonItem).setDescText(if (sex in 1..2) activity.mSexArray[sex - 1] else "")
            }
            10 -> {
                // The number is kept on the activity for the click handler's bind-mobile branch.
                // If it is empty, the introduction line shows with "未绑定"; otherwise the
                // introduction is hidden and the decrypted number is shown.
                val mobileStr = (value as String?)!!
                activity.mobile = mobileStr
                val hasBinded = mobileStr.isNotEmpty()
                (activity.binding.item5 as CommonItem).apply {
                    binding.tvCommonItemIntroduction.visibility = if (hasBinded) View.GONE else View.VISIBLE
                    setDescText(if (hasBinded) { CommonUtils.decryptPhoneNumber(mobileStr) } else { "未绑定" })
                }
            }
            11 -> {
                val checked = value as Boolean?
                val enableLocationPush = checked!!
                (activity.binding.item7 as CommonItem).checkBox.isChecked = enableLocationPush
            }
            12 -> {
                // A non-null cast, so a null path throws before the coroutine is launched.
                val coverPath = value as String
                val path = coverPath
                CallbackHub.log()
                // The path goes to PathSuspendLambda with code 8, and it runs in the activity's
                // lifecycle scope.
                activity.lifecycleScope.launch(block = PathSuspendLambda(activity, path, null, 8))
            }
            13 -> {
                val checked = value as Boolean?
                val sendRead = checked!!
                (activity.binding.item4 as CommonItem).checkBox.isChecked = sendRead
            }
            14 -> {
                val checked = value as Boolean?
                val showCar = checked!!
                (activity.binding.item11 as CommonItem).checkBox.isChecked = showCar
            }
            15 -> {
                val context = activity.context
                val url = android.support.v4.media.LiveRoomUtils.getCurrentEnvConfig()!!.weixinUrl + "imi_privacy_protect.jsp"
                context.startActivity(
                    Intent(context, X5WebViewActivity::class.java)
                        .putExtra("actUrl", url)
                        .putExtra("web_cache", true)
                        .putExtra("add_params", true)
                )
            }
            16 -> {
                val context = activity.context
                context.startActivity(Intent(context, PrivacySettingActivity::class.java))
            }
            17 -> {
                // Only the first selected item is used: an empty list throws
                // IndexOutOfBoundsException, and a null path from that item throws on path!!.
                val urls = value as java.util.ArrayList<*>
                val path = (urls[0] as LocalMedia).c
                CallbackHub.log()
                activity.photoEditLauncher.launch(
                    Intent(activity, PhotoEditActivity::class.java)
                        .putExtra("photo_source", path!!).putExtra("from_post", false)
                )
            }
            18 -> {
                // A non-null cast, so a null loading value throws instead of being read as false.
                val isLoading = value as Boolean
                activity.toggleLoading(isLoading)
            }
            19 -> {
                val event = value as Event<*>
                // Only content equal to true closes the screen; false or null content leaves it
                // open.
                if ((event.getContent() as Boolean?) == true) {
                    activity.finish()
                }
            }
            else -> {
                // Any caseId from 20 up must receive a BaseStateHolder. Holders other than the two
                // matched below fall through with no effect.
                val base = value as BaseStateHolder
                when (base) {
                    is VersionUpdateHolder -> {
                        val info = base.versionInfo
                        // A null versionInfo means no update, so only an OK button is offered.
                        // Otherwise the title and message are filled from versionString and desc,
                        // and the download button gets DialogActionListener(2, activity, info).
                        if (info == null) {
                            AlertDialogBuilder(activity).apply {
                                setTitle(R.string.imi_setting_update_no_title)
                                message = activity.getText(R.string.imi_setting_update_no_msg)
                                setPositiveButton(SdkR.string.imi_common_button_ok, null)
                            }.build().show()
                        } else {
                            AlertDialogBuilder(activity).apply {
                                title = activity.getString(R.string.imi_setting_update_title, info.versionString)
                                message = activity.getString(R.string.imi_setting_update_msg, info.desc)
                                setPositiveButton(
                                    SdkR.string.imi_common_button_download,
                                    DialogActionListener(2, activity, info)
                                )
                                setNegativeButton(SdkR.string.imi_common_button_cancel, null)
                            }.build().show()
                        }
                    }
                    // Matched by equality rather than by type, because NoStealthCardHolder is used
                    // here as a single object.
                    NoStealthCardHolder -> {
                        val builder = AlertDialogBuilder(activity)
                        builder.message = "你当前没有隐身卡道具，请去商城获取吧"
                        val listener = DialogClickListener(6)
                        builder.positiveText = "去商城"
                        builder.positiveListener = listener
                        builder.setNegativeButton(SdkR.string.imi_common_button_cancel, DialogClickListener(7))
                        val dialog = builder.build()
                        // Touching outside does not close this dialog, so it is dismissed only
                        // through one of its two buttons.
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.show()
                    }
                }
            }
        }
    }
}
