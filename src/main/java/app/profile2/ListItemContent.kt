/*
 * Draws the content of one list row for one of six item types, chosen by index. Every branch
 * repeats the same steps. It unpacks the row position, the composer and the change flags, and
 * works out the dirty bits. It then either skips the whole row, or reads items at that position,
 * casts it to the branch's type and emits it inside its own replace group. Each element of items
 * must have the type that matches index, or the cast throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.profile2

import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.Dp

import androidx.compose.runtime.Composer
import app.bindings.UiHelper
import app.post.ui.remoteImage
import com.welvidor.natives.ivp.profile.border.ProfileBorder
import app.search.RecommendItem
import app.shape.Alignment2
import app.withdraw.hilt.WithdrawComposables
import com.welvidor.ivp.core.api.model.Lover
import com.welvidor.ivp.core.api.model.NetworkRenteTro
import com.welvidor.ivp.core.data.Badge
import com.welvidor.natives.ivp.common.bean.WithdrawBean
import com.welvidor.natives.ivp.common.bean.mainpage.LivePersonalizedBean
import graphics.Color2
import image.BadgeImage
import kotlin.jvm.internal.Lambda
import modifier.centerIn
import androidx.compose.ui.Modifier.Companion as EmptyModifier

class ListItemContent(
    @JvmField
    val items: List<Any?>,
    @JvmField
    val index: Int,
) : Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(
        slotPair: Any?,
        position: Any?,
        composerArg: Any?,
        flags: Any?,
    ): Any? {
        // The types are 0 Badge, 1 ProfileBorder, 2 Lover, 3 NetworkRenteTro and 4
        // RecommendItem. Every other value, including negatives, falls through to WithdrawBean.
        when (index) {
            0 -> {
                // position is the row's index into items, and a value outside items makes the
                // lookup below throw.
                val itemIndex = (position as Number).toInt()
                val composer = composerArg as Composer
                val changed = (flags as Number).toInt()
                var dirty: Int
                // When the caller left bits 6 clear, the composer compares slotPair itself and
                // records 4 if it differs or 2 if it is the same; otherwise the caller's bits are
                // kept as they are. Bits 0x30 work the same way for the row index, using 32 and
                // 16.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(slotPair)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(itemIndex)) 32 else 16)
                }
                // For example, changed 0 with both compares false gives dirty 2 or 16 = 0x12, and
                // masking with 0x93 leaves 0x12, which is not 146, so the row is still composed;
                // skipping needs bit 128 from the caller.
                val paramsChanged = (dirty and 0x93) != 146
                val composerImpl = composer as Composer
                // Even with unchanged arguments, the row is composed whenever the composer reports
                // that it is not skipping.
                if ((paramsChanged || !composerImpl.skipping)) {
                    val badge = items[itemIndex] as Badge
                    // startReplaceGroup and endReplaceGroup must stay paired on this path, and
                    // each branch uses its own key, so rows of different types get separate
                    // groups.
                    composerImpl.startReplaceGroup(-1401113306)
                    // The badge gets a square size of ProfileComponents.badgeHeight dp on an empty
                    // modifier.
                    BadgeImage(
                        badge.icon,
                        null,
                        EmptyModifier.size(Dp(ProfileComponents.badgeHeight)),
                        null,
                        composerImpl,
                        432,
                        4088,
                    )
                    composerImpl.endReplaceGroup()
                } else {
                    // skipToGroupEnd keeps the content this row emitted last time and emits
                    // nothing new.
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val itemIndex = (position as Number).toInt()
                val composer = composerArg as Composer
                val changed = (flags as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(slotPair)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(itemIndex)) 32 else 16)
                }
                val paramsChanged = (dirty and 0x93) != 146
                val composerImpl = composer as Composer
                if ((paramsChanged || !composerImpl.skipping)) {
                    val border = items[itemIndex] as ProfileBorder
                    composerImpl.startReplaceGroup(572135713)
                    // ProfileComponents.ChoiceItem receives only the border, the composer and 0.
                    ProfileComponents.ChoiceItem(border, composerImpl, 0)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                val itemIndex = (position as Number).toInt()
                val composer = composerArg as Composer
                val changed = (flags as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(slotPair)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(itemIndex)) 32 else 16)
                }
                val paramsChanged = (dirty and 0x93) != 146
                val composerImpl = composer as Composer
                if ((paramsChanged || !composerImpl.skipping)) {
                    val lover = items[itemIndex] as Lover
                    composerImpl.startReplaceGroup(1434160289)
                    // Only the lover's avatar and level reach the chip.
                    ProfileComponents.TagChip(
                        lover.avatar,
                        lover.level,
                        composerImpl,
                        0,
                    )
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                val itemIndex = (position as Number).toInt()
                val composer = composerArg as Composer
                val changed = (flags as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(slotPair)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(itemIndex)) 32 else 16)
                }
                val paramsChanged = (dirty and 0x93) != 146
                val composerImpl = composer as Composer
                if ((paramsChanged || !composerImpl.skipping)) {
                    // Only the avatar field of a NetworkRenteTro row is shown.
                    val reward = (items[itemIndex] as NetworkRenteTro)
                    composerImpl.startReplaceGroup(1633283995)
                    val avatar = reward.avatar
                    // The avatar is sized to 20 dp and placed with centerIn using
                    // Alignment2.Center, and the same Alignment2.Center value is passed again as
                    // the shape for the border.
                    val sized = EmptyModifier.size(Dp(20f))
                    val shape = Alignment2.Center
                    val clipped = centerIn(sized, shape)
                    remoteImage(
                        avatar,
                        UiHelper.borderModifier(
                            1,
                            Color2.avatarBorder,
                            clipped,
                            shape,
                        ),
                        0,
                        true,
                        0,
                        composerImpl,
                        3072,
                        20,
                    )
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                val itemIndex = (position as Number).toInt()
                val composer = composerArg as Composer
                val changed = (flags as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(slotPair)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(itemIndex)) 32 else 16)
                }
                val paramsChanged = (dirty and 0x93) != 146
                val composerImpl = composer as Composer
                if ((paramsChanged || !composerImpl.skipping)) {
                    val recommendItem = items[itemIndex] as RecommendItem
                    composerImpl.startReplaceGroup(656337954)
                    // Only recommendItem.item reaches the card, and the last argument is the
                    // stability value of LivePersonalizedBean.
                    UiHelper.LiveHostCard(
                        recommendItem.item,
                        null,
                        composerImpl,
                        LivePersonalizedBean.`$stable`,
                    )
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val itemIndex = (position as Number).toInt()
                val composer = composerArg as Composer
                val changed = (flags as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(slotPair)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(itemIndex)) 32 else 16)
                }
                val paramsChanged = (dirty and 0x93) != 146
                val composerImpl = composer as Composer
                if ((paramsChanged || !composerImpl.skipping)) {
                    val bean = items[itemIndex] as WithdrawBean
                    composerImpl.startReplaceGroup(1100683312)
                    // WithdrawComposables.WithdrawItem draws the row, and as in every branch, Unit
                    // is returned whether the row was composed or skipped.
                    WithdrawComposables.WithdrawItem(bean, composerImpl, 0)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
