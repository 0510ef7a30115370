package app.binding2

/**
 * Holds the lambda that computes the local's default value.
 */
public class PropertyHolder(property: () -> Any?) {
    @JvmField
    public val property: () -> Any? = property
}
