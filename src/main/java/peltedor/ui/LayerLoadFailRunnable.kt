/*
 * Runs the quiz view's onLayerLoadFail callback wherever a Runnable is expected.
 */
package peltedor.ui

class LayerLoadFailRunnable(private val owner: ImageQuizView) : Runnable {
    override fun run() {
        owner.onLayerLoadFail.invoke()
    }
}
