package app.border

import android.content.Context
import app.border2.BorderStickerTranslation
import app.border2.MBorderColors
import app.border2.MBorderConfig
import app.border2.MBorderSizeInfo
import com.welvidor.natives.ivp.common.bean.message.MessageConverter
import com.welvidor.natives.ivp.message.border.MBorderStickerTranslation
import com.welvidor.natives.ivp.message.border.remoteBorderConfig
import java.io.File

/** How a downloaded chat border's config file is read. */
enum class BorderDataType { Struct, FileContent }

/**
 * Reads the config file of a downloaded chat border: Struct gives its colours and sizes as an
 * MBorderConfig, FileContent its raw text ("" when there is no file). context is not read.
 */
class BorderConfigLoader(
    val borderId: Int,
    val context: Context?,
    val dataType: BorderDataType,
) {
    suspend fun load(): Any = when (dataType) {
        BorderDataType.Struct -> remoteBorderConfig(borderId).let { config ->
            val c = config.colors
            val s = config.sizeInfo
            MBorderConfig(
                colors = MBorderColors(c.bg, c.nickname, c.stroke, c.outerStroke),
                sizeInfo = MBorderSizeInfo(
                    stickersSizeFactor = s.stickersSizeFactor,
                    outerBorderSize = s.outerBorderSize,
                    contentMargins = s.contentMargins,
                    topStartStickerTranslation = s.topStartStickerTranslation.toSticker(),
                    bottomStartStickerTranslation = s.bottomStartStickerTranslation.toSticker(),
                    topEndStickerTranslation = s.topEndStickerTranslation.toSticker(),
                    bottomEndStickerTranslation = s.bottomEndStickerTranslation.toSticker(),
                    textPaddings = s.textPaddings,
                    textFixedWidth = s.textFixedWidth,
                ),
            )
        }

        BorderDataType.FileContent -> File(MessageConverter.borderConfigFilePath(borderId))
            .takeIf { it.exists() }?.readText() ?: ""
    }

    private fun MBorderStickerTranslation.toSticker() = BorderStickerTranslation(x, y)
}
