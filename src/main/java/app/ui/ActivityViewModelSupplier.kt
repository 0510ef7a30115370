/*
 * On each call, returns part of the host activity's ViewModel setup for the dialog fragment: kind
 * 0 gives its viewModelStore, 1 its default creation extras, and any other value its default
 * factory.
 */
package app.ui

import kotlin.jvm.internal.Lambda

internal class ActivityViewModelSupplier : Lambda<Any>, () -> Any {
    val kind: Int
    val fragment: NewUserPackSuccessDialog

    constructor(fragment: NewUserPackSuccessDialog, kind: Int) : super(0) {
        this.kind = kind
        this.fragment = fragment
    }

    override fun invoke(): Any {
        return if (this.kind != 0) {
            if (this.kind != 1) {
                this.fragment.requireActivity().defaultViewModelProviderFactory
            } else {
                this.fragment.requireActivity().defaultViewModelCreationExtras
            }
        } else
            this.fragment.requireActivity().viewModelStore
    }
}
