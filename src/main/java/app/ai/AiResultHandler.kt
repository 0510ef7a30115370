/*
 * Turns a successful HTTP result into view-model state, with the constructor's kind choosing the
 * branch. Kind 0 builds AiModel lists and titles from the style groups, posts them, and may
 * trigger the guide. Other kinds read a generation result: status 2 posts Generated and clears the
 * pending edit and job, otherwise the error message is emitted.
 */
package app.ai

import app.ui2.ToastUtils
import ai.style.AiModel
import ai.style.AIStyle
import ai.style.Generated
import ai.style.None
import com.welvidor.ivp.core.api.model.NetworkAIGenerateResult
import com.welvidor.ivp.core.api.model.NetworkAIInfo
import com.welvidor.natives.ivp.common.bean.HttpResult

// kind 0 handles the AI style list, any other kind handles a generation result
class AiResultHandler(photoEditViewModel: PhotoEditViewModel, i: Int) : Function1<Any, Unit> {
    val kind = i
    val viewModel = photoEditViewModel
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val networkAIInfo = (p1 as HttpResult.Success<NetworkAIInfo>).data
                // Groups without models are dropped, so every posted style has at least one entry.
                val list = networkAIInfo.list.filter { it.modelList.isNotEmpty() }
                // Counter shared across groups keeps ids unique: groups of 2 and 3 models get ids
                // 1–2 and 3–5.
                var modelIndex = 1
                val list2 = list.map { group ->
                    AIStyle(
                        group.typeName,
                        group.modelList.map { model ->
                            AiModel(
                                modelImageUrl = model.modelUrl,
                                smallModelImageUrl = model.modelMinUrl,
                                generatedUrl = null,
                                id = modelIndex++,
                                selected = false,
                            )
                        }.toCollection(ArrayList()),
                    )
                }
                // Both lists keep group order, so index i of models matches index i of titles.
                viewModel.photoResult.postValue(list2.map { it.modelList })
                viewModel.pageEditState.postValue(list2.map { it.title })
                viewModel.uiState.postValue(None)
                val showGuide = viewModel.prefs.getBoolean("auto_showed_ai_guide", false)
                // Posts the guide event only while the pref is false or missing; this handler
                // never sets it.
                if (!showGuide) viewModel.messageEvent.postValue(true)
            }

            else -> {
                val httpResultSuccess = p1 as HttpResult.Success<NetworkAIGenerateResult>
                val generateResult = httpResultSuccess.data
                if (generateResult.result == 2) {
                    ToastUtils.showToast("生成完毕")
                    // Throws if aiUrl is null on a status-2 result.
                    val aiUrl = generateResult.aiUrl!!
                    viewModel.uiState.postValue(Generated(aiUrl, viewModel.pendingEdit))
                    // False for an empty URL, else whether it contains the substring, matched
                    // case-sensitively.
                    val absoluteFilePath = if (aiUrl.isNotEmpty()) aiUrl.contains("imiaigc", false) else false
                    viewModel.sourcePathLive.postValue(absoluteFilePath)
                    viewModel.pendingEdit = null
                    viewModel.editJob?.cancel()
                    viewModel.editJob = null
                } else {
                    viewModel.emitError(generateResult.errMsg)
                }
            }
        }
    }
}
