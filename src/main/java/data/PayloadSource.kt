package data

/** Where a payload's content comes from. */
interface PayloadSource
