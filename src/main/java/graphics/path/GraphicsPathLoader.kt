/*
 * Loads the native path library when this class is first initialized.
 */
package graphics.path

abstract class GraphicsPathLoader {
    companion object {
        init {
            System.loadLibrary("androidx.graphics.path")
        }
    }
}
