/*
 * Shared small lambdas: one maps a module to its id, one rebuilds list scroll state from a saved
 * list, and one marks semantics as a heading.
 */
package app.cms.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import app.cms.modules.ContentModule

private class ModuleIdMapper : Function1<ContentModule, String> {
    override fun invoke(module: ContentModule): String = module.id
}

/**
 * Index 0 is the first visible item and index 1 is the scroll offset. Any Number works; for
 * example, [3, 120L] restores item 3 at offset 120.
 */
internal val restoreListState: (List<Any>) -> LazyListState = { saved ->
    LazyListState((saved[0] as Number).toInt(), (saved[1] as Number).toInt())
}

internal val headingSemantics: SemanticsPropertyReceiver.() -> Unit = {
    heading()
}
