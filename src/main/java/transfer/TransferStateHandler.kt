package transfer

import com.tencent.cos.xml.transfer.TransferState
import com.tencent.cos.xml.transfer.TransferStateListener
import util.logInfo

/** Logs each state change of a COS transfer; kind tells the uploads that use it apart. */
class TransferStateHandler(val kind: Int) : TransferStateListener {
    override fun onStateChanged(state: TransferState) {
        "transfer state: $state".logInfo()
    }
}
