package app.zenmebex

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

/** [modifier] tagged with [tag], the tag also exposed as the view's resource id (for UI automation). */
@OptIn(ExperimentalComposeUiApi::class)
internal fun testTagAsId(tag: String, modifier: Modifier): Modifier =
    modifier.semantics { testTagsAsResourceId = true }.testTag(tag)
