/*
 * Re-renders the renderer's CmsWebContentView with the page, modifier, enabled flag, three
 * callbacks and baseUrl captured at construction, so it can serve as a Compose content function of
 * composer and changed int. invoke unboxes and drops the incoming Integer and builds its own
 * changed value from the stored flags.
 */
package app.cms.ui;

/**
 * Calls CmsWebContentView on the captured EvvoRoViews instance rather than a static function, so
 * that instance must be non-null.
 */
public final class ConfirmContent implements kotlin.jvm.functions.Function2 {

    public final EvvoRoViews renderer;

    public final content.model.WebContentPage page;

    public final androidx.compose.ui.Modifier modifier;

    public final boolean enabled;

    public final kotlin.jvm.functions.Function0 onPageLoaded;

    public final kotlin.jvm.functions.Function1 onUrlClicked;

    public final String baseUrl;

    public final kotlin.jvm.functions.Function0 onPageStarted;

    /**
     * Changed mask of the original call; invoke sets its lowest bit before updateChangedFlags, so
     * a stored 6 becomes 7 and 7 stays 7.
     */
    public final int flags;

    /**
     * Passed unchanged as the final argument of CmsWebContentView, after the changed value, with
     * no bit forced on.
     */
    public final int extraFlags;

    /**
     * The constructor takes onUrlClicked before onPageLoaded. The call below keeps that order: onUrlClicked,
     * onPageLoaded, onPageStarted, baseUrl.
     */
    public ConfirmContent(EvvoRoViews renderer, content.model.WebContentPage page, androidx.compose.ui.Modifier modifier, boolean enabled, kotlin.jvm.functions.Function1 onUrlClicked, kotlin.jvm.functions.Function0 onPageLoaded, kotlin.jvm.functions.Function0 onPageStarted, String baseUrl, int flags, int extraFlags) {
        this.renderer = renderer;
        this.page = page;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onUrlClicked = onUrlClicked;
        this.onPageLoaded = onPageLoaded;
        this.onPageStarted = onPageStarted;
        this.baseUrl = baseUrl;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The cast throws ClassCastException if the first argument is not a Composer, and the
        // second must be a non-null Integer because unboxing null throws NullPointerException,
        // even though its value is then ignored.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        this.renderer.CmsWebContentView(this.page, this.modifier, this.enabled, this.onUrlClicked, this.onPageLoaded, this.onPageStarted, this.baseUrl, composer, changed, this.extraFlags);
        return kotlin.Unit.INSTANCE;
    }
}
