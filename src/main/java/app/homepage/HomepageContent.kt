/*
 * Draws the homepage for the current HomepageState: a fallback image, a loading view, a list of
 * native modules, or a web content page. The two success branches draw only when their data is
 * non-null, so a success state with no data shows nothing. The callbacks passed down are wrapped
 * in remember, keyed on onModuleLoaded, so a new wrapper is made only when that lambda changes.
 */
package app.homepage

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.cms.modules.ContentModule
import app.cms.ui.EvvoRoViews
import app.footer.SollaLix
import content.model.WebContentPage
import kotlin.Pair
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState as u0_2
import locale.LocaleDataProvider
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.layout.fillMaxWidth

@Composable
fun HomepageContent(
    state: HomepageState,
    homepageData: WebContentPage?,
    modules: List<ContentModule>?,
    fallbackContent: (Boolean) -> String,
    theme: PaddingValues,
    analytics: SollaLix,
    onModuleLoaded: (String, ContentModule?) -> Unit,
    onRetry: () -> Unit,
    onLinkClick: (String) -> Unit,
    content: Pair<Int, Int>,
    onContentCardClick: (Pair<Int, Int>) -> Unit,
    contentProducts: LocaleDataProvider,
    layoutPadding: u0_2,
    pullToRefresh: Boolean,
    onRefresh: () -> Unit,
) {
    // The when needs no else branch because HomepageState is sealed; adding a new state breaks
    // compilation here until it is handled.
    when (state) {
        HomepageState.FallbackImageState -> {
            showFallback(fallbackContent)
        }

        HomepageState.LoadingState -> {
            showLoading(
                modifier = Modifier.fillMaxWidth(1.0f)
            )
        }

        // The native error state draws nothing here.
        HomepageState.NativeModuleContentErrorState -> {

        }

        // If modules is null, this branch emits nothing.
        HomepageState.NativeModuleContentSuccessState -> {
            modules?.let { moduleList ->
                EvvoRoViews.ContentList(
                    moduleList,
                    androidx.compose.ui.Modifier.fillMaxSize(),
                    content,
                    theme,
                    analytics,
                    remember(onModuleLoaded) { ModuleContentCallback(onModuleLoaded) },
                    onLinkClick,
                    onRetry,
                    onContentCardClick,
                    contentProducts,
                    layoutPadding,
                    pullToRefresh,
                    onRefresh
                )
            }
        }

        // If homepageData is null, this branch emits nothing.
        HomepageState.WebContentSuccessState -> {
            homepageData?.let { page ->
                EvvoRoViews.FooterScreen(
                    page = page,
                    modifier = Modifier.testTag("homepage-success"),
                    contentPadding = theme,
                    sollaLix = analytics,
                    remember(onModuleLoaded) { { url: String -> onModuleLoaded(url, null) } },
                    navigateToHelpPage = onRetry,
                    onSocialClicked = onLinkClick
                )
            }
        }
    }
}
