/*
 * Converts network AI lists into AIStyle entries, dropping lists without models and wrapping each
 * model's two URLs in an AIModel with a running id.
 */
package com.welvidor.natives.ivp.profile.media.editphoto.ai

import com.welvidor.ivp.core.api.model.NetworkAIList

fun List<NetworkAIList>.toAIStyles(): List<AIStyle> {
    // Model ids run on across all styles, starting at 1
    var id = 1
    // Empty lists are removed before numbering, so they use no ids. For example, lists of 2, 0 and
    // 3 models give ids 1–2 and 3–5.
    return this.filter { it.modelList.isNotEmpty() }
        .map {
            AIStyle(
                it.typeName,
                ArrayList(
                    it.modelList.map { model ->
                        AIModel(id++, model.modelUrl, model.modelMinUrl)
                    }
                )
            )
        }
}
