// Stand-in for the QQ open SDK's holder of the application context.
package opensdk

import android.content.Context

object ContextHolder {
    @JvmField
    var context: Context? = null
}
