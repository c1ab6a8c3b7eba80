/*
 * Renders content modules and footers in Compose and hosts CMS web pages in a WebView.
 * ModuleDispatch picks a renderer for each module type. ContentModule, ContentModuleView,
 * ThreeStepView and ContentList all reach it, and ContentList puts the footer after the last
 * module. Every link tap goes up through a callback that carries the URL, a link title and the
 * module it came from. CmsWebContentView loads HTML and can scroll to an anchor. Its
 * CmsWebViewClient sends every link to a callback instead of letting the WebView navigate.
 * FooterScreen shows the footer only while the page is fully loaded.
 */
package app.cms.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.cms.modules.AccordionBannerModule
import app.cms.modules.BrandsAnimatorModule
import app.cms.modules.ButtonListModule
import app.cms.modules.ContentModule
import app.cms.modules.ExternalContentModule
import app.cms.modules.ExternalContentType
import app.cms.modules.MultiCarouselModule
import app.cms.modules.MultiTeaserModule
import app.cms.modules.NoModule
import app.cms.modules.StackType
import app.cms.modules.TextTeaserModule
import app.cms.modules.ThreeStepConfig
import app.cms.modules.ThreeStepConfigDefaults
import cms.dto.CreditBannerCalculations.ThreeStep
import app.footer.SollaLix
import app.footer.SocialPlatform
import social.StoreInStoreSocialLinks as SocialMediaConfig
import app.models.SocialMediaLink
import app.models.SocialMediaPlatform
import locale.LocaleDataProvider
import app.theme.ThemeUtils.LocalPalette as LocalAppColors
import app.theme.ThemeUtils.LocalSpacing as LocalAppTypography
import app.peltedor.ui.PeltedorComposedView
import app.peltedor.viewmodel.PeltedorViewModel
import app.teaser.ButtonListModule as ButtonListTeaserModule
import app.teaser.ModuleHeader as ModuleItem
import app.teaser.renderStackModule as TeaserModules
import app.teaser.moduleScreen as ModuleScreen
import app.teaser.TeaserList
import app.teaser.BrandsAnimatorView
import app.teaser.BabyStack
import app.teaser.renderModule as ModuleRenderer
import app.teaser.renderCarouselTeaser as renderCarousel
import app.text.StyledText as AnnotatedText
import app.chip.ImageContent
import content.model.WebContentPage
import app.text.StyledText as ClickableText
import app.route.UrlRouter
import app.appcontrol.AppControlState
import deeplink.BranchKind
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import uk.co.welnevio.android.R

object EvvoRoViews {
    /**
     * Renders one module by calling ModuleDispatch with its defaults: an empty modifier, the
     * default three-step config and a null ThreeStep. An ExternalContentModule with a three-step
     * offer therefore gets no calculation data through this path.
     */
    @Composable
    fun ContentModule(
        data: ContentModule,
        onUrlClicked: (url: String, linkTitle: String, module: ContentModule) -> Unit,
        localeDataProvider: LocaleDataProvider
    ) {
        ModuleDispatch(module = data, onUrlClicked = onUrlClicked, localeDataProvider = localeDataProvider)
    }

    /** One module in [modifier]'s bounds; a link reports its URL, the module and the link's title. */
    @Composable
    fun ContentModuleView(
        modifier: Modifier,
        module: ContentModule,
        onClick: (url: String, module: ContentModule, linkTitle: String) -> Unit,
        localeDataProvider: LocaleDataProvider
    ) {
        // The module callback passes (url, title, module), but onClick expects (url, module,
        // title), so this lambda swaps the last two arguments.
        Box(modifier) { ContentModule(module, { url, title, clicked -> onClick(url, clicked, title) }, localeDataProvider) }
    }
    /**
     * Unlike ContentModule, this passes the caller's three-step config and calculation on to
     * ModuleDispatch. For an ExternalContentModule they reach ModuleSection.
     */
    @Composable
    fun ThreeStepView(
        modifier: Modifier,
        module: ExternalContentModule,
        threeStepConfig: ThreeStepConfig,
        threeStep: ThreeStep?,
        onUrlClicked: (url: String, linkTitle: String, module: ContentModule) -> Unit,
        localeDataProvider: LocaleDataProvider
    ) {
        ModuleDispatch(modifier, module, threeStepConfig, threeStep, onUrlClicked, localeDataProvider)
    }
    /**
     * Shows a WebContentPage in a WebView, reloads it only when the page value changes, and
     * scrolls once to an anchor after loading. The loaded flag is set only by the client's
     * onPageFinished, which links the two classes.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Composable
    fun CmsWebContentView(
        page: WebContentPage,
        modifier: Modifier,
        enabled: Boolean = false,
        onUrlClicked: (String) -> Unit,
        onPageLoaded: () -> Unit = {},
        onPageStarted: () -> Unit = {},
        baseUrl: String = ""
    ) {
        var loaded by remember { mutableStateOf(false) }
        // Keyed on baseUrl, so a new anchor value creates a fresh false flag and the scroll can
        // happen again. The loaded flag is not reset by a new anchor.
        var anchorScrolled by remember(baseUrl) { mutableStateOf(false) }
        var loadedPage by remember { mutableStateOf<WebContentPage?>(null) }
        var webView by remember { mutableStateOf<WebView?>(null) }
        // The baseUrl parameter is used only as an element id to scroll to. The WebView's base URL
        // comes from page.baseUrl.
        val anchor = baseUrl

        // Scrolls once to the element with the anchor id after the page has loaded.
        LaunchedEffect(loaded, anchor, webView) {
            // JSONObject.quote turns the anchor into a quoted, escaped string literal. For
            // example, faq becomes "faq" inside getElementById. A blank anchor, or one already
            // scrolled to, runs no script.
            if (loaded && !anchor.isBlank() && !anchorScrolled) {
                val script =
                    "document.getElementById(" + JSONObject.quote(anchor) + ")?.scrollIntoView({ behavior: 'smooth' });"
                webView?.evaluateJavascript(script, null)
                anchorScrolled = true
            }
        }

        // Remembered without keys, so the client keeps the callbacks and the enabled value from
        // the first composition. Later values passed to this composable do not reach it.
        val cmsWebViewClient = remember {
            CmsWebViewClient(
                onUrlClicked = onUrlClicked,
                enabled = enabled,
                onPageLoaded = onPageLoaded,
                onLoaded = { loaded = true },
                onPageStarted = onPageStarted
            )
        }
        // The colour is read during composition, so update applies it again on each recomposition,
        // for example after a theme change.
        val backgroundColor = LocalAppColors.current.webViewBackground.toArgb()
        AndroidView(
            modifier = modifier,
            factory = { context ->
                WebView(context).apply {
                    // JavaScript must be on for the anchor-scroll script to run through
                    // evaluateJavascript.
                    settings.javaScriptEnabled = true
                    webViewClient = cmsWebViewClient
                    // The view is stored in state, so the scroll effect, which is keyed on
                    // webView, runs again once the view exists.
                    webView = this
                }
            },
            update = { webViewInstance ->
                webViewInstance.setBackgroundColor(backgroundColor)
                if (loadedPage != page) {
                    // Recorded before loading, so the next update pass sees the same page and does
                    // not reload it. A reload would fire onPageStarted and onPageFinished again
                    // and reset the scroll position.
                    loadedPage = page
                    // Relative links in page.html resolve against page.baseUrl. page.requestUrl is
                    // passed as the history URL.
                    webViewInstance.loadDataWithBaseURL(page.baseUrl, page.html, "text/html", "UTF-8", page.requestUrl)
                }
            }
        )
    }
    /**
     * Shows every module in a lazy list with the footer as the last item. It restores or saves the
     * scroll position across leaving and re-entering composition.
     */
    @Composable
    fun ContentList(
        data: List<ContentModule>,
        modifier: Modifier,
        previousScrollState: Pair<Int, Int>,
        contentPadding: PaddingValues,
        sollaLix: SollaLix,
        onUrlClicked: (url: String, linkTitle: String, module: ContentModule) -> Unit,
        onSocialClicked: (String) -> Unit,
        navigateToHelpPage: () -> Unit,
        onSaveScrollState: (Pair<Int, Int>) -> Unit,
        localeDataProvider: LocaleDataProvider,
        listState: LazyListState,
        scrollToTop: Boolean,
        scrollToTopCompleted: () -> Unit
    ) {
        val scope = rememberCoroutineScope()
        // Keyed on Unit, so this runs once each time the list enters composition. A later change
        // to scrollToTop is not acted on while the list stays shown.
        LaunchedEffect(Unit) {
            if (scrollToTop) {
                // The animation runs in its own coroutine, so scrollToTopCompleted is called right
                // after launch, before the animation ends.
                scope.launch { listState.animateScrollToItem(0) }
                scrollToTopCompleted()
            } else {
                // Restores the saved (index, offset) pair. For example, (3, 120) puts item 3 at
                // the top, scrolled 120 px into it.
                listState.scrollToItem(previousScrollState.first, previousScrollState.second)
            }
        }
        DisposableEffect(Unit) {
            onDispose {
                // Saves the position when the list leaves composition. The caller hands it back as
                // previousScrollState next time.
                onSaveScrollState(Pair(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset))
            }
        }
        LazyColumn(modifier = modifier, state = listState, contentPadding = contentPadding) {
            // Items have no keys, so they are identified by position. With empty data the list
            // holds only the footer.
            items(data) { module ->
                ContentModule(module, onUrlClicked, localeDataProvider)
            }
            item {
                // onSocialClicked serves as the footer's URL callback for social buttons.
                FooterLayout(sollaLix, navigateToHelpPage, onSocialClicked)
            }
        }
    }
    /**
     * Picks a renderer for an external module by its content type and passes module.reference to
     * the Peltedor and three-step renderers.
     */
    @Composable
    fun ModuleSection(
        modifier: Modifier,
        module: ExternalContentModule,
        threeStepConfig: ThreeStepConfig,
        threeStep: ThreeStep?,
        localeDataProvider: LocaleDataProvider,
        onUrlClicked: (url: String, linkTitle: String, module: ContentModule) -> Unit
    ) {
        when (module.externalContentType) {
            ExternalContentType.Peltedor -> {
                // This cast throws if the composable is not hosted in an activity. The activity is
                // handed to the Peltedor view model as a parameter.
                val activity = LocalActivity.current as Activity
                val viewModel = koinViewModel<PeltedorViewModel>(parameters = { parametersOf(activity) })
                PeltedorComposedView(module.reference, viewModel)
            }
            ExternalContentType.ThreeStep -> {
                ThreeStepOffer(modifier, module.reference, threeStepConfig, threeStep, localeDataProvider)
            }
            ExternalContentType.WelraZo -> {
                // The source module's id is passed as the link title, and the third callback
                // argument is ignored.
                WelraZoBanner(modifier, module) { source, url, _ -> onUrlClicked(url, source.id, source) }
            }
            else -> { }
        }
    }
    @Composable
    fun FooterText(sollaLix: SollaLix, navigateToHelpPage: () -> Unit) {
        Column(
            modifier = Modifier.fillMaxWidth().background(LocalAppColors.current.footerBackground).padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The number is shown only when the flag is set and the number is non-empty. Otherwise
            // an underlined link opens the help page.
            if (sollaLix.shouldShowCustomerServiceNumber && sollaLix.customerServiceNumber.isNotEmpty()) {
                showFooter(sollaLix.customerServiceNumber)
            } else {
                ClickableText(
                    text = stringResource(id = R.string.contact_us_text),
                    textDecoration = TextDecoration.Underline,
                    style = LocalAppTypography.current.bodyLink,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.clickable { navigateToHelpPage() },
                )
            }
            val copyrightText =
                sollaLix.copyrightText.ifEmpty {
                    stringResource(
                        id = R.string.company_copyright,
                        "© 2025 Example Stores Inc.",
                    )
                }
            AnnotatedText(
                text = copyrightText,
                style = LocalAppTypography.current.caption,
                modifier = Modifier.padding(top = 8.dp, bottom = 10.dp).testTag("footer-copyright"),
                color = LocalAppColors.current.secondaryText,
                textAlign = TextAlign.Center,
            )
        }
    }
    @Composable
    fun FooterLayout(
        sollaLix: SollaLix,
        navigateToHelpPage: () -> Unit,
        onUrlClicked: (String) -> Unit
    ) {
        // Stacks a top divider, the social section, a bottom divider and the footer text, in that
        // order.
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth().padding(bottom = 10.dp),
                thickness = 1.dp,
                color = LocalAppColors.current.dividerTop
            )
            // socialMediaLinks wins whenever it is non-null, even if it is empty, because let
            // returns a non-null Unit. alreZaSocialLinks is used only when socialMediaLinks
            // is null. If both are null, no social section is shown, but both dividers still are.
            sollaLix.socialMediaLinks?.let { socialMediaLinks ->
                SocialMediaList(socialMediaLinks, null, onUrlClicked)
            } ?: sollaLix.alreZaSocialLinks?.let { platformConfig ->
                SocialMediaList(null, platformConfig, onUrlClicked)
            }
            HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp, color = LocalAppColors.current.dividerBottom)
            FooterText(sollaLix, navigateToHelpPage)
        }
    }
    /**
     * Routes a module to its renderer by its runtime type. The modifier and three-step arguments
     * reach only the renderers that take them. A NoModule renders nothing.
     */
    @Composable
    fun ModuleDispatch(
        modifier: Modifier = Modifier,
        module: ContentModule,
        threeStepConfig: ThreeStepConfig = ThreeStepConfigDefaults.defaultConfig,
        threeStep: ThreeStep? = null,
        onUrlClicked: (url: String, linkTitle: String, module: ContentModule) -> Unit,
        localeDataProvider: LocaleDataProvider
    ) {
        when (module) {
            is AccordionBannerModule -> ModuleScreen(module, onUrlClicked)
            is MultiCarouselModule -> renderCarousel(modifier, module, onUrlClicked)
            is ExternalContentModule -> ModuleSection(modifier, module, threeStepConfig, threeStep, localeDataProvider, onUrlClicked)
            is TextTeaserModule -> TeaserList(modifier, module, onUrlClicked)
            is MultiTeaserModule -> StackLayout(module, onUrlClicked)
            is BrandsAnimatorModule -> BrandsAnimatorView(modifier, module) { url, title, source -> onUrlClicked(url.orEmpty(), title.orEmpty(), source ?: module) }
            is ButtonListModule -> ButtonListTeaserModule(modifier, module) { source, item, _ -> onUrlClicked(item.target, item.buttonText, source) }
            is NoModule -> { }
        }
    }
    /**
     * Chooses a renderer from the module's teaserView. Both baby stack types share BabyStack, with
     * true for the circular one. Both swipe types share ModuleItem, with true for the overlay.
     */
    @Composable
    fun StackLayout(module: MultiTeaserModule, onItemClick: (String, String, ContentModule) -> Unit) {
        when (module.teaserView) {
            StackType.BabyCircularStack -> BabyStack(module, true, onItemClick)
            StackType.BabyStack -> BabyStack(module, false, onItemClick)
            StackType.Swipe -> ModuleItem(module, false, onItemClick)
            StackType.SwipeableOverlay -> ModuleItem(module, true, onItemClick)
            StackType.Stack -> TeaserModules(module, onItemClick)
            StackType.None -> ModuleRenderer(module, onItemClick)
        }
    }
    @Composable
    fun SocialMediaButton(socialMediaLink: SocialMediaLink, onSocialClicked: (url: String) -> Unit) {
        val context = LocalContext.current
        // Platforms without a mapping become UNDEFINED, whose displayName then serves as the
        // description.
        val socialPlatform =
            when (socialMediaLink.platform) {
                SocialMediaPlatform.FACEBOOK -> SocialPlatform.FACEBOOK
                SocialMediaPlatform.TWITTER -> SocialPlatform.TWITTER
                SocialMediaPlatform.YOU_TUBE -> SocialPlatform.YOUTUBE
                SocialMediaPlatform.PINTEREST -> SocialPlatform.PINTEREST
                SocialMediaPlatform.INSTAGRAM -> SocialPlatform.INSTAGRAM
                SocialMediaPlatform.VK_SOCIAL -> SocialPlatform.VKSOCIAL
                SocialMediaPlatform.TIK_TOK -> SocialPlatform.TIKTOK
                else -> SocialPlatform.UNDEFINED
            }
        // The display name is both the accessibility description and part of the test tag, for
        // example "footer-social-media-button " followed by the name.
        val contentDescription = socialPlatform.displayName
        Box(
            modifier = Modifier.padding(10.dp),
        ) {
            ImageContent.drawImageContent(
                socialMediaLink.imageURL,
                contentDescription,
                "social_media",
                modifier =
                    Modifier
                        .testTag("footer-social-media-button $contentDescription")
                        .size(24.dp)
                        .clickable { onSocialClicked(socialMediaLink.url) },
                contentScale = ContentScale.Fit,
            )
        }
    }
    /**
     * Shows the social title and a row of buttons. An explicit list wins over the config's links.
     */
    @Composable
    fun SocialMediaList(
        list: List<SocialMediaLink>? = null,
        socialMediaPlatformConfig: SocialMediaConfig? = null,
        onSocialClicked: (url: String) -> Unit
    ) {
        // For example, a null list and a config with two links give two buttons. If both are null
        // the list is empty, and the title still shows over an empty row.
        val socialMediaLinks = list ?: socialMediaPlatformConfig?.links ?: emptyList()
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AnnotatedText(
                text = stringResource(id = R.string.social_network_title),
                style = LocalAppTypography.current.subtitle,
                color = LocalAppColors.current.secondaryText,
            )
            Row(modifier = Modifier.padding(top = 16.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                socialMediaLinks.forEach { socialMediaLink ->
                    SocialMediaButton(socialMediaLink, onSocialClicked)
                }
            }
        }
    }
    /**
     * Puts a web page above the footer in one scrolling column. Links are reported unchanged,
     * because enabled keeps its false default.
     */
    @Composable
    fun FooterScreen(
        page: WebContentPage,
        modifier: Modifier,
        contentPadding: PaddingValues,
        sollaLix: SollaLix,
        onUrlClicked: (String) -> Unit,
        navigateToHelpPage: () -> Unit,
        onSocialClicked: (String) -> Unit
    ) {
        val scrollState = rememberScrollState()
        var expanded by remember { mutableStateOf(false) }
        // The column applies the scroll before contentPadding, so the padding scrolls with the
        // content.
        Column(modifier = modifier.fillMaxWidth().verticalScroll(scrollState).padding(contentPadding)) {
            CmsWebContentView(
                page = page,
                modifier = Modifier.fillMaxWidth(),
                onUrlClicked = onUrlClicked,
                onPageLoaded = { expanded = true },
                onPageStarted = { expanded = false },
            )
            // expanded turns true when a page finishes and false when one starts, so the footer is
            // hidden during loading and reloading.
            if (expanded) {
                FooterLayout(sollaLix, navigateToHelpPage, onSocialClicked)
            }
        }
    }
}
/**
 * Reports load progress through callbacks and hands every link tap to onUrlClicked instead of
 * letting the WebView navigate.
 */
class CmsWebViewClient(
    private val onUrlClicked: (String) -> Unit,
    private val enabled: Boolean,
    private val onPageLoaded: () -> Unit,
    private val onLoaded: () -> Unit,
    private val onPageStarted: () -> Unit
) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // onLoaded runs before onPageLoaded. It feeds CmsWebContentView's own loaded state, which
        // triggers the anchor scroll, while onPageLoaded is the caller's hook.
        onLoaded()
        onPageLoaded()
    }
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        onPageStarted()
    }
    /**
     * Returns true for every request that has a URL, so the WebView itself never follows a link.
     * Only a null request or URL falls back to the default handling.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val uri = request?.url
        if (uri?.toString() != null) {
            val url = uri.toString()
            val hasSchemeAndHost = !uri.scheme.isNullOrBlank() && !uri.host.isNullOrBlank()
            // Host rewriting needs three things: rewriting enabled, an absolute URL, and UrlRouter
            // classing the URL as UNIVERSAL.
            if (enabled && hasSchemeAndHost && UrlRouter.kindOf(url) == BranchKind.UNIVERSAL) {
                // Internal links are sent on with the host of the current site.
                val domain = uri.host.toString()
                onUrlClicked(
                    url.replaceFirst(
                        domain,
                        AppControlState.realmConfig(AppControlState.currentCardType()).baseUrls.website.host,
                        false,
                    ),
                )
                return true
            }
            onUrlClicked(uri.toString())
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }
}
