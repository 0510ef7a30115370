package utils

import android.Manifest
import androidx.fragment.app.FragmentActivity
import app.ui2.showToastText
import com.permissionx.guolindev.PermissionMediator

/** Asks for the microphone permission; when it is refused, shows [deniedTip] unless it is empty. */
fun requestAudioPermission(mediator: PermissionMediator, activity: FragmentActivity, deniedTip: String) {
    mediator.permissions(Manifest.permission.RECORD_AUDIO)
        .request { allGranted, _, _ ->
            if (!allGranted && deniedTip.isNotEmpty()) {
                showToastText(deniedTip)
            }
        }
}
