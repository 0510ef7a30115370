package ai.style

/**
 * Where one style sits in the catalog: [group] is the page (the outer list), [index] the style's
 * place on that page.
 */
data class StylePosition(val group: Int, val index: Int)
