/*
 * Loads a decoration's SVGA animation from the directory path that getFilePath gives, unzipping
 * first when the resource is zipped. Non-zipped content goes to loadSvgaAnimation at once. Zipped
 * content is extracted into svgaDir and then loaded from the same directory path.
 * ZipDownloadCallback runs it after a download ends with cause 1.
 */
package app.decoration.ui

import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.specialeffect.SpecialEffect as EffectType
import com.welvidor.natives.ivp.specialeffect.SpecialEffectStorageFileType as FileFormat
import com.welvidor.natives.ivp.specialeffect.SpecialEffectType as MediaFormat
import com.welvidor.natives.ivp.specialeffect.getFilePath as buildResourceUrl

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
        // A null path from getFilePath means nothing is loaded in either branch.
        svgaDirectory?.let { dir ->
            if (!isZipped) {
                fragment.loadSvgaAnimation(dir, svgaPath)
                return
            }
            // In the zipped branch only, a path that isBlankString reports as true stops the load
            // before unzipping.
            if (IvpCommonUtils.isBlankString(dir)) return

            val path = buildResourceUrl(
                effectType,
                fragment.requireContext(),
                decorationId,
                MediaFormat.SVGA,
                FileFormat.ZIP,
            )
            // The !! throws NullPointerException if getFilePath returns null for the ZIP format.
            // loadSvgaAnimation runs only after unzipFile returns.
            IvpCommonUtils.unzipFile(path!!, svgaDir)
            fragment.loadSvgaAnimation(dir, svgaPath)
        }
    }
}
