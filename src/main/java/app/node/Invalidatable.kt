/*
 * A modifier element that can be asked to invalidate itself.
 */
package app.node

import androidx.compose.ui.Modifier

interface Invalidatable : Modifier.Element {

    fun invalidate()
}
