/*
 * Concrete FragmentTransactionException subtype that forwards the fragment and nullable message
 * upward.
 */
package app.fragment.exception

import androidx.fragment.app.Fragment

class FragmentTransactionCommitException constructor(
    fragment: Fragment,
    message: String?
) : FragmentTransactionException(fragment, message)
