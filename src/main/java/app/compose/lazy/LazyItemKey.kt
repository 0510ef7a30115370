package app.compose.lazy

/**
 * The content-type factory of an item added without a content type: every index has the type
 * null. arity and variant are the lambda's argument count and slot.
 */
class LazyItemKey(val arity: Int, val variant: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
