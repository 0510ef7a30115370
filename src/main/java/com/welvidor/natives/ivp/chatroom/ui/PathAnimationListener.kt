/*
 * Moves a target view along a path while a ValueAnimator runs, treating each animated value as a
 * distance along that path.
 */
package com.welvidor.natives.ivp.chatroom.ui

import android.animation.ValueAnimator
import android.graphics.PathMeasure
import android.view.View

/**
 * 路径动画
 */
public class PathAnimationListener(
  public val pathMeasure: PathMeasure,
  public val godDescentView: GodDescentView,
  public val targetView: View
) : ValueAnimator.AnimatorUpdateListener {
  /**
   * 当ValueAnimator的值更新的时候，会回调该方法
   * @param animation 属性动画对象
   */
  public override fun onAnimationUpdate(animation: ValueAnimator) {
    val distance = animation.getAnimatedValue() as Float
    val godDescentView = this.godDescentView
    // getPosTan pins distance to the range 0 to the path length and writes x and y into
    // godDescentView's shared pathPosition array; passing null skips the tangent.
    this.pathMeasure.getPosTan(distance, godDescentView.pathPosition, null)
    val position = godDescentView.pathPosition
    val target = this.targetView
    target.translationX = position.get(0)
    target.translationY = position.get(1)
    return
  }
}
