/*
 * A zero-argument function whose result depends on type. Type 0 gates avatar changes by VIP level
 * and shows a single-choice dialog of photo sources, wired to ChoiceItemClickListener type 1. Type
 * 1 launches the camera to write into a file under the user cache zone path. Other types return a
 * new WindowLiveHelper. Types 0 and 1 return Unit, so only the last branch yields a usable object.
 */
package app.di

import android.content.Intent
import android.provider.MediaStore
import android.view.LayoutInflater
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.core.content.FileProvider
import com.welvidor.natives.emotion.IvpSettingActivity
import app.config.UserCache
import helper.WindowLiveHelper
import app.ui2.ToastUtils
import app.ui.AlertDialogBuilder
import java.io.File

class AvatarSourceSupplier(
    private val activity: IvpSettingActivity,
    private val type: Int,
) : () -> Any {

    override fun invoke(): Any {
        when (type) {
            0 -> {
                // A vip of 0 or below only shows the toast; no dialog is built.
                if (activity.user.vip < 1) {
                    ToastUtils.showToastText("VIP1级及以上解锁更换头像特权哦")
                } else {
                    val dialog = AlertDialogBuilder(activity).create()
                    dialog.show()
                    val view = LayoutInflater.from(activity).inflate(com.welvidor.natives.ivp.sdk.R.layout.ivp_common_list_popview, null)
                    val listView = view.findViewById<ListView>(com.welvidor.natives.ivp.sdk.R.id.list)
                    val adapter = ArrayAdapter(
                        activity,
                        com.welvidor.natives.ivp.sdk.R.layout.ivp_common_list_text_item,
                        activity.mPhotoFromArray
                    )
                    listView.choiceMode = AbsListView.CHOICE_MODE_SINGLE
                    // Clicking position 1 picks media; any other position requests the camera,
                    // which leads back here with type 1.
                    listView.onItemClickListener = ChoiceItemClickListener(dialog, activity, 1)
                    listView.adapter = adapter
                    dialog.setContentView(view)
                }
                return Unit
            }

            1 -> {
                val photoFile = File(UserCache.zonePath + activity.photoName)
                val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // The authority must match a declared FileProvider, or getUriForFile throws
                // IllegalArgumentException.
                val photoUri = FileProvider.getUriForFile(activity, "com.welvidor.natives.ivp.fileProvider", photoFile)
                photoUri.toString()
                // This gives the camera app read access to the content URI.
                cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // With EXTRA_OUTPUT the camera writes the full image to photoFile, and
                // photoLauncher's callback receives the result.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                activity.photoLauncher.launch(cameraIntent)
                return Unit
            }

            else -> {
                return WindowLiveHelper(activity)
            }
        }
    }
}
