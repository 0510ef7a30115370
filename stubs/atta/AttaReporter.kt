// Stand-in for the QQ open SDK's Atta event reporter: keeps events until they are reported.
package atta

/** One reported event, a set of named values. */
class AttaEvent(@JvmField val values: Map<String, String?> = emptyMap()) {
    override fun toString(): String = values.toString()
}

/** Queues events; doReport hands the queued ones on and clears the queue. */
class AttaReporter {
    @JvmField val events: MutableList<AttaEvent> = java.util.Collections.synchronizedList(ArrayList())
    @JvmField val reported: MutableList<AttaEvent> = ArrayList()

    companion object {
        @JvmStatic
        fun doReport(reporter: AttaReporter) {
            synchronized(reporter.events) {
                reporter.reported.addAll(reporter.events)
                reporter.events.clear()
            }
        }
    }
}
