package app.node;

import app.modifier.ModifierNode;

/** A modifier node that hands its work on to a chain of delegate nodes. */
public class DelegatingNode extends ModifierNode {
    public ModifierNode delegate;
}
