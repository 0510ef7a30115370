package alipay

/**
 * The Alipay SDK's pay result string, "resultStatus={9000};result={...};memo={...}", read for its
 * status: "9000" paid, "8000" in progress, anything else failed (null when the string has none).
 */
class PayResult(rawResult: String?) {
    val resultStatus: String? = rawResult?.split(";")
        ?.firstOrNull { it.startsWith("resultStatus=") }
        ?.substringAfter("={")?.substringBeforeLast("}")
}
