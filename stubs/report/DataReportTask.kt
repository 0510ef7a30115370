// Stand-in for the Alipay security SDK's report client: the RPC service its device report is sent through.
package report

import com.alipay.tscenter.biz.rpc.report.general.DataReportService

class DataReportTask(@JvmField var service: DataReportService? = null)
