package com.welvidor.ivp.core.api.model

/**
 * message prefix identifies a type of message.
 */
enum class MessagePrefix(
    val value: String,
) {
    /**
     * Every value is six characters, a four-letter code in brackets, so the trailing spaces in
     * "[sys ]", "[img ]", "[vod ]" and "[aud ]" belong to the value.
     */
    SYSTEM("[sys ]"),

    /** chat message prefix, represents a pure text message. */
    CHAT("[chat]"),

    /** image message prefix, represents a text message with image. */
    IMAGE("[img ]"),

    /** gift message prefix */
    GIFT("[gift]"),

    /** video message prefix */
    VIDEO("[vod ]"),

    /** web jump message prefix */
    WEB("[page]"),

    /** enter room message prefix */
    ROOM("[room]"),

    /** audio message prefix */
    VOICE("[aud ]"),

    LIKE("[like]"),

    COMMENT("[pncm]"),

    REWARD("[pnzs]"),
}
