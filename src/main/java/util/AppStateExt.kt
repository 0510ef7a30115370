package util

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Process
import android.provider.Settings
import android.widget.Toast
import com.welvidor.ivp.core.util.ObjectBox
import io.objectbox.BoxStore

/** The app's ObjectBox store. */
val boxStore: BoxStore
    get() = ObjectBox.boxStore

/** Whether this app's process is the one the user sees now. */
fun isAppInForeground(context: Context): Boolean {
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    return manager.runningAppProcesses.orEmpty().any {
        it.pid == Process.myPid() &&
            it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }
}

/** Opens the system page of this app's notification settings. */
fun openNotificationSettingPage(context: Context) {
    val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}

/** Shows the string [resId] briefly. */
fun Context.showToast(resId: Int) {
    Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
}
