package app.binding2

import kotlin.jvm.internal.m_2

/**
 * The constructor casts the lambda to m_2, so a lambda that is not an m_2 throws
 * ClassCastException here.
 */
public class PropertyHolder(property: () -> Any?) {
    @JvmField
    public val property: m_2 = property as m_2
}
