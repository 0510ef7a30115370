// Stand-in for SVGAPlayer's waiting caller (not served): one callback queued behind a decode of the same key.
package cache

import callbacks.ParseCallback

class PendingCallback(val callback: ParseCallback?)
