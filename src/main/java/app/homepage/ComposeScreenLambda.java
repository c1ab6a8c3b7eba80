/*
 * Restart lambda that calls HomePageScreens.showContent again with the fifteen values it captured,
 * in the order the constructor took them, then the composer and flags rebuilt from the saved
 * changed bits. The Integer argument of invoke is only null- and type-checked, so every value
 * comes from the fields.
 */
package app.homepage;

import androidx.compose.runtime.RecomposeScopeImplKt;

import content.model.WebContentPage;

import app.footer.SollaLix;

import ex.Pair2;
import kotlin.Unit;

import theming.ThemeSpec;

import locale.LocaleDataProvider;

import layout.StringsSpec;

import java.util.List;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeScreenLambda implements Function2 {
    public final Pair2 content;
    public final WebContentPage format;
    public final boolean items;
    /**
     * HomepageState passed first to showContent.
     */
    public final HomepageState modifier;
    public final LocaleDataProvider navigator;
    public final Function1 onBack;
    public final Function1 onClick;
    public final Function1 onDismiss;
    public final Function0 onRetry;
    public final List scope;
    public final SollaLix strings;
    public final StringsSpec theme;
    public final ThemeSpec viewModel;
    public final Function2 onConfirm;
    public final Function0 flags;
    /**
     * Saved changed flags of the first call, used only to build the flags of the repeat call.
     */
    public final int arity;

    /**
     * Constructor order matches the showContent argument order, so reordering one requires
     * reordering the other.
     */
    public ComposeScreenLambda(HomepageState modifier, WebContentPage format, List scope, SollaLix strings, ThemeSpec viewModel, Pair2 content, Function1 onClick, Function2 onConfirm, Function1 onBack, Function1 onDismiss, Function0 onRetry, LocaleDataProvider navigator, StringsSpec theme, boolean items, Function0 flags, int arity) {
        this.modifier = modifier;
        this.format = format;
        this.scope = scope;
        this.strings = strings;
        this.viewModel = viewModel;
        this.content = content;
        this.onClick = onClick;
        this.onConfirm = onConfirm;
        this.onBack = onBack;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.navigator = navigator;
        this.theme = theme;
        this.items = items;
        this.flags = flags;
        this.arity = arity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // OR-ing 1 sets the low bit before updateChangedFlags, so saved flags 8 become 9.
        HomePageScreens.showContent(this.modifier, this.format, this.scope, this.strings, this.viewModel, this.content, this.onClick, this.onConfirm, this.onBack, this.onDismiss, this.onRetry, this.navigator, this.theme, this.items, this.flags, composer, RecomposeScopeImplKt.updateChangedFlags(this.arity | 1));
        return Unit.INSTANCE;
    }
}
