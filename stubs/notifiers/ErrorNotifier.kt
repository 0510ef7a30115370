// Stand-in for SVGAPlayer's error post (not served): tells the caller that decoding failed.
package notifiers

import callbacks.ParseCallback

class ErrorNotifier(val kind: Int, val callback: ParseCallback?) : Runnable {
    override fun run() {
        callback?.onError()
    }
}
