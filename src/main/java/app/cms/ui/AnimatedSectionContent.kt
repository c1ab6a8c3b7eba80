/*
 * Builds a composable lambda, run in an AnimatedVisibilityScope, that draws a padded column on the
 * section background. Each child of the open header is rendered in that column by
 * ThreeStepRenderer, using the shared step config, calculations, click callback and locale data.
 */
package app.cms.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.cms.modules.AccordionPlacements
import app.cms.modules.ThreeStepConfig
import app.cms.modules.ExternalContentModule
import cms.dto.CreditBannerCalculations
import app.util2.LocaleDataProvider
import app.theme.composeColor

/**
 * Nothing is composed until the returned lambda is invoked, and every parameter is captured by it.
 */
fun AnimatedSectionContent(
    backgroundColor: Int,
    content: AccordionPlacements,
    stepConfig: ThreeStepConfig,
    calculations: CreditBannerCalculations,
    onUrlClick: (ExternalContentModule, String, Boolean) -> Unit,
    localeData: LocaleDataProvider
): @Composable AnimatedVisibilityScope.() -> Unit = {
    // Render the header's children on the section's background color.
    Column(
        modifier = Modifier
            .background(composeColor(backgroundColor), RectangleShape)
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        // A null headerOpen or children list leaves an empty padded column.
        content.headerOpen?.children?.forEach { item ->
            ThreeStepRenderer.run { render(Modifier, item, stepConfig, calculations, onUrlClick, localeData) }
        }
    }
}
