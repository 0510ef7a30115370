package app.search

/**
 * One row of the host search list: the search history, the "nothing found" row, a result, a
 * section title or a recommended host. Sealed, so SearchAdapter's when lists every kind.
 */
internal sealed class SearchListItem
