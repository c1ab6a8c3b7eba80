/*
 * Runs the owner's onUserInteractionStarted callback, doing nothing when it is null.
 */
package app.galnetec

import kotlin.jvm.internal.Lambda

class InteractionStartedNotifier(
    private val owner: PeltedorLayerView,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        owner.onUserInteractionStarted?.invoke()
    }
}
