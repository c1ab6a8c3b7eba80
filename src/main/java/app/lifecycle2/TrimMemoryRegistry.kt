/*
 * Declares adding and removing Consumer listeners that receive Int values.
 */
package app.lifecycle2

import androidx.core.util.Consumer

interface TrimMemoryRegistry {
    fun addOnTrimMemoryListener(listener: Consumer<Int>)
    fun removeOnTrimMemoryListener(listener: Consumer<Int>)
}
