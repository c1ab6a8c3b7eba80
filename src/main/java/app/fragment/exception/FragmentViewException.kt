/*
 * Concrete direct FragmentException subtype that forwards the fragment and nullable message
 * unchanged.
 */
package app.fragment.exception

import androidx.fragment.app.Fragment

class FragmentViewException constructor(
    fragment: Fragment,
    message: String?
) : FragmentException(fragment, message)
