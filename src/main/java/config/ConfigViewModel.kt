package config

import androidx.lifecycle.ViewModel

/** The profile screen's config view model: the screen holds it and hands it to its tab pages, which read nothing of it yet. */
class ConfigViewModel : ViewModel()
