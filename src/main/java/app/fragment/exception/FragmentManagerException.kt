/*
 * Concrete FragmentException subtype that passes the fragment and nullable message straight to its
 * base.
 */
package app.fragment.exception

import androidx.fragment.app.Fragment

class FragmentManagerException constructor(
    fragment: Fragment,
    message: String?
) : FragmentException(fragment, message)
