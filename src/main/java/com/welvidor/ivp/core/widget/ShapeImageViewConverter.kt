/*
 * Replaces an image view's shape with one whose corners are all PILL size, which is half the
 * shorter side. applyCutShape uses cut corners instead, and its 0F size is overridden by the
 * following setAllCornerSizes.
 */
package com.welvidor.ivp.core.widget

import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel

fun applyRoundedShape(imageView: ShapeableImageView) {
    imageView.shapeAppearanceModel = ShapeAppearanceModel
        .builder()
        .setAllCornerSizes(ShapeAppearanceModel.PILL)
        .build()
}

fun applyCutShape(imageView: ShapeableImageView) {
    imageView.shapeAppearanceModel = ShapeAppearanceModel
        .builder()
        .setAllCorners(CornerFamily.CUT, 0F)
        .setAllCornerSizes(ShapeAppearanceModel.PILL)
        .build()
}
