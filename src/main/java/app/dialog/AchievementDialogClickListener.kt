/*
 * Handles clicks inside AchievementDialog: mode 0 cancels the auto-dismiss timer and dismisses,
 * and any other mode opens the dialog's web address in X5WebViewActivity.
 */
package app.dialog

import android.content.Intent
import android.view.View
import com.welvidor.natives.ivp.common.activity.X5WebViewActivity
import app.ui2.SharedPrefs

class AchievementDialogClickListener(
    val dialog: AchievementDialog,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                dialog.dismissTimer?.let { task ->
                    task.cancel()
                    dialog.dismissTimer = null
                }
                dialog.dismiss()
            }
            else -> {
                // An empty actUrl is filled from the shared preference key achievement_main and
                // kept on the dialog, so later clicks skip the lookup.
                if (dialog.actUrl.isEmpty()) {
                    dialog.actUrl = SharedPrefs.getInstance("").getString("achievement_main")
                }
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached.
                val context = dialog.requireContext()
                val intent = Intent(context, X5WebViewActivity::class.java)
                intent.putExtra("actUrl", dialog.actUrl)
                intent.putExtra("web_cache", true)
                intent.putExtra("add_params", true)
                context.startActivity(intent)
            }
        }
    }
}
