/*
 * Concrete FragmentTransactionException that can be caught as that type or as FragmentException.
 */
package app.fragment.exception

import androidx.fragment.app.Fragment

class FragmentTransactionAbortException constructor(
    fragment: Fragment,
    message: String?
) : FragmentTransactionException(fragment, message)
