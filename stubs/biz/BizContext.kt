// Stand-in for the Alipay SDK's context of one pay call and its event log.
package biz

/** One pay call: whether it finished or fell back, and the events it recorded. */
class BizContext {
    @JvmField var finished: Boolean = false
    @JvmField var degraded: Boolean = false
    @JvmField val events: MutableList<String> = ArrayList()
    @JvmField val statistic: StatisticLog = StatisticLog()
}

object BizEvents {
    /** Adds one event (category, name, detail) to context's log. */
    @JvmStatic
    fun recordEvent(context: BizContext, category: String, name: String, detail: String) {
        synchronized(context.events) {
            context.events.add("$category|$name|$detail")
        }
    }
}
