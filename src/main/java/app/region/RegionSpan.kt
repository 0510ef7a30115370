package app.region

/** One segment of a nine-patch edge: pixels [start] to [end] (the bitmap parser stores the end inclusive). */
class RegionSpan(@JvmField var start: Int = 0, @JvmField var end: Int = 0)
