package icons

import android.graphics.drawable.Drawable

/** The icon that an [IconHolder] shows; null shows none. */
class IconState(@JvmField val drawable: Drawable?)
