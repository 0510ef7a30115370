package imageloader

class CurrentTimeMillisFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function0<Any?> {
    companion object {
        @JvmField
        val CURRENT_TIME_MILLIS =
            CurrentTimeMillisFunction(0, System::class.java, "currentTimeMillis", "currentTimeMillis()J", 0)
    }

    /**
     * The clock is read on every call, and the Long is boxed to satisfy Function0<Any?>.
     */
    override fun invoke(): Any? = System.currentTimeMillis()
}
