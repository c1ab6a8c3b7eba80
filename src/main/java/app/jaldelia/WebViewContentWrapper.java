/*
 * Restart lambda for the personalised web screen. It captures every argument of one call, and when
 * Compose re-invokes the scope it calls the screen again with the same values and the current
 * composer.
 */
package app.jaldelia;

import app.actions2.BannerConfig;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.UiConfig;

import kotlin.Unit;

public final class WebViewContentWrapper implements Function2 {
    public final BannerConfig $bannerConfig;
    public final int $changed;
    public final boolean $isClosable;
    public final boolean $isLoading;
    public final boolean $isReady;
    public final boolean $isVisible;
    public final Function1 $onEvent;
    public final JaldeLiaModel $viewModel;
    public final UiConfig $uiConfig;

    public WebViewContentWrapper(JaldeLiaModel $viewModel, Function1 $onEvent, boolean $isClosable, boolean $isVisible, boolean $isReady, boolean $isLoading, UiConfig $uiConfig, BannerConfig $bannerConfig, int $changed) {
        this.$viewModel = $viewModel;
        this.$onEvent = $onEvent;
        this.$isClosable = $isClosable;
        this.$isVisible = $isVisible;
        this.$isReady = $isReady;
        this.$isLoading = $isLoading;
        this.$uiConfig = $uiConfig;
        this.$bannerConfig = $bannerConfig;
        this.$changed = $changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer $composer = (Composer) o;
        // The lowest bit of the captured changed flags is set before they are passed on. That is
        // the bit Compose uses to force the body to run instead of skipping it as unchanged.
        PersonalisedWebScreenKt.PersonalisedWebScreen(this.$viewModel, this.$onEvent, this.$isClosable, this.$isVisible, this.$isReady, this.$isLoading, this.$uiConfig, this.$bannerConfig, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
