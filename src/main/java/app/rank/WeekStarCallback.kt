package app.rank

/** The week-star list's handler that [app.love.MultiItemAdapter]'s week-star mode holds as its payload. */
interface WeekStarCallback
