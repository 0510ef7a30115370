/*
 * Requests the microphone permission through a PermissionX chain. A rationale dialog comes before
 * the system prompt. A second dialog offers the settings page when the permission can no longer be
 * requested. The outcome is only logged, so callers get nothing back.
 */
package com.welvidor.ivp.core.util

import android.Manifest
import android.content.Context
import com.welvidor.ivp.core.R
import com.permissionx.guolindev.PermissionMediator
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import timber.log.Timber

fun PermissionMediator.requestRecordAudioPermission(context: Context) {
    // explainReasonBeforeRequest shows the rationale dialog before the first system prompt, not
    // only after a denial. The context is used only for the settings dialog's button labels.
    permissions(Manifest.permission.RECORD_AUDIO)
        .explainReasonBeforeRequest()
        .onExplainRequestReason(::explainRecordAudio)
        .onForwardToSettings { scope, deniedList -> forwardToSettings(context, scope, deniedList) }
        .request(::onRecordAudioResult)
}

private fun explainRecordAudio(
    scope: ExplainScope,
    deniedList: List<String>,
) {
    scope.showRequestReasonDialog(
        deniedList,
        "发送语音需要开启录音权限",
        "允许",
        "拒绝",
    )
}

private fun forwardToSettings(
    context: Context,
    scope: ForwardScope,
    deniedList: List<String>,
) {
    scope.showForwardToSettingsDialog(
        deniedList,
        "请前往设置页手动开启录音权限",
        context.getString(R.string.imi_common_button_ok),
        context.getString(R.string.imi_common_button_cancel),
    )
}

/**
 * Both lists are ignored; only the granted flag is logged.
 */
private fun onRecordAudioResult(
    granted: Boolean,
    grantedList: List<String>,
    deniedList: List<String>,
) {
    Timber.d("RECORD_AUDIO granted: $granted")
}
