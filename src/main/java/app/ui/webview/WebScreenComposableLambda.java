/*
 * Re-enters WebCommon.Screen with arguments captured at construction, in the form Compose uses for
 * a restart lambda: invoke takes a Composer and a changed int. The changed int is unboxed and then
 * ignored, and the stored flags drive the call instead.
 */
package app.ui.webview;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import totalplatform.core.webcommon.WebCommon;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.webview3.AppRoute;

public final class WebScreenComposableLambda implements Function2 {
    public final WebCommon commons;
    public final AppRoute config;
    public final String tag;
    public final Function1 callback;
    public final boolean enabled;
    public final String title;
    public final boolean showBar;
    public final Function0 onBack;
    public final int flags;
    public final int extraFlags;

    public WebScreenComposableLambda(WebCommon webCommon, AppRoute appRoute, String tag, Function1 callback, boolean enabled, String title, boolean showBar, Function0 onBack, int flags, int extraFlags) {
        this.commons = webCommon;
        this.config = appRoute;
        this.tag = tag;
        this.callback = callback;
        this.enabled = enabled;
        this.title = title;
        this.showBar = showBar;
        this.onBack = onBack;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        ((Integer) changed).intValue();
        WebCommon webCommon = WebCommon.INSTANCE;
        // Because bit 0 is set before RecomposeScopeImplKt.updateChangedFlags, stored flags 4
        // become 5 and 5 stays 5; extraFlags skip this step.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // Screen runs on the captured commons instance. The current composer sits between the
        // captured arguments and the two flag words.
        this.commons.Screen(this.config, this.tag, this.callback, this.enabled, this.title, this.showBar, this.onBack, composer, updatedFlags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
