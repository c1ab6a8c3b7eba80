package app.bag.notification

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** [modifier] with the test [tag] that the confirmation's parts carry. */
internal fun withTag(tag: String, modifier: Modifier): Modifier = modifier.testTag(tag)
