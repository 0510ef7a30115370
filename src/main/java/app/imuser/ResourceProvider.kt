package app.imuser

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** The application context for view models, which hold none of their own. */
class ResourceProvider @Inject constructor(@ApplicationContext val context: Context)
