/*
 * Sets the typeface on the current user data style, skipped if either is null, then always invokes
 * the callback.
 */
package app.network.request

import android.graphics.Typeface

internal class ResolveFontLambda(
    private val manager: PeltedorDataManager,
    private val typeface: Typeface,
    private val callback: () -> Unit
) {
    fun run() {
        manager.userData.value?.style?.typeface = typeface
        callback.invoke()
    }
}
