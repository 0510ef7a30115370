package item

/** Finds the item stored under a tag. */
interface ItemLookup {
    operator fun get(tag: Int): Item?
}
