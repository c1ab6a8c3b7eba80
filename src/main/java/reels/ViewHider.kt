/*
 * Runnable that sets the given view's visibility to GONE when run.
 */
package reels

import android.view.View

internal class ViewHider(private val view: View) : Runnable {
        override fun run() {
            view.visibility = View.GONE
        }
    }
