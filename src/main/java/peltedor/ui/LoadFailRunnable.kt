/*
 * Runnable that tells the image layer its load failed when run.
 */
package peltedor.ui

internal class LoadFailRunnable(
    private val owner: ImageLayerView,
) : Runnable {

    override fun run() {
        owner.onLayerLoadFail()
    }
}
