/*
 * Runs a photo editing flow inside one activity. On a fresh start it adds either
 * PhotoEditFragment, when the view model's fromPost flag is true, or PhotoCropFragment into
 * fragment_container, putting the crop fragment on the back stack. The PhotoEditViewModel
 * publishes edit results through editResultLive, and the activity copies each one into editResult.
 * Back key presses are caught and sent to confirmExit, which finishes at once unless the latest
 * result has a type other than SOURCE, in which case a dialog must be confirmed first. Window
 * insets are passed through unchanged.
 */
package com.welvidor.natives.ivp.profile.media.editphoto

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.commit
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.databinding.ActivityPhotoEditBinding
import com.welvidor.natives.ivp.sdk.R as SdkR
import app.ai.PhotoEditFragment
import app.ai.PhotoEditViewModel
import app.ivp.entry.PhotoCropFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.AlertDialogBuilder
import app.ui2.WindowUtils

@AndroidEntryPoint
class PhotoEditActivity : Hilt_PhotoEditActivity() {

    val viewModel by viewModels<PhotoEditViewModel>()

    var editResult: PhotoEditResult? = null

    override fun beforeOnCreate() {
        unLightStatusBar()
        WindowUtils.setSystemBarStatusBarNight(this, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fragments are added only when savedInstanceState is null, because after recreation the
        // fragment manager restores the existing ones, and adding again would stack a second copy
        // on top.
        if (savedInstanceState == null && viewModel.fromPost) {
            supportFragmentManager.commit(allowStateLoss = true) {
                add(R.id.fragment_container, PhotoEditFragment())
            }
        } else if (savedInstanceState == null) {
            showCropFragment()
        }

        // Only the latest result is kept. confirmExit reads it to decide whether to ask before
        // closing.
        viewModel.editResultLive.observe(this) {
            editResult = it
        }
    }

    /**
     * Back key events never reach super, so the crop fragment's back stack entry is not popped by
     * them. Every back press goes through confirmExit.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            // Only ACTION_UP calls confirmExit, so one press (a down and an up event) opens at
            // most one dialog, while the down event is still consumed by returning true.
            if (event.action == KeyEvent.ACTION_UP) confirmExit()
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    // 图片已编辑时先确认再退出
    fun confirmExit() {
        val result = editResult
        // A null result (nothing emitted yet) or a SOURCE result means the image is unchanged, so
        // the activity closes without asking; Cancel has no listener and only dismisses the
        // dialog.
        if (result != null && result.type != PhotoEditType.SOURCE) {
            AlertDialogBuilder(this@PhotoEditActivity).apply {
                title = "编辑提示"
                message = "当前图片已编辑，确定放弃已编辑图片恢复原图么？"
                setNegativeButton(SdkR.string.imi_common_button_cancel, null)
                setPositiveButton(SdkR.string.imi_common_button_ok) { _, _ -> finish() }
                create().show()
            }
            return
        }
        finish()
    }

    // 不做处理，原样返回 insets
    override fun onApplyWindowInsets(
        contentView: View,
        rootView: View,
        windowInsets: WindowInsetsCompat,
        persistentInsets: Insets,
    ): WindowInsetsCompat {
        return windowInsets
    }

    override fun setContentViewByBinding() {
        setContentView(ActivityPhotoEditBinding.inflate(layoutInflater).root)
    }

    fun showCropFragment() {
        supportFragmentManager.commit(allowStateLoss = true) {
            add(R.id.fragment_container, PhotoCropFragment())
            // allowStateLoss lets this commit run even after the activity's state has been saved,
            // at the cost of the transaction possibly not being restored.
            addToBackStack("CropFragment")
        }
    }
}
