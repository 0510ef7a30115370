/*
 * Maps each media kind to a fixed integer code: image 1, video 2, audio 3.
 */
package com.welvidor.ivp.core.api.model

enum class PublishMediaType(val type: Int) {
    IMAGE(1),
    VIDEO(2),
    AUDIO(3),
}
