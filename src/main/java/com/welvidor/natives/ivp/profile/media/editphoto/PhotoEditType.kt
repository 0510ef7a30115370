package com.welvidor.natives.ivp.profile.media.editphoto

/** How a photo edit ended: cropped, left as the source, filtered, or replaced by an AI-generated image. */
enum class PhotoEditType {
    CROP,
    SOURCE,
    FILTER,
    AI,
}
