// Stand-in for the monitoring agent's debug log (the agent SDK is not served by any registry and
// the tree does not hold it): writes a tagged debug line.
package app.logging

import android.util.Log

fun log(tag: String, message: String) {
    Log.d(tag, message)
}

object Logger2 {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
