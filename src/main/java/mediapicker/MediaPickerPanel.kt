package mediapicker

/** The media picker's panel; [onMediaClick] gets the index of the clicked item in the picked media. */
class MediaPickerPanel {
    var onMediaClick: ((Int) -> Unit)? = null
}
