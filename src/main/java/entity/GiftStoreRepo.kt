package entity

/** The store gift count the gift panel's count field edits. */
data class GiftStoreRepo(val count: Int)
