// Stand-in for the Alipay SDK's result text builder.
package status

object ResultBuilder {
    /** The result of a pay call that did not complete: status 6001, cancelled by the user. */
    @JvmStatic
    fun defaultResult(): String = "resultStatus={6001};memo={};result={}"
}
