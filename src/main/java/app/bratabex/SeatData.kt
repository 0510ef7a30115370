package app.bratabex

/**
 * What the spot view model emits to the room: ShowBrataBex, UpdateBrataBex or ShowSpotDetail.
 */
sealed class SeatData
