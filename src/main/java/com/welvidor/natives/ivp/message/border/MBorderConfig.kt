package com.welvidor.natives.ivp.message.border

/**
 * Complete border configuration combining color scheme and sizing metadata.
 *
 * @property colors    The color palette for this border
 * @property sizeInfo  Sizing parameters
 */
data class MBorderConfig(
    val colors: MBorderColors,
    val sizeInfo: MBorderSizeInfo,
)
