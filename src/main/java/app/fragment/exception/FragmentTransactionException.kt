/*
 * Abstract parent for the abort, commit and rollback exceptions, and itself a FragmentException.
 */
package app.fragment.exception

import androidx.fragment.app.Fragment

abstract class FragmentTransactionException constructor(
    fragment: Fragment,
    message: String?
) : FragmentException(fragment, message)
