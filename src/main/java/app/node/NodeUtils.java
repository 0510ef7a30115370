package app.node;

import app.collection.MutableNodeList;
import app.modifier.ModifierNode;

/** Lookups over modifier nodes. */
public final class NodeUtils {
    private NodeUtils() {
    }

    /** The layout node that holds this modifier node; throws when it is not attached to one. */
    public static LayoutNode requireLayoutNode(Object node) {
        LayoutNode layoutNode = ((ModifierNode) node).node.layoutNode;
        if (layoutNode == null) {
            throw new IllegalStateException("Modifier node is not attached to a layout node");
        }
        return layoutNode;
    }

    /** The next pending node of the stack, or null when there is none. */
    public static ModifierNode pop(MutableNodeList stack) {
        return stack == null ? null : stack.removeLast();
    }
}
