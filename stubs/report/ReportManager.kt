// Stand-in for the QQ open SDK's ReportManager (com.tencent.open.b.g): its statistics reports, which no server here takes.
package report

class ReportManager {
    /** Drops the report of [openId]'s [action]: the stand-in sends no statistics. */
    fun report(openId: String?, appId: String?, action: String, result: String) {}

    companion object {
        private val instance = ReportManager()

        @JvmStatic
        fun getInstance(): ReportManager = instance
    }
}
