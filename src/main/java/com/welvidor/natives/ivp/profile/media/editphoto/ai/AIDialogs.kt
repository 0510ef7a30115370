/*
 * Shows the AI photo-edit alerts, each built with LiveAlertDialog.Builder and shown at once on the
 * receiving Context. There are four: a notice that generation will stop waiting and the result
 * will arrive later, usage rules for the face-swap feature, a confirmation for leaving while
 * generation runs, and a confirmation for discarding edits. Only the two confirmations take a
 * callback, and it runs from the OK button only. Cancel and plain OK buttons have null listeners.
 */
package com.welvidor.natives.ivp.profile.media.editphoto.ai

import android.content.Context
import androidx.core.view.GravityCompat
import com.welvidor.natives.ivp.common.widget.LiveAlertDialog
import com.welvidor.natives.ivp.sdk.R

fun Context.showGenerationWaitDialog() {
    LiveAlertDialog.Builder(this)
        .setTitle("编辑提示")
        .setMessage("您的提交的图片生成等待时间可能过长，为了避免影响您的体验，我们将结束当前等待状态，此图片会在生成完毕后您可在私聊图片小助手中查看。")
        .setPositiveButtonRes(R.string.imi_common_button_ok, null)
        .create()
        .show()
}

/**
 * The message is a numbered list, so START gravity aligns it to the left edge.
 */
fun Context.showUsageInstructions() {
    LiveAlertDialog.Builder(this)
        .setTitle("使用说明")
        .setMessage(
            "1.该AI修图功能为换脸&图片增强功能。\n" +
                    "2.使用该功能请保持选择图片中有清晰且单张人脸。\n" +
                    "3.使用清晰且不带角度的正脸，上传图片最优比例为3:4可达到最优输出效果。\n" +
                    "4.本功能暂不支持有多张脸和动漫人物的照片来进行生成。\n" +
                    "5.禁止使用政治人物明星等敏感人物照片进行照片生成，一经发现我们将会进行严肃处理。\n" +
                    "6.禁止将生成照片用于所有违法行为，造成的违法后果将由您个人全部承担。\n"
        )
        .setGravity(GravityCompat.START)
        .setPositiveButtonRes(R.string.imi_common_button_ok, null)
        .create()
        .show()
}

/**
 * This is the only dialog that is returned, so a caller can keep it and dismiss it later. It is
 * already showing when returned.
 */
fun Context.showExitConfirmDialog(onConfirm: () -> Unit): LiveAlertDialog? =
    LiveAlertDialog.Builder(this)
        .setTitle("编辑提示")
        .setMessage("您当前正在使用AI换脸功能，换脸照片正在生成中，确定退出此编辑模式么？您生成的照片将会由系统私信发送给您。")
        .setNegativeButtonRes(R.string.imi_common_button_cancel, null)
        .setPositiveButtonRes(R.string.imi_common_button_ok) { _, _ -> onConfirm() }
        .create()
        .also {
            it.show()
        }

fun Context.showDiscardEditDialog(onConfirm: () -> Unit) {
    LiveAlertDialog.Builder(this)
        .setTitle("编辑提示")
        .setMessage("当前图片已编辑，确定放弃已编辑图片恢复原图么？")
        .setNegativeButtonRes(R.string.imi_common_button_cancel, null)
        .setPositiveButtonRes(R.string.imi_common_button_ok) { _, _ -> onConfirm() }
        .create()
        .show()
}
