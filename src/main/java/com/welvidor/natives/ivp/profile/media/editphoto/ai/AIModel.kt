/*
 * Holds one selectable AI model with its image URLs, selection and result.
 */
package com.welvidor.natives.ivp.profile.media.editphoto.ai

data class AIModel(
    val id: Int,
    val modelImageUrl: String,
    val smallModelImageUrl: String,
    var selected: Boolean = false,
    var generatedUrl: String? = null,
)
