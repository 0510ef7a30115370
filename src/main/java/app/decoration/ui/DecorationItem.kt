package app.decoration.ui

/**
 * A row of the decoration list: a separator, an entry, an empty message or a decoration.
 */
internal sealed class DecorationItem
