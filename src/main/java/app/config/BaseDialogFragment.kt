package app.config

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * A dialog built from one layout: the subclass names the layout, the window's [gravity] and
 * [style], sets the window up in [setUpWindow] (before the content is added) and binds the views
 * in [bindViews]. [mContext] holds the attached context.
 */
abstract class BaseDialogFragment : DialogFragment() {
    lateinit var mContext: Context

    /** The dialog's layout. */
    abstract val layoutId: Int

    /** Where the window sits on screen. */
    open val gravity: Int
        get() = Gravity.CENTER

    /** The dialog theme; 0 keeps the default one. */
    open val style: Int
        get() = 0

    /** Binds the inflated layout's views. */
    abstract fun bindViews(view: View)

    /** Sets up the dialog's window; runs before the layout is inflated. */
    open fun setUpWindow() {
        dialog?.window?.setGravity(gravity)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, style)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setUpWindow()
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
    }
}
