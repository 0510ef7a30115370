package app.contact

/**
 * Outcome of one contact-list page request: [ContactListSuccess] carries the page and its index,
 * [ContactListFailure] carries nothing.
 */
sealed class ContactListResult

data object ContactListFailure : ContactListResult()
