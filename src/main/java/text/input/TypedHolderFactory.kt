/*
 * A one-argument function object whose invoke builds a View-based TypedHolder; HOLDER_FACTORY is
 * the shared instance, and a non-View argument fails the cast.
 */
package text.input

import android.view.View
import kotlin.jvm.internal.FunctionReferenceImpl

class TypedHolderFactory(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(o: Any?): Any? = TypedHolder(o as View)

    companion object {
        @JvmField
        val HOLDER_FACTORY = TypedHolderFactory(1, TypedHolder::class.java, "<init>", "<init>(Landroid/view/View;)V", 0)
    }
}
