/*
 * Holds two mutable strings; toString joins prefix then suffix, and a null part prints as "null".
 */
package carbon.widget;

public final class StringPair {
    public String prefix;
    public String suffix;

    @Override
    public final String toString() {
        return this.prefix + this.suffix;
    }
}
