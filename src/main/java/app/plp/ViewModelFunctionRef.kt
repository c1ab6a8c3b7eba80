/*
 * Forwards each search string to the view model's onSearchQueryChanged.
 */
package app.plp

import app.plp2.PlpViewModel

class ViewModelFunctionRef(
    val receiver: PlpViewModel,
) : Function1<String, Unit> {
    override fun invoke(p0: String) {
        receiver.onSearchQueryChanged(p0)
    }
}
