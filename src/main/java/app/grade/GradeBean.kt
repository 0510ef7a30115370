/*
 * Immutable value holder pairing an image resource id with title and detail text.
 */
package app.grade

data class GradeBean(
    val headIvRes: Int,
    val titleStr: String,
    val  detailStr: String
)
