/*
 * Acts as the callback for the seal dialog. Type 0 closes the dialog and ignores the value. Any
 * other type casts the value to Int and launches sendSeal in the view model's scope.
 */
package app.chat6

import kotlinx.coroutines.launch

/**
 * 封印对话框回调
 *
 */
class SealDialogCallback(private val dialog: SealDialogFragment, private val type: Int) : (Any?) -> Unit {
    
        
        override fun invoke(value: Any?) {
            when (type) {
                0 -> dialog.dismissAllowingStateLoss()
                else -> {
                    // A value that is not an Int throws ClassCastException here, before anything
                    // is sent.
                    val seal = value as Int
                    val viewModel = dialog.viewModel
                    viewModel.scope.launch { viewModel.sendSeal(seal) }
                }
            }
        }
    }
