/*
 * Receives a resolved Typeface and launches a coroutine on the manager's scope that runs
 * ResolveFontLambda to store it and then call the callback.
 */
package app.network.request

import android.graphics.Typeface
import kotlinx.coroutines.launch

internal class ResolveFontCallback(
    private val manager: PeltedorDataManager,
    private val callback: () -> Unit
) : (Typeface) -> Unit {
    override fun invoke(font: Typeface) {
        manager.scope.launch {
            ResolveFontLambda(
                manager = manager,
                typeface = font,
                callback = callback
            ).run()
        }
    }


}
