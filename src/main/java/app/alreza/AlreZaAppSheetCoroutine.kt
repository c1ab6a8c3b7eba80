/*
 * Hides the add-to-bag notification, first waiting three seconds when store.a.e() returns true.
 */
package app.alreza

import kotlinx.coroutines.delay

internal class AlreZaAppSheetCoroutine(
    private val store: f3.b2_2,
    private val viewModel: AlreZaViewModel,
) {
    suspend operator fun invoke() {
        if (store.a.e()) {
            delay(3_000L)
        }
        hideAddToBagNotification(store, viewModel)
    }
}
