package app.fire

/**
 * 播放柴火动画
 */
internal data class ShowFireAnim(val anim: FireAnimData) : AppInfo
