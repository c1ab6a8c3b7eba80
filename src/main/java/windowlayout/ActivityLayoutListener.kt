/*
 * Callbacks telling a layout source when an activity gains or loses listeners.
 */
package windowlayout

import android.app.Activity

internal interface ActivityLayoutListener {
    fun onActivityAdded(activity: Activity)
    fun onActivityRemoved(activity: Activity)
}
