package base

import androidx.fragment.app.Fragment

/**
 * Base of the login pages that build their own view (AccountLoginFragment inflates its binding in
 * onCreateView): a plain Fragment, with the hooks Fragment itself has.
 */
abstract class BaseLoginFragment : Fragment()
