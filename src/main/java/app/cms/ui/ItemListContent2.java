/*
 * Re-runs FooterScreen on the captured state with the page data, modifier, theme config, holder
 * and three callbacks, in that order.
 */
package app.cms.ui;

/**
 * Calls FooterScreen on the captured EvvoRoViews instance. The constructor's last int is
 * discarded.
 */
public final class ItemListContent2 implements kotlin.jvm.functions.Function2 {

    /**
     * Receiver of the FooterScreen call; if it is null, invoke throws NullPointerException.
     */
    public final EvvoRoViews state;

    public final content.model.WebContentPage data;

    public final androidx.compose.ui.Modifier modifier;

    public final theme.ThemeSpec config;

    public final app.footer.SollaLix holder;

    public final kotlin.jvm.functions.Function1 content;

    public final kotlin.jvm.functions.Function0 onClick;

    public final kotlin.jvm.functions.Function1 onItem;

    /**
     * The parameter order here matches the FooterScreen call. content and onItem are both
     * Function1, so swapping them still compiles.
     */
    public ItemListContent2(EvvoRoViews state, content.model.WebContentPage data, androidx.compose.ui.Modifier modifier, theme.ThemeSpec config, app.footer.SollaLix holder, kotlin.jvm.functions.Function1 content, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function1 onItem, int unused) {
        this.state = state;
        this.data = data;
        this.modifier = modifier;
        this.config = config;
        this.holder = holder;
        this.content = content;
        this.onClick = onClick;
        this.onItem = onItem;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
        ((Integer) object2).intValue();
        // A fixed constant supplies the changed mask, so no flags from the original call reach
        // FooterScreen.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(4145);
        this.state.FooterScreen(this.data, this.modifier, this.config, this.holder, this.content, this.onClick, this.onItem, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
