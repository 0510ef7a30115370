package app.chatroom2

/** What holds a room's annual buffs; AnnualBuffStore is the one store. */
interface AnnualBuffRepository
