/*
 * A suspend action for the settings screen whose behaviour depends on type. Type 0 loads the
 * account info on the IO dispatcher, then sets the password row's visibility back on the caller's
 * context. Any other type asks the view model's repository for a hide status. If the status is
 * true it shows a toast that nickname editing is forbidden; otherwise it opens the nickname editor
 * with the current nickname.
 */
package app.di

import android.content.Intent
import android.view.View
import com.welvidor.ivp.core.data.AccountInfo
import com.welvidor.natives.emotion.IvpSettingActivity
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.setting.IvpEditNickActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui2.ToastUtils

class AccountNickCoroutine(
    private val activity: IvpSettingActivity,
    private val type: Int,
) {

    suspend operator fun invoke() {
        when (type) {
            0 -> {
                // Only the query runs on IO; the visibility change below runs after withContext
                // returns, on the dispatcher that invoked this.
                val info: AccountInfo? = withContext(Dispatchers.IO) {
                    activity.queryAccountInfo()
                }
                // Shown only for accounts without a third-party login that have a password
                activity.binding.passwordItem.visibility = info?.let {
                    // A null info, a non-empty openId, or a null or empty password all end in
                    // GONE.
                    if (it.openId.isEmpty() && it.password != null && it.password.isNotEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                } ?: View.GONE
            }

            else -> {
                // Only a false status leads on to the editor.
                val status = activity.viewModel().repository.fetchHideStatus()
                if (status) {
                    ToastUtils.showToastResource(R.string.imi_edit_nick_forbid)
                } else {
                    val intent = Intent(activity, IvpEditNickActivity::class.java)
                    intent.putExtra("nickname", activity.nickname)
                    activity.startActivity(intent)
                }
            }
        }
    }
}
