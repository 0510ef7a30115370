package gallery

import picker.PickerFragment

/** The picker that opens the system photo picker and takes its result. */
open class GalleryFragment : PickerFragment()
