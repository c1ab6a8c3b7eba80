package app.slider

import androidx.compose.ui.Modifier

/** R8's name for the empty Modifier (Modifier.Companion) that callers chain from as `xa_2.b`. */
object xa_2 {
    @JvmField
    val b: Modifier = Modifier
}
