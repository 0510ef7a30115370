/*
 * Acts as a zero-argument property reference whose get reads a value from the receiver, chosen by
 * variant. Variants 0 to 2 read a Compose State's value, 3 reads the receiver's simple class name,
 * and the rest each read one field of a NetVipCanBuyPkg. invoke simply forwards to get.
 */
package app.compose.lazy

import androidx.compose.runtime.State
import com.welvidor.ivp.core.api.model.NetVipCanBuyPkg
import kotlin.jvm.internal.PropertyReference0
import kotlin.reflect.KCallable
import kotlin.reflect.KProperty0

class PkgPropertyReference(
    flags: Int,
    val variant: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String,
) : PropertyReference0(receiver, owner, name, signature, flags), KProperty0<Any?> {

    /**
     * Returns itself, so reflection on this reference is served by the same object.
     */
    public override fun computeReflected(): KCallable<*> {
        return this
    }

    override fun get(): Any? {
        // A receiver of the wrong type throws ClassCastException; every variant above 13 reads the
        // same field.
        return when (variant) {
            0 -> (receiver as State<*>).value
            1 -> (receiver as State<*>).value
            2 -> (receiver as State<*>).value
            3 -> receiver.javaClass.simpleName
            4 -> (receiver as NetVipCanBuyPkg).`95`
            5 -> (receiver as NetVipCanBuyPkg).`102`
            6 -> (receiver as NetVipCanBuyPkg).`86`
            7 -> (receiver as NetVipCanBuyPkg).`87`
            8 -> (receiver as NetVipCanBuyPkg).`88`
            9 -> (receiver as NetVipCanBuyPkg).`89`
            10 -> (receiver as NetVipCanBuyPkg).`90`
            11 -> (receiver as NetVipCanBuyPkg).`91`
            12 -> (receiver as NetVipCanBuyPkg).`92`
            13 -> (receiver as NetVipCanBuyPkg).`93`
            else -> (receiver as NetVipCanBuyPkg).`94`
        }
    }

    override fun invoke(): Any? = get()
}
