package app.modifier;

import app.node.LayoutNode;

/** One node of a modifier chain: its neighbours, the kinds it and its children carry, and its layout node. */
public class ModifierNode {
    public ModifierNode node = this;
    public ModifierNode parent;
    public ModifierNode child;
    public boolean isAttached;
    public int kindSet;
    public int aggregateChildKindSet;
    public LayoutNode layoutNode;
}
