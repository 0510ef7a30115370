/*
 * Callback object for the family home screen whose kind sets the expected argument type. Kind 0
 * binds a NetFamilyInfo, kind 1 shows a UiText as a toast, and any other kind dispatches a
 * FamilyAction. That dispatch binds family data, or records a finished check-in and shows a
 * success dialog. It can also reload family info and refetch the user's own family after an
 * accepted invitation, or store that family on the activity.
 */
package app.family

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.ui2.CommonUtils
import util.AppUtils
import app.ui2.ToastUtils
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.api.model.NetFamilyInfo
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.family.IvpFamilyHomeActivity
import com.welvidor.natives.ivp.sdk.R.string
import com.welvidor.natives.ivp.sdk.R.style
import kotlinx.coroutines.launch

class FamilyHomeEventHandler(
    private val activity: IvpFamilyHomeActivity,
    private val kind: Int
) : (Any?) -> Unit {

    /**
     * The argument must match the type expected for kind, or the cast throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                with(IvpFamilyHomeActivity) {
                    activity.bindFamilyInfo(p1 as NetFamilyInfo)
                }
            }
            1 -> {
                with(IvpFamilyHomeActivity) {
                    ToastUtils.showToastText((p1 as UiText).resolveString(activity))
                }
            }
            else -> {
                with(IvpFamilyHomeActivity) {
                    when (val action = p1 as FamilyAction) {
                        is FamilyHomeData -> activity.bindFamilyInfo(action.data)
                        CheckInSuccess -> {
                            activity.checkInState = CheckInState.AlreadyCheckedIn
                            Dialog(activity, style.imi_dialog).apply {
                                val view = View.inflate(activity, R.layout.ivp_common_dlg_family_checkin_success_dlg, null)

                                val title: TextView = view.findViewById(R.id.checkin_success_title_tv)
                                val msg: TextView = view.findViewById(R.id.checkin_success_msg_tv)
                                title.text = CommonUtils.fromHtmlCompat(activity.getString(string.imi_check_in_success_title))
                                msg.text = CommonUtils.fromHtmlCompat(activity.getString(string.imi_check_in_msg))

                                // Inside apply, this is the Dialog, so the OK button's listener
                                // receives the dialog itself, not the activity.
                                view.findViewById<View>(R.id.check_in_success_okBtn)
                                    .setOnClickListener(
                                        DismissDialogClickListener(this, 2)
                                    )

                                setContentView(view)
                                show()
                            }
                        }
                        is AgreeInvitation -> {
                            // Reloads the shown family, then fetches the user's own family. On
                            // success, fetchMyFamily sets a MyFamilyInfo on checkInResult, which
                            // comes back through this handler as its own action.
                            activity.loadFamilyInfo(activity.familyId)
                            activity.viewModel.run {
                                val request = AppUtils.buildUserRequest(userId)
                                // viewModelScope resumes on the main dispatcher, which the
                                // setValue inside fetchMyFamily needs.
                                viewModelScope.launch {
                                    fetchMyFamily(request, activity.viewModel)
                                }
                            }
                        }
                        is MyFamilyInfo -> activity.myFamily = action.info
                    }
                }
            }
        }
    }
}
