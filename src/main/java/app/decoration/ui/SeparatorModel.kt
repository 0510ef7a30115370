package app.decoration.ui

/**
 * 分组信息
 *
 * @property title 分组标题
 * @property hasDivider 是否有分割线
 */
internal data class SeparatorModel(val title: String, val hasDivider: Boolean = false) : DecorationItem() {
    /**
     * Equality covers title and hasDivider, so a change to either rebinds the row.
     */
    override fun toString(): String = "Separator(title=$title, hasDivider=$hasDivider)"
}
