/*
 * Handles the settings screen's clicks in one View.OnClickListener whose caseId, fixed at
 * construction, picks one of thirteen branches (0 to 11 plus a fallback). Most branches open
 * another screen from the activity or show a dialog. Cases 6 and 11 launch coroutines, and case 0
 * hands the click to a throttling helper. The activity's mobile, sex, mSexArray and view models
 * are read only when a click arrives, so each click uses their values at that moment.
 */
package app.di

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.account.DeleteAccountDialog
import app.account2.LoadHideSettingSuspend
import app.ui2.CommonUtils
import app.coroutine2.TaggedDelegate
import app.ui.AlertDialogBuilder
import app.ui2.ToastUtils
import com.welvidor.natives.emotion.IvpSettingActivity
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.account.AccountManagerActivity
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.setting.AboutActivity
import com.welvidor.natives.ivp.setting.BlacklistActivity
import com.welvidor.natives.ivp.setting.ExchangeCodeActivity
import com.welvidor.natives.ivp.setting.IvpBindMobileActivity
import com.welvidor.natives.ivp.setting.IvpModifyPasswordActivity
import kotlinx.coroutines.launch
import mainpage.DialogClickListener
import com.welvidor.natives.ivp.resource.R as ResR
import com.welvidor.natives.ivp.sdk.R as SdkR

class SettingClickListener(private val activity: IvpSettingActivity, private val caseId: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (caseId) {
            0 -> {
                // view!! throws if onClick is ever called with a null view; the click itself is
                // handed to onThrottledClick along with a SettingAction built with code 0.
                IvpCommonUtils.onThrottledClick(view!!, SettingAction(activity, 0))
            }
            1 -> {
                val currentUser = CommonUtils.getUser()
                val nickName = currentUser.nickName
                val goodnum = currentUser.goodnum
                val uid = currentUser.uid
                // A goodnum of 0 falls back to the uid, e.g. goodnum 0 and uid 1234 give userId
                // 1234, while goodnum 888 gives 888.
                val goodNum = if (goodnum == 0) uid else goodnum
                DeleteAccountDialog().apply {
                    parameter = TaggedDelegate(24, activity)
                    arguments = Bundle().apply {
                        // nickName!! throws when the current user has no nickname, so the dialog
                        // is never shown in that case.
                        putString("nickname", nickName!!)
                        putInt("userId", goodNum)
                    }
                    show(activity.supportFragmentManager, null)
                }
            }
            2 -> {
                activity.startActivity(Intent(activity, IvpModifyPasswordActivity::class.java))
            }
            3 -> {
                activity.startActivity(Intent(activity, ExchangeCodeActivity::class.java))
            }
            4 -> {
                // The two buttons reuse the shared DialogClickListener with codes 4 for refuse and
                // 5 for allow.
                AlertDialogBuilder(activity).apply {
                    title = "温馨提示"
                    message = activity.getString(ResR.string.app_name_ivp) +
                        " 想要打开QQ，将进入在线客服，是否允许？"
                    negativeText = "拒绝"
                    negativeListener = DialogClickListener(4)
                    positiveText = "允许"
                    positiveListener = DialogClickListener(5)
                }.build().show()
            }
            5 -> {
                activity.startActivity(Intent(activity, AboutActivity::class.java))
            }
            6 -> {
                val vm = activity.uiPrivacyViewModel
                // The load runs in the view model's scope, so the library cancels it when that
                // view model is cleared rather than when this screen is destroyed.
                vm.viewModelScope.launch(block = LoadHideSettingSuspend(vm, null))
            }
            7 -> {
                activity.finish()
            }
            8 -> {
                activity.startActivity(Intent(activity, BlacklistActivity::class.java))
            }
            9 -> {
                // The branch goes on only when this check on the view returns false.
                if (!com.google.protobuf.SharedHelpers.M(view)) {
                    // A non-empty mobile means a number is already bound, so only a toast is
                    // shown; when the screen is opened, the "mobile" extra therefore always
                    // carries an empty value.
                    if (activity.mobile.isNotEmpty()) {
                        ToastUtils.showToastResource(R.string.imi_modify_profile_binded)
                    } else {
                        activity.startActivity(
                            Intent(activity, IvpBindMobileActivity::class.java).putExtra("mobile", activity.mobile)
                        )
                    }
                }
            }
            10 -> {
                activity.startActivity(Intent(activity, AccountManagerActivity::class.java))
            }
            11 -> {
                // lifecycleScope ties this work to the activity, so leaving the screen cancels it.
                activity.lifecycleScope.launch(block = SettingSuspendAction(activity, null, 1))
            }
            else -> {
                // The dialog is shown first and its content swapped in afterwards.
                val dialog = AlertDialogBuilder(activity).build()
                dialog.show()
                val v = LayoutInflater.from(activity).inflate(SdkR.layout.ivp_common_list_popview, null)
                val list = v.findViewById<ListView>(SdkR.id.list)
                val adapter =
                    ArrayAdapter(activity, R.layout.ivp_common_list_checkedtext_item, activity.mSexArray)
                list.choiceMode = ListView.CHOICE_MODE_SINGLE
                // The item listener receives both the dialog and the activity, together with code
                // 0.
                list.onItemClickListener = ChoiceItemClickListener(dialog, activity, 0)
                list.adapter = adapter
                // Rows are zero-based while sex starts at 1: sex 1 checks row 0 and sex 2 checks
                // row 1.
                list.setItemChecked(activity.sex - 1, true)
                dialog.setContentView(v)
            }
        }
    }
}
