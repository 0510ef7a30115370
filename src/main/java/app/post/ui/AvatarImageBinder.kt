/*
 * Turns the constructor arguments into a callback that loads an avatar into the view it is invoked
 * with. It stores a string key of those arguments in the holder's lastKey, so a repeat call with
 * unchanged inputs skips the load. The effect-view branch loads through one call, while the
 * image-view branch chooses between an effect loader, a rounded Glide load and a plain one.
 */
package app.post.ui

import android.widget.ImageView
import avatar.loadAvatarWithEffect
import avatar.loadDefaultEffectAvatar
import com.bumptech.glide.Glide
import com.welvidor.natives.ivp.specialeffect.WelnoVoView
import imagecorner.RoundCornerTransformation
import imagecrop.CenterCrop

/**
 * Binds an avatar to a view and skips reloading while the inputs match the last bound key.
 * Mode 0 binds an [WelnoVoView], mode 1 a plain [ImageView].
 */
class AvatarImageBinder : (Any?) -> Unit {
    val mode: Int
    val url: String
    val radius: Int
    val useEffect: Boolean
    val effectId: Int
    val lastKeyHolder: ActivityCircleInfoBinding

    /**
     * Both constructors take the same types in a different order: putting url first selects mode
     * 1, and putting useEffect first selects mode 0.
     */
    constructor(
        url: String,
        radius: Int,
        useEffect: Boolean,
        effectId: Int,
        lastKeyHolder: ActivityCircleInfoBinding,
    ) {
        mode = 1
        this.url = url
        this.radius = radius
        this.useEffect = useEffect
        this.effectId = effectId
        this.lastKeyHolder = lastKeyHolder
    }

    constructor(
        useEffect: Boolean,
        radius: Int,
        url: String,
        effectId: Int,
        lastKeyHolder: ActivityCircleInfoBinding,
    ) {
        mode = 0
        this.useEffect = useEffect
        this.radius = radius
        this.url = url
        this.effectId = effectId
        this.lastKeyHolder = lastKeyHolder
    }

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val view = p1 as WelnoVoView
                // Runs before the key check, so playing follows useEffect even when the load is
                // skipped; that is why this key leaves useEffect out, e.g. radius 8, url u and
                // effect 3 give "8|u|3".
                view.setEffectPlaying(useEffect)
                val key = "$radius|$url|$effectId"
                if (lastKeyHolder.lastKey != key) {
                    // Stored before loading, so a failed load is not retried until an input
                    // changes.
                    lastKeyHolder.lastKey = key
                    view.loadAvatar(radius, url, effectId)
                }
            }
            else -> {
                val view = p1 as ImageView
                val key = "$url|$radius|$useEffect|$effectId"
                if (lastKeyHolder.lastKey != key) {
                    lastKeyHolder.lastKey = key
                    if (useEffect) {
                        // An effectId of 0 falls back to the default effect loader, and radius is
                        // ignored whenever useEffect is true.
                        if (effectId != 0) {
                            loadAvatarWithEffect(effectId, view, url)
                        } else {
                            loadDefaultEffectAvatar(view, url)
                        }
                    } else if (radius > 0) {
                        Glide.with(view).load(url)
                            .transform(CenterCrop(), RoundCornerTransformation(radius))
                            .into(view)
                    } else {
                        try {
                            Glide.with(view).load(url).into(view)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }
}
