package app.emotion

/**
 * Posted on the EventBus when an emotion icon is tapped: [emotion] is the icon's tag, [prefix] and
 * [category] name the category it belongs to.
 */
data class InsertEmotionEvent(val emotion: String, val prefix: String, val category: String)
