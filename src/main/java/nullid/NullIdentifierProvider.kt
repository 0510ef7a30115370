package nullid

import android.content.Context
import app.oaid.OaidProvider

/**
 * The route of a device without any identifier service: it answers null at once. errorCode says
 * why (7: the brand is known to have none).
 */
class NullIdentifierProvider(val errorCode: Int) : OaidProvider {
    override suspend fun fetch(context: Context): Any? = null
}
