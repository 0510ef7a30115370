package app.region

/** One segment of a nine-patch edge: pixels [a] to [b] (the bitmap parser stores the end inclusive). */
class f_2(@JvmField var a: Int = 0, @JvmField var b: Int = 0)
