package app.chain;

import app.modifier.ModifierNode;
import app.node.TailNode;

/** A layout node's chain of modifier nodes, from its head to its tail. */
public final class ModifierChain {
    public ModifierNode head;
    public TailNode tail;
}
