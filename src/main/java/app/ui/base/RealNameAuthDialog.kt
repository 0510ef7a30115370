/*
 * Shows a real-name verification form whose submit and close clicks both go through
 * DialogClickListener. Submitting reads the two text fields, launches the view model's request in
 * its scope and marks the dialog busy. The view model's result LiveData then clears the busy flag
 * and, on success, notifies observer and dismisses. The binding lives only from onCreateView to
 * onDestroyView, so submit and the click setup need a live view.
 */
package app.ui.base

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.AndroidEntryPoint
import com.welvidor.natives.ivp.sdk.databinding.DialogGameRealNameAuthBinding
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RealNameAuthDialog : HiltBaseFragment() {

    val viewModel by viewModels<RealNameAuthViewModel>()

    var binding: DialogGameRealNameAuthBinding? = null

    /** Set by the caller; told of a successful verification before the dialog closes. */
    var observer: ((Boolean) -> Any?)? = null

    /** True while a submitted request awaits its result, so a second submit is ignored. */
    var isLoaded = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        val binding = DialogGameRealNameAuthBinding.inflate(inflater, container, false)
        this.binding = binding

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept; submit after this point
        // would hit the non-null assertion on binding.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        setupDialogWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding!!
        // Mode 1 makes this listener dismiss the dialog instead of submitting.
        binding.closeImage.setOnClickListener(DialogClickListener(this, 1))

        val orientation = GradientDrawable.Orientation.TOP_BOTTOM

        val halfScreenColors = intArrayOf(
            Color.parseColor("#140b1c"), Color.parseColor("#4b296b"), // 根据需要设置颜色
        )
        val layoutDrawable = GradientDrawable(orientation, halfScreenColors)
        binding.topBackground.background = layoutDrawable

        val halfScreenColors2 = intArrayOf(
            Color.parseColor("#391f51"), Color.parseColor("#9d56de"), // 根据需要设置颜色
        )
        val layoutDrawable2 = GradientDrawable(orientation, halfScreenColors2)
        binding.bottomBackground.background = layoutDrawable2

        // Any delivered result, true or false, ends the busy state so the user can submit again;
        // only true notifies the observer and closes the dialog.
        viewModel.result.observe(viewLifecycleOwner) { success ->
            isLoaded = false
            if (success) {
                observer?.invoke(success)
                dismissAllowingStateLoss()
            }
        }
        this.binding!!.submitButton.setOnClickListener(DialogClickListener(this, 0))
    }

    // Sends the entered name and ID card number for verification
    fun submit() {
        if (isLoaded) return
        val binding = this.binding!!
        val name = binding.nameEditText.text.toString()
        val idCard = binding.idEditText.text.toString()
        // The request runs in the view model's scope, so it is not tied to the view's lifecycle;
        // isLoaded is set right after launching, before any result arrives.
        viewModel.viewModelScope.launch {
            viewModel.submitRealNameAuth(name, idCard)
        }
        isLoaded = true
    }

}
