package app.collection;

import app.modifier.ModifierNode;

import java.util.Arrays;

/** A growable stack of modifier nodes over an array. */
public final class MutableNodeList {
    private ModifierNode[] items;
    private int size;

    public MutableNodeList(ModifierNode[] items) {
        this.items = items;
    }

    public void add(ModifierNode node) {
        if (size == items.length) {
            items = Arrays.copyOf(items, Math.max(16, size * 2));
        }
        items[size++] = node;
    }

    /** Removes and returns the last node added, or null when the list is empty. */
    public ModifierNode removeLast() {
        if (size == 0) {
            return null;
        }
        ModifierNode node = items[--size];
        items[size] = null;
        return node;
    }
}
