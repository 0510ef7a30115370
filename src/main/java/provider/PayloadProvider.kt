package provider

/** Hands out the payload that it was built around. */
interface PayloadProvider {
    val payload: Any
}
