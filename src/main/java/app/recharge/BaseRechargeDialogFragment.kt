/*
 * Shows a frameless, full-screen recharge dialog whose recharge view is driven by the ViewModel's
 * flows, and closes it on a successful recharge, a tap outside the content, or the back key. The
 * binding exists only between onCreateView and onDestroyView, so every view access sits inside
 * that span or is tied to the view's lifecycle. On teardown it compares the agreement switch with
 * the stored value and sends a change before the binding is released. The recharge status is
 * loaded once per ViewModel, not once per view.
 */
package app.recharge

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.welvidor.ivp.core.R as CoreR
import com.welvidor.natives.ivp.common.pay.FirstRechargeHeaderView
import com.welvidor.natives.ivp.common.pay.RechargeView
import com.welvidor.natives.ivp.sdk.databinding.DialogRechargeDarkBinding

import dagger.hilt.android.AndroidEntryPoint

import insets.DeferringInsetsCallback

import kotlinx.coroutines.launch

import app.ui2.WindowFlags

import java.util.HashMap

@AndroidEntryPoint
abstract class BaseRechargeDialogFragment :
    Hilt_BaseRechargeDialogFragment(),
    RechargeView.OnRechargeListener {

    protected val viewModel: FirstRechargeViewModel by viewModels()

    var onDismissListener: (() -> Unit)? = null

    private var _binding: DialogRechargeDarkBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView; callbacks
     * that may run late use _binding instead.
     */
    val binding get() = _binding!!

    var firstRechargeHeader: FirstRechargeHeaderView? = null

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built. Marking the method
        // final stops subclasses from changing it.
        setStyle(DialogFragment.STYLE_NO_FRAME, CoreR.style.Theme_Dialog_NotFloating)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return DialogRechargeDarkBinding.inflate(
            /* inflater = */ inflater,
            /* parent = */ container,
            /* attachToParent = */ false,
        ).also {
            _binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This must be read before _binding is cleared below. It runs after super.onDestroyView(),
        // while the views are still bound.
        val isAfterSigning = binding.rechargeView.agreementStatus.value
        val type = if (isAfterSigning) 1 else 0
        // Report the agreement choice only when it differs from the stored one
        if ((if (viewModel.agreementSigned) 1 else 0) != type) {
            val map = HashMap<String, Any>()
            map["type"] = type
            // The call runs on viewModel.appScope rather than the view's lifecycle scope, so it is
            // not cancelled when this view is destroyed.
            viewModel.appScope.launch {
                viewModel.setAutomaticPaymentAgreement(map)
            }
        }
        _binding = null
    }

    final override fun onDismiss(dialog: DialogInterface) {
        super<Hilt_BaseRechargeDialogFragment>.onDismiss(dialog)
        // Runs after the base dismiss handling, for every kind of dismissal.
        onDismissListener?.invoke()
    }

    final override fun onStart() {
        super.onStart()
        // The dialog's window exists by onStart, so the flags are applied here on each start.
        dialog?.window?.let { WindowFlags.applyTo(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val chargeTypeFlow = viewModel.chargeTypeFlow
        // Each collector runs in the view's lifecycle scope and stops when the view is destroyed,
        // so binding is never read after it is cleared. Null emissions are skipped.
        viewLifecycleOwner.lifecycleScope.launch {
            chargeTypeFlow.collect { chargeType ->
                chargeType?.let { binding.rechargeView.setPayInfo(it) }
            }
        }
        val discountFlow = viewModel.discountFlow
        viewLifecycleOwner.lifecycleScope.launch {
            discountFlow.collect { discount ->
                discount?.let { binding.rechargeView.setAdditionalInfo(it) }
            }
        }
        val rechargeStatusFlow = viewModel.rechargeStatusFlow
        viewLifecycleOwner.lifecycleScope.launch {
            rechargeStatusFlow.collect { status ->
                when (status) {
                    // Only SUCCESS closes the dialog. Every other status leaves it open.
                    RechargeStatus.SUCCESS -> dismiss()
                    else -> Unit
                }
            }
        }

        binding.rechargeBoundary.setOnClickListener {
            dismiss()
        }

        binding.rechargeView.listener = this

        // One callback serves as both the insets listener and the insets animation callback on the
        // root. Its lambda uses _binding?, so it does nothing once the binding is gone.
        val insetsCallback = DeferringInsetsCallback(binding.contentLayout) {
            _binding?.rechargeView?.clearFocus()
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, insetsCallback)
        ViewCompat.setWindowInsetsAnimationCallback(binding.root, insetsCallback)

        val insetsPaddingContainer = binding.insetsPaddingContainer
        ViewCompat.setOnApplyWindowInsetsListener(insetsPaddingContainer) { _, windowInsets ->
            val barInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            insetsPaddingContainer.updatePadding(
                left = barInsets.left,
                right = barInsets.right,
                top = barInsets.top,
                bottom = barInsets.bottom,
            )
            // Returns the insets unconsumed, so child views still receive them after this
            // container pads itself by the system-bar sizes.
            windowInsets
        }

        dialog?.setOnKeyListener { _, keyCode, event ->
            return@setOnKeyListener if (keyCode == KeyEvent.KEYCODE_BACK
                && event.action == KeyEvent.ACTION_UP
            ) {
                // Only the release of the back key dismisses. The press and all other keys return
                // false and go to default handling.
                dismiss()
                true
            } else {
                false
            }
        }

        // The ViewModel outlives the view, so a recreated view does not start a second load once
        // the status is in.
        if (viewModel.statusLoaded) {
            return
        }
        viewModel.viewModelScope.launch {
            viewModel.loadRechargeStatus()
        }
    }
}
