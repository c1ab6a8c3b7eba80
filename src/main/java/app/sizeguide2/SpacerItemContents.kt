/*
 * Holds a reusable lazy-list item that renders NavigationLayout with top padding of
 * TextSpacing.spacing, for use as a spacer entry.
 */
package app.sizeguide2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.text.TextSpacing
import navigation.NavigationLayout

object SpacerItemContents {
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        NavigationLayout(
            Modifier.padding(
                top = TextSpacing.spacing,
            ),
        )
    }
}
