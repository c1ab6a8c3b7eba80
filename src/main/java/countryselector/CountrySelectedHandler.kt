/*
 * Passes the chosen Country to the selection callback and then runs the done callback, in that
 * order.
 */
package countryselector

import app.models.Country

class CountrySelectedHandler(
    private val onDone: () -> Unit,
    private val onCountrySelected: (Country) -> Unit,
) : Function1<Country, Unit> {

    override fun invoke(value: Country) {
        onCountrySelected(value)
        onDone()
    }
}
