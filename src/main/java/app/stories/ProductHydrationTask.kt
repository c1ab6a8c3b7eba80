/*
 * Reads product information on the calling thread, then posts it to the main thread for the
 * hydration listener.
 */
package app.stories

import android.os.Handler
import android.os.Looper

@JvmInline
value class ProductHydrationTask(private val view: PeltedorManager) : () -> Unit {
    override fun invoke() {
        val productInfoList = PeltedorManager.dataManager(view).productInformation()
        Handler(Looper.getMainLooper()).post(
            HydrationRunnable(view, productInfoList)
        )
    }
}
