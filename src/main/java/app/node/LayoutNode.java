package app.node;

import app.chain.ModifierChain;

/** A node of the layout tree with its modifier chain and its parent. */
public class LayoutNode {
    public final ModifierChain nodes = new ModifierChain();
    private LayoutNode parent;

    public LayoutNode getParent() {
        return parent;
    }

    public void setParent(LayoutNode parent) {
        this.parent = parent;
    }
}
