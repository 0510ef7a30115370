package app.ai

import app.ui2.ToastUtils
import ai.style.AiModel
import ai.style.AiStyleGroup
import ai.style.AiStyleState
import ai.style.GeneratedState
import com.welvidor.ivp.core.api.model.NetworkAIGenerateResult
import com.welvidor.ivp.core.api.model.NetworkAIInfo
import com.welvidor.natives.ivp.common.bean.HttpResult

// kind 0 handles the AI style list, any other kind handles a generation result
class AiResultHandler(photoEditViewModel: PhotoEditViewModel, i: Int) : Function1<Any, Unit> {
    /**
     * The casts below hold only if kind 0 is built for style-list requests and other kinds for
     * generation requests.
     */
    val kind = i
    val viewModel = photoEditViewModel
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val networkAIInfo = (p1 as HttpResult.Success<NetworkAIInfo>).data
                // Empty groups are dropped so every title in pageEditState has a matching
                // non-empty model list.
                val list = networkAIInfo.list.filter { it.modelList.isNotEmpty() }
                // One counter across all groups numbers models consecutively from 1: groups of 3
                // and 2 give 1–3 and 4–5.
                var modelIndex = 1
                val list2 = list.map { group ->
                    AiStyleGroup(
                        group.typeName,
                        group.modelList.map { model ->
                            AiModel(
                                model.modelUrl,
                                model.modelMinUrl,
                                null,
                                modelIndex++,
                                false,
                            )
                        }.toMutableList(),
                    )
                }
                viewModel.photoResult.k(list2.map { it.modelList })
                viewModel.pageEditState.k(list2.map { it.title })
                viewModel.uiState.k(AiStyleState.Loaded)
                val showGuide = viewModel.prefs.getBoolean("auto_showed_ai_guide", false)
                // The guide fires on every load until the preference is set elsewhere.
                if (!showGuide) viewModel.messageEvent.k(true)
            }

            else -> {
                val httpResultSuccess = p1 as HttpResult.Success<NetworkAIGenerateResult>
                val generateResult = httpResultSuccess.data
                if (generateResult.result == 2) {
                    ToastUtils.showToast("生成完毕")
                    // Throws if result is 2 but aiUrl is null.
                    val aiUrl = generateResult.aiUrl!!
                    viewModel.uiState.k(GeneratedState(aiUrl, viewModel.pendingEdit))
                    val absoluteFilePath = if (aiUrl.isNotEmpty()) eu.j_2.Q(aiUrl, "imiaigc", false) else false
                    viewModel.sourcePath.k(absoluteFilePath)
                    // pendingEdit is cleared only after GeneratedState has captured it.
                    viewModel.pendingEdit = null
                    viewModel.editJob?.cancel()
                    viewModel.editJob = null
                } else {
                    viewModel.emitError(generateResult.errMsg, 2)
                }
            }
        }
    }
}
