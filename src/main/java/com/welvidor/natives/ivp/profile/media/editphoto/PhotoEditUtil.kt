/*
 * Registers an activity-result launcher for the photo editor and reads a PhotoEditResult from the
 * "edit_result" extra when the editor returns RESULT_OK. The edited file path then goes to the
 * caller's callback. For AI-type results the image is first saved through BitmapHelper in the
 * activity's lifecycleScope. Also gives a shared background colour and typed access to a
 * fragment's hosting PhotoEditActivity.
 */
package com.welvidor.natives.ivp.profile.media.editphoto

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import kotlinx.coroutines.launch

/**
 * Call this while the activity is being set up, before it reaches STARTED, as
 * registerForActivityResult requires.
 */
fun AppCompatActivity.createEditPhotoLauncher(
    onGetEditedFilePath: (String) -> Unit,
    onEditDone: (() -> Unit)? = null,
): ActivityResultLauncher<Intent> {
    return registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // API 33 and later use the typed lookup, while older versions cast the untyped extra.
            // In both cases a missing or wrongly typed extra yields null, and then no callback
            // runs.
            val photoEditResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.data?.getParcelableExtra("edit_result", PhotoEditResult::class.java)
            } else {
                @Suppress("DEPRECATION")
                result.data?.getParcelableExtra<Parcelable>("edit_result") as? PhotoEditResult
            }

            Timber.d("edit photo result uri: $photoEditResult")
            photoEditResult?.let {
                if (photoEditResult.type == PhotoEditType.AI) {
                    lifecycleScope.launch {
                        // Both file callbacks forward the saved file's path. The third callback
                        // fires onEditDone, which only this AI branch ever invokes.
                        BitmapHelper.saveImageToPictures(
                            this@createEditPhotoLauncher,
                            it.path,
                            { file ->
                                onGetEditedFilePath(file.path)
                            },
                            { file ->
                                onGetEditedFilePath(file.path)
                            },
                            {
                                onEditDone?.invoke()
                            }
                        )
                    }
                } else {
                    // Non-AI results pass their path straight through and never call onEditDone.
                    onGetEditedFilePath(it.path)
                }
            }
        }
    }
}

val Context.editPhotoBackgroundColor: Int
    get() = ContextCompat.getColor(this, R.color.edit_photo_bg)

/**
 * Throws if the fragment is detached or hosted by any other activity.
 */
inline val Fragment.photoEditActivity: PhotoEditActivity
    get() = activity as PhotoEditActivity
