/*
 * Chooses how to show a decoration's effect in a DecorationDetailFragment, with the mode fixed by
 * which constructor was used. load() sends mode 0 to the MP4 path and modes 1 and 2 to the SVGA
 * path. Modes 0 and 2 first resolve a path with getFilePath. They then either hand that path to
 * the fragment at once, or launch a job stored in fragment.loadJob. Mode 2's job re-enters this
 * class in mode 1, which builds an SVGA address with UiHelper.buildSvgaUrl and passes it to
 * LoadSvgaCoroutine.
 */
package app.decoration.ui

import androidx.lifecycle.lifecycleScope
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.user.decoration.WelnoVoModel
import com.welvidor.natives.ivp.user.decoration.CarModel
import com.welvidor.natives.ivp.user.decoration.DecorationModel
import com.welvidor.natives.ivp.user.decoration.DalvoTecModel
import com.welvidor.natives.ivp.specialeffect.SpecialEffect as EffectType
import com.welvidor.natives.ivp.specialeffect.SpecialEffectStorageFileType as FileFormat
import com.welvidor.natives.ivp.specialeffect.SpecialEffectType as MediaFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui2.LogHolder.LOG
import app.bindings.UiHelper
import com.welvidor.natives.ivp.specialeffect.getFilePath as buildResourceUrl

/** 加载装饰的视频或动画资源。 */
class DecorationMediaLoader {
    // 0：加载 MP4 视频；1：按 SVGA 地址获取资源；2：加载 SVGA 动画
    private val mode: Int
    private val fragment: DecorationDetailFragment
    private val decoration: DecorationModel
    /**
     * Used only in mode 1, as the step for UiHelper.buildSvgaUrl. The mode-2 branch fills it with
     * decoration.id, and the other constructors set 0.
     */
    private val msgId: Int
    /**
     * Null only in mode 0. Modes 1 and 2 read it with !!, so they depend on the constructors that
     * take it.
     */
    private val effectType: EffectType?

    constructor(decoration: DecorationModel, fragment: DecorationDetailFragment) {
        // No effect type is stored here, because loadMp4Video derives it from the decoration's
        // class.
        mode = 0
        this.decoration = decoration
        this.fragment = fragment
        msgId = 0
        effectType = null
    }

    constructor(decoration: DecorationModel, effectType: EffectType, fragment: DecorationDetailFragment) {
        mode = 2
        this.decoration = decoration
        this.effectType = effectType
        this.fragment = fragment
        msgId = 0
    }

    /**
     * Differs from the mode-2 constructor by argument order and the extra msgId. The mode-2 branch
     * of loadSvga calls it with decoration.id as msgId.
     */
    constructor(fragment: DecorationDetailFragment, msgId: Int, effectType: EffectType, decoration: DecorationModel) {
        mode = 1
        this.fragment = fragment
        this.msgId = msgId
        this.effectType = effectType
        this.decoration = decoration
    }

    /**
     * loadSvga branches again, on 1 versus anything else, so every non-zero mode other than 1 is
     * handled as mode 2.
     */
    suspend fun load() {
        when (mode) {
            0 -> loadMp4Video()
            else -> loadSvga()
        }
    }

    private suspend fun loadMp4Video() {
        // Only CarModel, WelnoVoModel and DalvoTecModel map to an effect type (CAR, AVATAR,
        // ROOM_BG). Any other DecorationModel makes the method return without loading anything.
        val type = when (decoration) {
            is CarModel -> EffectType.CAR
            is WelnoVoModel -> EffectType.AVATAR
            is DalvoTecModel -> EffectType.ROOM_BG
            else -> return
        }

        val mp4Path = buildResourceUrl(
            type,
            fragment.requireContext(),
            decoration.id,
            MediaFormat.MP4,
            FileFormat.MP4,
        )
        val id = decoration.id
        // A null path loads nothing. When isBlankString reports true, the path goes straight to
        // setupVideoPlayer; otherwise a lifecycle-scoped job is started.
        mp4Path?.let { path ->
            if (IvpCommonUtils.isBlankString(path)) {
                // The flag is false only for DalvoTecModel, and the same flag goes to
                // LoadSvgaCoroutine below.
                fragment.setupVideoPlayer(path, decoration !is DalvoTecModel)
            } else {
                // The job lives in the fragment's lifecycleScope, so it is cancelled with that
                // lifecycle. Assigning loadJob replaces whatever job reference was stored there.
                fragment.loadJob = fragment.lifecycleScope.launch {
                    LoadSvgaCoroutine(
                        type,
                        fragment,
                        decoration !is DalvoTecModel,
                        id,
                        path,
                        decoration,
                    ).loadFromModel(decoration)
                }
            }
        }
    }

    private suspend fun loadSvga() {
        when (mode) {
            1 -> {
                // When this loader was created by the mode-2 branch below, msgId here is
                // decoration.id.
                val step = msgId
                val type = effectType!!
                val imageUrl = decoration.previewImg
                // A null result from buildSvgaUrl ends the load without any further call.
                val svgaPath = UiHelper.buildSvgaUrl(type, step)
                svgaPath?.let { path ->
                    LOG.info(path)
                    // Zipped is decided only by the suffix: a path ending "a.zip" gives true, and
                    // "a.svga" gives false.
                    val isZipped = path.endsWith(".zip")
                    // The LoadSvgaCoroutine work runs on the IO dispatcher, and load() suspends
                    // until it returns.
                    withContext(Dispatchers.IO) {
                        LoadSvgaCoroutine(
                            type,
                            fragment,
                            isZipped,
                            step,
                            path,
                            imageUrl,
                        ).loadFromSvga()
                    }
                }
            }

            else -> {
                // decoration.id is used both as the step for getFilePath and as msgId for the
                // mode-1 loader.
                val type = effectType!!
                val step = decoration.id
                val svgaPath = buildResourceUrl(
                    type,
                    fragment.requireContext(),
                    step,
                    MediaFormat.SVGA,
                    FileFormat.SVGA,
                )
                svgaPath?.let { path ->
                    LOG.info("svga path: $path")
                    // When isBlankString reports true, the path and preview image go straight to
                    // loadSvgaAnimation. Otherwise mode 1 is launched.
                    if (IvpCommonUtils.isBlankString(path)) {
                        fragment.loadSvgaAnimation(
                            path,
                            decoration.previewImg
                        )
                    } else {
                        // Re-enters this class in mode 1 with the same type and decoration. The
                        // SVGA address is then built by UiHelper.buildSvgaUrl from decoration.id.
                        fragment.loadJob = fragment.lifecycleScope.launch {
                            DecorationMediaLoader(
                                fragment,
                                step,
                                type,
                                decoration
                            ).load()
                        }
                    }
                }
            }
        }
    }
}
