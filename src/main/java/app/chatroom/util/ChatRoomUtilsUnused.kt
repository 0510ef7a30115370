package app.chatroom.util

import com.welvidor.ivp.core.data.EffectDisplayType
import com.welvidor.ivp.core.data.Horn
import com.welvidor.natives.ivp.user.decoration.HornModel

/**
 * A second copy of Horn.toHornModel, moved out of ChatRoomUtils: it fills an older HornModel by
 * position (no in-use flag, acquisition type or assets URL). The room's LiveRoomViewModel, like the
 * horn screens, uses the one in com.welvidor.natives.ivp.user.decoration (DecorationModel.kt).
 */
internal object ChatRoomUtilsUnused {
        /**
         * The display type is always IMAGE here.
         */
        fun Horn.toHornModel(): HornModel {
            return HornModel(
                id,
                icon,
                name,
                simplifiedAcquisitionDesc,
                acquisitionDesc,
                validDays,
                previewImg,
                activityUrl,
                0,
                EffectDisplayType.IMAGE,
                leftImg,
                rightImg,
                bg,
                fromType
            )
        }
}
