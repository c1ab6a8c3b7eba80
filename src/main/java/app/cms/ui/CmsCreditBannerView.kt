/*
 * Renders the CMS content modules of one credit banner placement. CreditBannerScreen finds the
 * placement whose name matches placementId, logs an impression once its modules are known, and
 * sends each module to one of three composables by type. Accordion modules get their teaser text
 * filled from bannerVariables. External content becomes a three-step calculator fed by month
 * values from the same map. Multi-teaser modules render with their items reversed. All three share
 * one view model and pass tenant on as contentKey to remembered handlers.
 */
package app.cms.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cms.modules.AccordionBannerModule
import app.cms.modules.ExternalContentModule
import app.cms.modules.MultiTeaserModule
import app.cms.modules.Teaser
import app.peltedor.viewmodel.CreditBannerViewModel
import app.util2.LocaleDataProvider
import cms.dto.CreditBannerCalculations
import kotlinx.collections.immutable.toImmutableList
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun CreditBannerList(
    module: AccordionBannerModule,
    bannerVariables: Map<String, String>,
    onDismiss: () -> Unit,
    viewModel: CreditBannerViewModel,
    contentKey: String,
    localeDataProvider: LocaleDataProvider,
) {
    // Only picture, text and button teasers get fields substituted; any other teaser passes
    // through unchanged, so list order and size are kept.
    val updatedItems = module.items.map { item ->
        when (item) {
            is Teaser.PictureTeaser -> {
                item.copy(
                    text = viewModel.replaceVariables(item.text, bannerVariables),
                    kickerText = viewModel.replaceVariables(item.kickerText, bannerVariables),
                    title = viewModel.replaceVariables(item.title, bannerVariables),
                )
            }

            is Teaser.TextTeaser -> {
                item.copy(
                    text = viewModel.replaceVariables(item.text, bannerVariables),
                    target = viewModel.replaceVariables(item.target, bannerVariables),
                    title = viewModel.replaceVariables(item.title, bannerVariables),
                )
            }

            is Teaser.ButtonTeaser -> {
                item.copy(
                    buttonText = viewModel.replaceVariables(item.buttonText, bannerVariables),
                )
            }

            else -> item
        }
    }

    val updatedModule = module.withItems(updatedItems)

    // The dismiss handler is remembered on its three inputs, so recomposition reuses the same
    // instance until onDismiss, viewModel or contentKey changes.
    EvvoRoViews.instance.ContentModule(
        updatedModule,
        remember(onDismiss, viewModel, contentKey) { ModuleDismissHandler(onDismiss, viewModel, contentKey) },
        localeDataProvider,
    )
}

/**
 * The default view model is keyed by bannerLabel, so screens with different labels get separate
 * instances while equal labels share one.
 */
@Composable
fun CreditBannerScreen(
    bannerLabel: String,
    placementId: String,
    bannerVariables: Map<String, String>,
    modifier: Modifier,
    tenant: String,
    localeDataProvider: LocaleDataProvider,
    onDismiss: () -> Unit = {},
    onImpression: () -> Unit = {},
    viewModel: CreditBannerViewModel = koinViewModel(
        key = bannerLabel,
        parameters = { parametersOf(bannerLabel) },
    ),
) {
    val placements by viewModel.placements.collectAsStateCompat()

    // Matching ignores case, so a placement named "HOME_TOP" matches placementId "home_top"; the
    // first match wins, and no match gives null.
    val placement = placements.firstOrNull {
        it.name.equals(
            placementId,
            ignoreCase = true,
        )
    }
    val contentModules = placement?.contentModules

    // Keyed on contentModules, the effect reruns only when the module list changes, not on every
    // recomposition; a null or empty list logs nothing and skips onImpression.
    LaunchedEffect(contentModules) {
        if (!contentModules.isNullOrEmpty()) {
            // Ids and types are each joined with " | ", so modules with masId "a" and "b" give "a
            // | b".
            val moduleIds = contentModules.joinToString(" | ") { it.masId }
            val moduleTypes = contentModules.joinToString(" | ") { it.type }
            viewModel.analytics.trackEvent(
                "banner_impression",
                mapOf(
                    "banner" to "credit_banner",
                    "banner_id" to moduleIds,
                    "banner_type" to moduleTypes,
                    "banner_masid" to tenant,
                ),
            )
            onImpression.invoke()
        }
    }

    // Visibility depends on any placement being loaded, not on a match, so an unmatched
    // placementId shows an empty column.
    AnimatedVisibility(visible = placements.isNotEmpty()) {
        Column(modifier = modifier) {
            // Module types other than the three handled below render nothing.
            contentModules?.forEach { module ->
                when (module) {
                    is AccordionBannerModule -> CreditBannerList(
                        module,
                        bannerVariables,
                        onDismiss,
                        viewModel,
                        tenant,
                        localeDataProvider,
                    )

                    is ExternalContentModule -> CreditCalculatorSection(
                        module,
                        viewModel,
                        tenant,
                        bannerVariables,
                        localeDataProvider,
                    )

                    is MultiTeaserModule -> CreditBannerGroup(
                        module,
                        viewModel,
                        tenant,
                        localeDataProvider,
                    )
                }
            }
        }
    }
}

@Composable
fun CreditCalculatorSection(
    module: ExternalContentModule,
    viewModel: CreditBannerViewModel,
    contentKey: String,
    bannerVariables: Map<String, String>,
    localeDataProvider: LocaleDataProvider,
) {
    val moduleModelState = viewModel.moduleModel.collectAsStateCompat()
    val moduleModel = moduleModelState.value
    // A missing or non-numeric month value becomes 0.0, so "12.5" gives 12.5 while "abc" or an
    // absent key gives 0.0.
    val productData = CreditBannerCalculations.ThreeStep(
        bannerVariables["n3s-month1"]?.toDoubleOrNull() ?: 0.0,
        bannerVariables["n3s-month2"]?.toDoubleOrNull() ?: 0.0,
        bannerVariables["n3s-month3"]?.toDoubleOrNull() ?: 0.0,
    )

    EvvoRoViews.instance.ThreeStepView(
        modifier = Modifier.padding(horizontal = 15.dp),
        module = module,
        moduleModel = moduleModel,
        productData = productData,
        onAction = remember(viewModel, contentKey) { ModuleCallback(viewModel, contentKey) },
        localeDataProvider = localeDataProvider,
    )
}

@Composable
fun CreditBannerGroup(
    module: MultiTeaserModule,
    viewModel: CreditBannerViewModel,
    contentKey: String,
    localeDataProvider: LocaleDataProvider,
) {
    // Items are reversed before display, so the module's last item is shown first.
    val newList = module.withItems(module.items.reversed().toImmutableList())

    EvvoRoViews.instance.ContentModule(
        newList,
        remember(viewModel, contentKey) { ModuleContentHandler(viewModel, contentKey) },
        localeDataProvider,
    )
}
