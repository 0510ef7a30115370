/*
 * Opens the PictureSelector gallery for several images, for one image or video, or for one video,
 * and passes the chosen LocalMedia list to a caller callback. showMediaSourceSheet ties these
 * together. It shows a three-item bottom sheet and asks through PermissionX for the storage or
 * media permission that fits the device's API level. Only when all requested permissions are
 * granted does it call launchImageSelector or launchVideoSelector. Each launcher builds its own
 * selector, loads thumbnails with GlideEngine and hides the camera entry, so results come only
 * from files already on the device.
 */
package com.welvidor.natives.ivp.profile.media

import android.Manifest
import android.app.Activity
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.welvidor.ivp.core.R
import com.welvidor.ivp.core.util.GlideEngine
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.ivp.core.widget.SimpleBottomSheet
import com.permissionx.guolindev.PermissionX

/**
 * Lets the user pick up to maxCount JPEG or PNG images and passes the selection to onGetMediaData.
 * Cancelling does nothing, so the caller gets no call in that case.
 */
fun launchImageSelector(
    context: Activity,
    maxCount: Int,
    showNextStep: Boolean = false,
    onGetMediaData: (ArrayList<LocalMedia>) -> Unit,
) {
    val selectorStyle = PictureSelectorStyle().apply {
        // The main style's select text is replaced with the next-step label only when showNextStep
        // is true; otherwise the default style is used unchanged.
        if (showNextStep) {
            setSelectMainStyle(
                SelectMainStyle().apply {
                    setSelectText("下一步")
                },
            )
        }
    }
    PictureSelector.create(context)
        .openGallery(SelectMimeType.ofImage())
        .setQueryOnlyMimeType("image/jpeg", "image/png")
        .setMaxSelectNum(maxCount)
        .setImageEngine(GlideEngine.getInstance())
        .isDisplayCamera(false)
        .setSelectorUIStyle(selectorStyle)
        .forResult(
            object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    onGetMediaData(result)
                }

                override fun onCancel() {
                }
            },
        )
}

/**
 * Lets the user pick exactly one MP4, JPEG or PNG file. When onSkip is given, the title bar's
 * cancel text becomes a skip label and cancelling the picker invokes onSkip, so leaving the picker
 * acts as skipping. Without onSkip, cancelling is silent.
 */
fun launchMediaSelector(
    context: Activity,
    onGetMediaData: (ArrayList<LocalMedia>) -> Unit,
    onSkip: (() -> Unit)? = null,
) {
    val selectorStyle = PictureSelectorStyle().apply {
        if (onSkip != null) {
            setTitleBarStyle(TitleBarStyle().apply { setTitleCancelText("跳过") })
        }
    }
    PictureSelector.create(context)
        .openGallery(SelectMimeType.ofAll())
        .setFilterMaxFileSize(100 * 1024L)
        .setQueryOnlyMimeType("video/mp4", "image/jpeg", "image/png")
        .setMaxSelectNum(1)
        .setImageEngine(GlideEngine.getInstance())
        .isDisplayCamera(false)
        .setSelectorUIStyle(selectorStyle)
        .forResult(
            object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    onGetMediaData(result)
                }

                override fun onCancel() {
                    onSkip?.invoke()
                }
            },
        )
}

/**
 * Single-pick MP4 picker with the same size cap as launchMediaSelector, the default style and no
 * cancel handling.
 */
fun launchVideoSelector(activity: Activity, onGetMediaData: (ArrayList<LocalMedia>) -> Unit) {
    PictureSelector.create(activity)
        .openGallery(SelectMimeType.ofVideo())
        .setFilterMaxFileSize(100 * 1024L)
        .setQueryOnlyMimeType("video/mp4")
        .setMaxSelectNum(1)
        .setImageEngine(GlideEngine.getInstance())
        .isDisplayCamera(false)
        .forResult(
            object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    onGetMediaData(result)
                }

                override fun onCancel() {
                }
            },
        )
}

fun showMediaSourceSheet(
    context: FragmentActivity,
    maxCount: Int,
    showNextStep: Boolean = false,
    onGetMediaData: (ArrayList<LocalMedia>) -> Unit,
) {
    SimpleBottomSheet.BottomListSheetBuilder(context)
        .addItem("选择本地图片")
        .addItem("选择本地视频")
        .addItem("取消")
        .setOnItemClickListener { dialog, itemView, position, _ ->
            if (position == 0 || position == 1) {
                val permission: Array<String>
                val reason: String
                // From API 33 (TIRAMISU) the chosen item's own permission is requested:
                // READ_MEDIA_IMAGES for images, READ_MEDIA_VIDEO for video. Older versions request
                // WRITE_EXTERNAL_STORAGE for both items and show a different reason text.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (position == 0) {
                        permission = arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
                        reason = "APP需要读取您手机的照片和媒体权限，以正常使用上传视频、照片功能。"
                    } else {
                        permission = arrayOf(Manifest.permission.READ_MEDIA_VIDEO)
                        reason = "APP需要读取您手机的照片和媒体权限，以正常使用上传视频、照片功能。"
                    }
                } else {
                    permission = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    reason = "APP需要读取您手机的存储空间，以便您上传/下载视频图片，以及APP记录使用过程的缓存信息。"
                }
                // explainReasonBeforeRequest shows the reason dialog before the system prompt. A
                // permission that can no longer be requested leads to the forward-to-settings
                // dialog instead.
                PermissionX.init(context)
                    .permissions(*permission)
                    .explainReasonBeforeRequest()
                    .onExplainRequestReason { scope, deniedList ->
                        scope.showRequestReasonDialog(
                            deniedList,
                            reason,
                            "允许",
                            "拒绝"
                        )
                    }
                    .onForwardToSettings { scope, deniedList ->
                        scope.showForwardToSettingsDialog(
                            deniedList,
                            "请前往设置页手动开启权限",
                            context.getString(R.string.imi_common_button_ok),
                            context.getString(R.string.imi_common_button_cancel),
                        )
                    }
                    .request { allGranted, deniedList, grantedList ->
                        if (allGranted) {
                            // Position 0 opens the image picker with the sheet's maxCount and
                            // showNextStep. Position 1 opens the single-video picker, which
                            // ignores both.
                            if (position == 0) {
                                launchImageSelector(context, maxCount, showNextStep, onGetMediaData)
                            } else {
                                launchVideoSelector(context, onGetMediaData)
                            }
                        } else {
                            // If any permission is denied, the user sees a short toast and no
                            // picker opens.
                            ToastUtil.showShortIfNotEmpty("当前应用缺少必要权限")
                        }
                    }
            }
            // Runs for every position and does not wait for the permission result.
            dialog.dismiss()
        }
        .create()
        .show()
}
