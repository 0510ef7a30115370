package indexed

/** A source read by position: how many items it holds and the item at an index. */
interface IndexedSource {
    fun itemCount(): Int

    fun itemAt(index: Int): Any?
}
