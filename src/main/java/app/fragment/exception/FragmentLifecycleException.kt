/*
 * Concrete FragmentException subtype that forwards its fragment and nullable message unchanged.
 */
package app.fragment.exception

import androidx.fragment.app.Fragment

class FragmentLifecycleException constructor(
    fragment: Fragment,
    message: String?
) : FragmentException(fragment, message)
