/*
 * Context extensions that check a runtime permission with ContextCompat. If it is granted, the
 * given callback runs at once; otherwise an explanatory dialog is shown whose agree button runs
 * the same callback. Each check delegates to showPermissionDialog, which picks LiveAlertDialog or
 * CustomAlertDialog by a flag. Only the audio check lets the caller choose that flag; the others
 * pass false.
 */
package com.welvidor.natives.ivp.common.util

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.welvidor.ivp.core.widget.CustomAlertDialog
import com.welvidor.natives.ivp.common.widget.LiveAlertDialog

/**
 * useLiveDialog only matters when RECORD_AUDIO is not granted, where it picks the style of the
 * explanation dialog.
 */
fun Context.checkAudioPermission(useLiveDialog: Boolean, onContinue: () -> Unit) {
    val audioPermission =
        ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
    if (audioPermission == PackageManager.PERMISSION_GRANTED) {
        onContinue()
    } else {
        showPermissionDialog(
            "麦克风权限",
            "APP需要使用麦克风，您向其他用户发送语音消息，录制视频将会使用到此权限。",
            useLiveDialog,
            onContinue
        )
    }
}

fun Context.checkCameraPermission(onContinue: () -> Unit) {
    val cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
    if (cameraPermission == PackageManager.PERMISSION_GRANTED) {
        onContinue()
    } else {
        showPermissionDialog("相机权限", "APP需要使用相机，您在上传视频图片、修改头像拍照时将会使用到此权限。", false, onContinue)
    }
}

fun Context.checkMediaStoragePermission(isImage: Boolean, onContinue: () -> Unit) {
    // From API 33 (TIRAMISU) the per-media permission is checked; for example, isImage = false
    // checks READ_MEDIA_VIDEO. On older releases both kinds check WRITE_EXTERNAL_STORAGE.
    val checkPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        if (isImage) {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_MEDIA_IMAGES
            )
        } else {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_MEDIA_VIDEO
            )
        }
    } else {
        ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }
    if (checkPermission == PackageManager.PERMISSION_GRANTED) {
        onContinue()
    } else {
        showPermissionDialog(
            "读取存储空间权限",
            "APP需要读取您手机的存储空间，以便您上传/下载视频图片，以及APP记录使用过程的缓存信息。",
            false,
            onContinue
        )
    }
}

/**
 * Unlike checkMediaStoragePermission, this checks WRITE_EXTERNAL_STORAGE on every API level, with
 * the same dialog text.
 */
fun Context.checkExternalStoragePermission(onContinue: () -> Unit) {
    val checkPermission =
        ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    if (checkPermission == PackageManager.PERMISSION_GRANTED) {
        onContinue()
    } else {
        showPermissionDialog(
            "读取存储空间权限",
            "APP需要读取您手机的存储空间，以便您上传/下载视频图片，以及APP记录使用过程的缓存信息。",
            false,
            onContinue
        )
    }
}

/**
 * Both branches build the same title, message and two buttons; only the dialog class differs.
 */
fun Context.showPermissionDialog(
    title: String,
    message: String,
    useLiveDialog: Boolean,
    onAgree: () -> Unit
) {
    if (useLiveDialog) {
        LiveAlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton("允许") { di: DialogInterface, _: Int ->
                onAgree()
                // onAgree runs before dismiss, so the callback starts while the dialog is still
                // showing. The 拒绝 button is given no listener.
                di.dismiss()
            }
            .setNegativeButton("拒绝", null)
            .create()
            .show()
    } else {
        CustomAlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton("允许") { di: DialogInterface, _: Int ->
                onAgree()
                di.dismiss()
            }
            .setNegativeButton("拒绝", null)
            .create()
            .show()
    }
}
