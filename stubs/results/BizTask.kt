// Stand-in for the Alipay SDK's pay task and its result callback.
package results

import biz.BizContext

/** A running pay call with its context. */
class BizTask(@JvmField var bizContext: BizContext?)

fun interface BizResultCallback {
    fun onResult(result: String)
}
