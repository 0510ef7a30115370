package item

/** An entry that an [ItemLookup] finds by its tag. */
interface Item
