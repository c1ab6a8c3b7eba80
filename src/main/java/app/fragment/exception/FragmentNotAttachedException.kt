/*
 * Concrete FragmentException subtype that adds no members, so callers tell it apart by type.
 */
package app.fragment.exception

import androidx.fragment.app.Fragment

class FragmentNotAttachedException constructor(
    fragment: Fragment,
    message: String?
) : FragmentException(fragment, message)
