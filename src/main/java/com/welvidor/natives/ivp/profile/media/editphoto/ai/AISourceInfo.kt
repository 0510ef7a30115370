/*
 * Pairs an access URL with a model URL.
 */
package com.welvidor.natives.ivp.profile.media.editphoto.ai

data class AISourceInfo(
    val accessUrl: String,
    val modelUrl: String,
)
