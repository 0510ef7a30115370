/*
 * Groups a title with a mutable list of AI models.
 */
package com.welvidor.natives.ivp.profile.media.editphoto.ai

data class AIStyle(
    val title: String,
    val modelList: ArrayList<AIModel>,
)
