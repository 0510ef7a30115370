/*
 * Immutable value pairing an int color with a ClickAction. equals and hashCode both use the two
 * fields, so equal links also match as keys in hashed collections. The text shown by toString is a
 * constant and is not stored in any field.
 */
package app.chat.message;

import conversation.ClickAction;

public final class ColoredLink {
    public final int color;
    public final ClickAction onClick;

    public ColoredLink(int color, ClickAction onClick) {
        this.color = color;
        this.onClick = onClick;
    }

    @Override
    public final String toString() {
        return "MLink(text=\u53bb\u9001\u51fa\u6728\u6750, color=" + this.color + ", onClick=" + this.onClick + ")";
    }

    @Override
    public final int hashCode() {
        // Both hashCode and equals call methods on onClick, so a null onClick throws a
        // NullPointerException in either method.
        return ((-177216444 + this.color) * 31) + this.onClick.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ColoredLink) || this.color != ((ColoredLink) other).color || !this.onClick.equals(((ColoredLink) other).onClick)) {
            return false;
        }
        return true;
    }
}
