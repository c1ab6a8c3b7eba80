package app.fragment.exception

import androidx.fragment.app.Fragment

/**
 * This exception is the base class for all Fragment-related exceptions.
 */
abstract class FragmentException constructor(
    /** The associated Fragment that is attached to this exception.**/
    val fragment: Fragment,
    message: String?
) : RuntimeException(message)
