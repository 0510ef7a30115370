/*
 * A guide dialog with a close button. Its view binding is set in onCreateView, used in
 * onViewCreated and cleared in onDestroyView, so the binding is non-null only while the view
 * exists.
 */
package app.fire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvidor.ivp.core.base.BaseFragment
import com.welvidor.natives.ivp.sdk.databinding.DialogFireGuideBinding

class FireGuideDialog: BaseFragment() {
    private var binding: DialogFireGuideBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog and its window are created, for it to
        // take effect.
        setStyle(STYLE_NO_TITLE, com.welvidor.natives.ivp.sdk.R.style.NoBackgroundDimDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogFireGuideBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding on to the destroyed views.
        this.binding = null
    }

    override fun onStart() {
        super.onStart()
        setupDialogWindow()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView has already set the binding by the time this callback runs.
        binding!!.close.setOnClickListener {
            dismiss()
        }
    }

}
