/*
 * Immutable photo-grid entry; withSelected returns a copy that changes only the selection flag.
 */
package profile

data class ProfilePhoto(
  val url: String = "",
  val thumbnail: String = "",
  val selected: Boolean = false,
  val addable: Boolean = false,
) {

  fun withSelected(selected: Boolean): ProfilePhoto {
    return copy(
      selected = selected
    )
  }
}
