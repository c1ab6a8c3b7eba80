/*
 * Concrete FragmentTransactionException subtype that adds no members and is told apart only by its
 * type.
 */
package app.fragment.exception

import androidx.fragment.app.Fragment

class FragmentTransactionRollbackException constructor(
    fragment: Fragment,
    message: String?
) : FragmentTransactionException(fragment, message)
