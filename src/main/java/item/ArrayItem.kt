package item

/** An [Item] kept in an array, at the index that is its tag. */
open class ArrayItem : Item
