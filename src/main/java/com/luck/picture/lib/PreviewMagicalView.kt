package com.luck.picture.lib

import com.luck.picture.lib.magical.MagicalView

/** The preview fragment's MagicalView (a protected field, read here from the fragment's package). */
val PictureSelectorPreviewFragment.previewMagicalView: MagicalView
    get() = magicalView
