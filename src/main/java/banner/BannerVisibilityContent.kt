/*
 * Chooses what the banner draws for each BannerUiState. In Content, when both the closed header
 * and the body placements exist, everything goes to CmsAccordionBanner together with the expanded
 * flag and both callbacks. When the body is missing, the closed header's content modules are drawn
 * one after another through EvvoRoViews.moduleDispatch, with their clicks ignored. Error and Idle
 * only log, and Loading logs and draws the placeholder from showBannerTitle.
 */
package banner

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import banner.state.BannerUiState
import app.cms.modules.ContentModule
import cms.ui.CmsAccordionBanner
import app.cms.ui.EvvoRoViews
import locale.LocaleDataProvider
import logging.Log

class BannerVisibilityContent(
    private val uiState: BannerUiState,
    private val modifier: Modifier,
    private val expanded: Boolean,
    private val onToggleAccordion: () -> Unit,
    private val onItemClick: (String, String, ContentModule) -> Unit,
    private val localeDataProvider: LocaleDataProvider
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        when (uiState) {
            is BannerUiState.Content -> {
                val accordionPlacements = uiState.accordionPlacements
                val backgroundColor = uiState.backgroundColor
                val threeStepConfig = uiState.threeStepConfig
                val calculations = uiState.calculations
                val headerModule = accordionPlacements.headerClosed
                // Both placements must be non-null for the full accordion. Only that path receives
                // onToggleAccordion and onItemClick, so the fallback below cannot expand or report
                // item clicks. If headerClosed is null, the fallback Column is drawn with no
                // children.
                if (headerModule != null && accordionPlacements.body != null) {
                    CmsAccordionBanner(
                        modifier,
                        expanded,
                        accordionPlacements,
                        backgroundColor,
                        threeStepConfig,
                        calculations,
                        onToggleAccordion,
                        onItemClick,
                        localeDataProvider
                    )
                } else {
                    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                        if (headerModule != null) {
                            for (contentModule in headerModule.contentModules) {
                                // remember inside the loop is matched by call order, so each
                                // module position keeps its own handler across recompositions as
                                // long as the module count and order stay the same.
                                val noOpActionHandler = remember { NoOpActionHandler() }
                                EvvoRoViews.moduleDispatch(
                                    item = contentModule,
                                    threeStepConfig = threeStepConfig,
                                    calculationResult = calculations,
                                    onActionClick = noOpActionHandler,
                                    localeDataProvider = localeDataProvider
                                )
                            }
                        }
                    }
                }
            }
            is BannerUiState.Error -> {
                // These log calls run on every composition of this branch, not once per state
                // change. The tag is set again before each message.
                Log.tag("BannerView")
                Log.error("Error: ${uiState.message}")
            }
            is BannerUiState.Idle -> {
                Log.tag("BannerView")
                Log.debug("Idle state")
            }
            is BannerUiState.Loading -> {
                Log.tag("BannerView")
                Log.debug("Loading state")
                // Loading is the only non-Content state that draws anything, the skeleton title
                // row.
                showBannerTitle(modifier)
            }
        }
    }
}
