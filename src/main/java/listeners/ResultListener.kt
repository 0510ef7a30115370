package listeners

/** Receives a list of results. */
interface ResultListener {
    fun onResultReceived(result: ArrayList<*>)
}
