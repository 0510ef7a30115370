package app.config

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * The base of the app's Hilt dialog fragments that build their own view: the subclass inflates it
 * in onCreateView and sets it up in [initView], which runs once the view exists.
 */
abstract class AppFragment : DialogFragment() {

    /** Sets up the freshly created [view]: observers, adapters and listeners. */
    open fun initView(view: View) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }
}
