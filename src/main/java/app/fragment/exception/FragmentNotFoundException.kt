/*
 * Concrete FragmentException subtype with no state beyond the inherited fragment and message.
 */
package app.fragment.exception

import androidx.fragment.app.Fragment

class FragmentNotFoundException constructor(
    fragment: Fragment,
    message: String?
) : FragmentException(fragment, message)
