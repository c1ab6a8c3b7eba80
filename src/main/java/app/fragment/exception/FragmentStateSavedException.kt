/*
 * Concrete FragmentStateException subtype that forwards the fragment and nullable message
 * unchanged.
 */
package app.fragment.exception

import androidx.fragment.app.Fragment

class FragmentStateSavedException constructor(
    fragment: Fragment,
    message: String?
) : FragmentStateException(fragment, message)
