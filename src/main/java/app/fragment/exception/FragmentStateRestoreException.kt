/*
 * Concrete FragmentStateException, so catching FragmentStateException or FragmentException also
 * catches it.
 */
package app.fragment.exception

import androidx.fragment.app.Fragment

class FragmentStateRestoreException constructor(
    fragment: Fragment,
    message: String?
) : FragmentStateException(fragment, message)
