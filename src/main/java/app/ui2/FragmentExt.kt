package app.ui2

import androidx.fragment.app.Fragment

/** True while this fragment is added, not being removed, and has a context (CommonUtils.isFragmentUsable). */
fun Fragment?.isFragmentUsable(): Boolean = CommonUtils.isFragmentUsable(this)
