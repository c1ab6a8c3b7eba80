/*
 * Abstract grouping under FragmentException that the restore and saved subclasses share as their
 * parent.
 */
package app.fragment.exception

import androidx.fragment.app.Fragment

abstract class FragmentStateException constructor(
    fragment: Fragment,
    message: String?
) : FragmentException(fragment, message)
