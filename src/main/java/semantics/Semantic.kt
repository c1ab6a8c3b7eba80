package semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** Tags the element with [context] (the colour picker's COLOR_... tags) for tests and accessibility tools. */
fun Modifier.semantic(context: String): Modifier = testTag(context)
