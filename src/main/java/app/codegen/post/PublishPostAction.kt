/*
 * Runs one of five no-argument UI actions on the publish screen, chosen by viewId. Case 0 cancels
 * audio playback, and case 1 reports a failed audio upload and hides the loading state. Case 2
 * shows the posting-rules dialog, and case 3 starts publishing the post. Any other viewId asks for
 * audio-record permission. Every branch returns Unit, so an instance can stand wherever a () ->
 * Any callback is expected, such as PublishPostUploadAction's onError.
 */
package app.codegen.post

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.widget.EditText
import androidx.lifecycle.viewModelScope
import app.ui.AlertDialogBuilder
import com.welvidor.natives.ivp.common.util.SpanUtils
import app.ui2.DimensionUtil
import utils.requestAudioPermission
import app.ui2.showToastText
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.widget.AudioView
import com.welvidor.natives.ivp.post.publish.PublishPostActivity
import kotlinx.coroutines.launch

class PublishPostAction(
    val activity: PublishPostActivity,
    val viewId: Int,
) : () -> Any {

    override fun invoke(): Any {
        when (viewId) {
            0 -> {
                val binding = activity.binding
                (binding.audioView as AudioView).cancelPlayback()
            }

            1 -> {
                // Reached from the credential fetch's error path; hideLoading undoes the
                // showLoading that the upload path called before fetching.
                showToastText("上传音频失败，请重试")
                activity.hideLoading()
            }

            2 -> {
                // The message is built up in order: the rules text, a line break, a 15dp hint
                // icon, and then the warning sentence.
                val builder = SpannableStringBuilder()
                builder.append("发布规则：视频上传数量最多1个，图片上传数量最多6张。视频与图片不能同时上传。")
                builder.append('\n')
                SpanUtils.appendImage(
                    builder, R.drawable.post_hint_ic, activity, DimensionUtil.dpToPx(15), DimensionUtil.dpToPx(15)
                )
                // When the colour string passes the check, the warning is added through the helper
                // together with a ForegroundColorSpan starting at builder.length; otherwise the
                // same sentence is appended without colour.
                if (SpanUtils.isValidColor("#fc5471")) {
                    com.google.protobuf.SharedHelpers.H(
                        builder,
                        "请勿发布包含辱骂攻击他人、色情低俗及其他违法违规信息的动态！违规会被删帖封号～",
                        ForegroundColorSpan(Color.parseColor("#fc5471")),
                        builder.length,
                        17
                    )
                } else {
                    builder.append("请勿发布包含辱骂攻击他人、色情低俗及其他违法违规信息的动态！违规会被删帖封号～")
                }
                // A SpannedString freezes the built text, so the dialog gets an immutable copy of
                // the spans.
                val message = SpannedString(builder)
                val dialogBuilder = AlertDialogBuilder(activity)
                dialogBuilder.message = message
                dialogBuilder.messageGravity = Gravity.START
                dialogBuilder.setPositiveButton(com.welvidor.natives.ivp.sdk.R.string.imi_common_button_ok, null)
                dialogBuilder.create().show()
            }

            3 -> {
                // This guard stops a second publish while a media upload is still running; the
                // user sees a toast instead.
                if (activity.uploading) {
                    showToastText("作品上传中")
                    return Unit
                }
                val publishViewModel = activity.mediaViewModel
                val binding2 = activity.binding
                // Trimming means text made only of spaces or newlines is sent as an empty string.
                val trimmedContent = (binding2.textEditor as EditText)
                    .text
                    .toString()
                    .trim()
                // Running on the view model's scope lets the upload outlive a configuration change
                // of the activity and stop when the view model is cleared.
                publishViewModel.viewModelScope.launch {
                    // The media list is copied into a new ArrayList, so items added or removed on
                    // screen after tapping publish do not change what gets uploaded.
                    UploadVisibilityCoroutine(
                        publishViewModel,
                        ArrayList(activity.getMediaList()),
                        activity.publishMedia,
                        trimmedContent
                    ).upload()
                }
            }

            else -> {
                // Any viewId above 3, including negative values, ends up in this branch.
                val permissions = com.permissionx.guolindev.PermissionX.init(activity)
                val reason = activity.getString(com.welvidor.ivp.core.R.string.permission_reason_audio_record)
                requestAudioPermission(permissions, activity, reason)
            }
        }
        return Unit
    }
}
