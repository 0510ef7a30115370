/*
 * Helpers for picking a photo from the system gallery. showPhotoPickerSheet shows a two-item
 * bottom sheet. Choosing the first item requests the image-read permission suited to the OS level
 * through PermissionX, with an explanation dialog before the request and a settings prompt after a
 * permanent denial. Only when every permission is granted does it call launchPhotoPicker, which
 * sends an ACTION_PICK intent for images through the caller's launcher, so the result arrives in
 * that launcher's callback.
 */
package com.welvidor.natives.ivp.common.util

import android.Manifest
import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import com.welvidor.ivp.core.R
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.ivp.core.widget.SimpleBottomSheet
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope

/**
 * 启动系统相册
 */
fun launchPhotoPicker(pickPhotoResultLauncher: ActivityResultLauncher<Intent>) {
    val intent = Intent(Intent.ACTION_PICK, null).apply {
        setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
    }
    pickPhotoResultLauncher.launch(intent)
}

fun BaseActivity.showPhotoPickerSheet(
    pickPhotoResultLauncher: ActivityResultLauncher<Intent>
) {
    // Position 0 is the gallery item; position 1 (cancel) does nothing except dismiss. On API 33
    // and up the request is READ_MEDIA_IMAGES, and below that it is WRITE_EXTERNAL_STORAGE, each
    // paired with its own explanation text.
    SimpleBottomSheet
        .BottomListSheetBuilder(this)
        .addItem("相册")
        .addItem("取消")
        .setOnItemClickListener { dialog, itemView, position, tag ->
            if (position == 0) {
                // 申请存储权限
                val (permission, explainMessage) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Manifest.permission.READ_MEDIA_IMAGES to "APP需要读取您手机的照片和媒体权限，以正常使用上传视频、照片功能。"
                } else {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE to "APP需要读取您手机的存储空间，以便您上传/下载视频图片，以及APP记录使用过程的缓存信息。"
                }
                // The explanation dialog is shown before the system prompt, and a denial that
                // cannot be asked again leads to the settings dialog. The result is handled in the
                // request callback.
                PermissionX.init(this)
                    .permissions(permission)
                    .explainReasonBeforeRequest().onExplainRequestReason { scope: ExplainScope, deniedList: List<String> ->
                        scope.showRequestReasonDialog(
                            deniedList,
                            explainMessage,
                            "允许",
                            "拒绝"
                        )
                    }
                    .onForwardToSettings { scope: ForwardScope, deniedList: List<String> ->
                        scope.showForwardToSettingsDialog(
                            deniedList,
                            "请前往设置页手动开启权限",
                            this.getString(R.string.imi_common_button_ok),
                            this.getString(R.string.imi_common_button_cancel)
                        )
                    }
                    .request { allGranted: Boolean, _: List<String>, _: List<String> ->
                        if (allGranted) {
                            launchPhotoPicker(pickPhotoResultLauncher)
                        } else {
                            // A partial grant also lands here, because allGranted must be true
                            // before the picker opens.
                            ToastUtil.showShortIfNotEmpty("当前应用缺少必要权限")
                        }
                    }
            }
            // Runs for either item, after the permission request for the gallery item has been
            // started.
            dialog.dismiss()
        }
        .create()
        .show()
}
