/*
 * Supplies column content for previews: a single features label showing fixed preview text.
 */
package app.contingency

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.slider.FeaturesLabelComposable

val previewContingencyContent: @Composable ColumnScope.() -> Unit = {
    FeaturesLabelComposable(label = "Preview Contingency Content")
}
