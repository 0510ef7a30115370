/*
 * Applies values emitted by main-page flows to the main activity, with kind fixed at construction
 * deciding how each value is read. Kind 0 sets the unread badge on the third nav-bar tab, kind 1
 * shows a ReturnPrizeDialog, kind 2 toggles the fourth tab's red point, kind 3 opens
 * TeenagerModeMainActivity, and any other kind reacts to IM connection status. Kinds 1, 3 and the
 * last tolerate null by doing nothing; kinds 0 and 2 cast directly and throw on null.
 */
package mainpage

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.blacklist.BlacklistViewModel
import app.blacklist.StateMachineLambda
import app.callback.CallbackHub
import app.dialog.returnprize.ReturnPrizeDialog
import app.ui2.ActivityStack
import app.ui2.CommonUtils
import app.ui2.LogHolder
import app.ui2.ToastUtils
import app.unreadcount.ConnectionStatusChecker
import com.welvidor.natives.ivp.mainpage.IvpMainActivity
import com.welvidor.natives.ivp.mainpage.model.ReturnInfo
import com.welvidor.natives.ivp.mainpage.widget.IvpTabItem
import com.welvidor.natives.ivp.mainpage.widget.MainNavBar
import com.welvidor.natives.ivp.resource.R
import com.welvidor.natives.ivp.teenager.TeenagerModeMainActivity
import io.rong.imlib.IRongCoreListener
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class MainPageFlowCollector(
    val activity: IvpMainActivity,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val unreadCount = (value as Number).toInt()
                val binding = activity.binding
                val mainNavBar = binding.navBar as MainNavBar
                // Caps the badge at 99: a count of 150 shows "99", 5 shows "5", and zero or a
                // negative count hides the badge and clears its text.
                val displayCount = Math.min(unreadCount, 99)
                // Index 2 is the third tab item, so the bar must hold at least three items.
                val unreadContainer = (mainNavBar.tabItems
                    .get(2) as IvpTabItem).binding
                val unreadText = unreadContainer.tabTvCount as TextView
                if (displayCount > 0) {
                    unreadText.visibility = View.VISIBLE
                    unreadText.text = displayCount.toString()
                } else {
                    unreadText.visibility = View.GONE
                    unreadText.text = ""
                }
            }

            1 -> {
                val event = value as ReturnInfo?
                if (event != null) {
                    val dialog = ReturnPrizeDialog()
                    val args = Bundle()
                    // The event is passed as a Parcelable argument under ARG_RETURN_EVENT for the
                    // dialog to read from its arguments.
                    args.putParcelable("ARG_RETURN_EVENT", event)
                    dialog.arguments = args
                    dialog.show(activity.supportFragmentManager, null)
                }
            }

            2 -> {
                val visible = value as Boolean
                val binding = activity.binding
                // Index 3 is the fourth tab item; true shows its red point and false hides it with
                // GONE.
                val meTab = (binding.navBar as MainNavBar).tabItems.get(3) as IvpTabItem
                meTab.setRedPointVisible(if (visible) View.VISIBLE else View.GONE)
            }

            3 -> {
                // Only a value equal to CollectWoodRequest starts the teenager-mode activity;
                // anything else is ignored.
                if (value == CollectWoodRequest) {
                    LogHolder.logger
                    CallbackHub.logInfo(*arrayOfNulls<Any>(0))
                    activity.startActivity(
                        Intent(
                            activity,
                            TeenagerModeMainActivity::class.java
                        )
                    )
                }
            }

            else -> {
                val connectionStatus = value as IRongCoreListener.ConnectionStatusListener.ConnectionStatus?
                if (connectionStatus != null) {
                    // Foreground state is read once here and decides which kick branch runs below.
                    val inForeground = CommonUtils.isAppInForeground(activity)
                    LogHolder.logger
                    value.toString()
                    CallbackHub.logInfo(*arrayOfNulls<Any>(0))
                    // When kicked by another client and in the foreground, only
                    // kickedDialogPending is set and a toast shown; in the background the kicked
                    // dialog is shown at once on the top activity, falling back to this activity
                    // when the stack has none.
                    if (connectionStatus == IRongCoreListener.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
                        CallbackHub.logInfo()
                        if (inForeground) {
                            activity.kickedDialogPending = true
                            ToastUtils.showToastResource(R.string.im_kicked_hint)
                        } else {
                            ActivityStack.getInstance()
                            var topActivity = ActivityStack.currentActivity()
                            if (topActivity == null) {
                                topActivity = activity
                            }
                            activity.showKickedDialog(topActivity)
                        }
                    } else if (ConnectionStatusChecker.isConnected(connectionStatus)) {
                        // The message view model's value is cast to BlacklistViewModel, so any
                        // other type throws here.
                        val defaultValue = activity.messageViewModel.value as BlacklistViewModel
                        defaultValue.viewModelScope.launch(
                            block = StateMachineLambda(
                                0,
                                defaultValue
                            )
                        )
                    }
                }
            }
        }
    }
}
