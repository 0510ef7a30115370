package app.decoration.ui

import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.common.util.unzipFile
import com.welvidor.natives.ivp.specialeffect.SpecialEffect as EffectType
import effect.FileFormat
import com.welvidor.natives.ivp.specialeffect.SpecialEffectDownloadFileType as MediaFormat
import resource.buildResourceUrl

/** SVGA 装饰动画解压与加载器。 */
class SvgaDownloader(
    private val decorationId: Int,
    private val fragment: DecorationDetailFragment,
    private val svgaDir: String,
    private val svgaPath: String,
    private val effectType: EffectType,
    private val isZipped: Boolean,
) {
    suspend fun run() {
        val svgaDirectory = buildResourceUrl(
            effectType,
            fragment.requireContext(),
            decorationId,
            MediaFormat.SVGA,
            FileFormat.SVGA,
        )
        // A null directory means nothing is loaded.
        svgaDirectory?.let { dir ->
            if (!isZipped) {
                DecorationDetailFragment.loadSvgaAnimation(fragment, dir, svgaPath)
                return
            }
            if (IvpCommonUtils.isBlankString(dir)) return

            val path = buildResourceUrl(
                effectType,
                fragment.requireContext(),
                decorationId,
                MediaFormat.SVGA,
                FileFormat.ZIP,
            )
            // The archive must be unpacked into svgaDir before the animation is loaded from dir.
            path.unzipFile(svgaDir)
            DecorationDetailFragment.loadSvgaAnimation(fragment, dir, svgaPath)
        }
    }
}
