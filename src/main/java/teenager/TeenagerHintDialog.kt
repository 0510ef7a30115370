/*
 * Inflates a hint layout, binds its three required child views by hand, then fills the notice text
 * with the app name, wires two click actions and stores the current time in the popup loader's
 * shared preferences under "teenager_time". The binding is set in onCreateView and cleared in
 * onDestroyView, so the binding!! reads in onViewCreated rely on onCreateView having returned
 * normally. setupDialogWindow runs on every onStart, not only the first.
 */
package teenager

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.welvidor.natives.ivp.databinding.DialogTeenagerHintBinding
import com.google.android.material.button.MaterialButton
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import dagger.hilt.android.AndroidEntryPoint
import app.homepopup.HomePopupLoader
import javax.inject.Inject
import app.ui2.CommonUtils.getAppName
import androidx.viewbinding.ViewBindings

@AndroidEntryPoint
class TeenagerHintDialog : HiltFragment() {
    var binding: DialogTeenagerHintBinding? = null

    @Inject
    lateinit var homeDialogManager: HomePopupLoader

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflate = inflater.inflate(R.layout.dialog_teenager_hint, container, false)
        // i always holds the ID currently being looked up, so the exception below names the first
        // view that is missing.
        var i = R.id.content
        val textView = ViewBindings.findChildViewById<View>(inflate, i) as TextView?
        if (textView != null) {
            i = R.id.enter_teenager_mode
            val textView2 = ViewBindings.findChildViewById<View>(inflate, i) as TextView?
            if (textView2 != null) {
                i = R.id.known
                val materialButton = ViewBindings.findChildViewById<View>(inflate, i) as MaterialButton?
                if (materialButton != null) {
                    binding = DialogTeenagerHintBinding(inflate as FrameLayout, textView, textView2, materialButton)
                    return inflate
                }
            }
        }
        // Reached when any lookup returns null; for example, if content is found but
        // enter_teenager_mode is not, i still holds enter_teenager_mode's ID and that resource
        // name goes into the message.
        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(i))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets go of the destroyed view's children; any binding!! read after
        // this point throws.
        this.binding = null
    }

    override fun onStart() {
        super.onStart()
        setupDialogWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog: Dialog? = getDialog()
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false)
        }
        val binding2 = this.binding!!
        binding2.content.text = "为呵护未成年人健康成长，" + getAppName(requireContext()) + "特别推出青少年模式，该模式下部分功能无法正常使用。请监护人主动选择，并设置监护密码。"
        val binding3 = this.binding!!
        // Both buttons get the same action class with this fragment, told apart only by the 0 or 1
        // passed with it.
        IvpCommonUtils.setOnClickAction(binding3.enterTeenagerMode, HintClickAction(this, 0))
        val binding4 = this.binding!!
        IvpCommonUtils.setOnClickAction(binding4.known, HintClickAction(this, 1))
        val edit = homeDialogManager.sharedPrefs.edit()
        // The timestamp is rewritten every time onViewCreated runs, and apply() saves it
        // asynchronously rather than before returning.
        edit.putLong("teenager_time", System.currentTimeMillis())
        edit.apply()
    }
}
