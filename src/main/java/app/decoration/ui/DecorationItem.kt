package app.decoration.ui

/**
 * A row of the decoration list: a separator, an entry, an empty message or a decoration
 * (the decoration rows are DecorationUIModel, whose base extends this class).
 */
abstract class DecorationItem
