package profile

/** Sent through ProfileViewModel.refreshChannel to make the profile screen reload its data. */
object RefreshEvent
