package app.cms.ui;

/**
 * Calls CmsWebContentView on the captured EvvoRoViews instance rather than a static function, so
 * that instance must be non-null.
 */
public final class ConfirmContent implements kotlin.jvm.functions.Function2 {

    public final EvvoRoViews state;

    public final content.model.WebContentPage data;

    public final androidx.compose.ui.Modifier modifier;

    public final boolean enabled;

    public final kotlin.jvm.functions.Function0 onLongClick;

    public final kotlin.jvm.functions.Function1 content;

    public final String title;

    public final kotlin.jvm.functions.Function0 onClick;

    public final int flags;

    public final int extraFlags;

    /**
     * The constructor takes content before onLongClick. The call below keeps that order: content,
     * onLongClick, onClick, title.
     */
    public ConfirmContent(EvvoRoViews state, content.model.WebContentPage data, androidx.compose.ui.Modifier modifier, boolean enabled, kotlin.jvm.functions.Function1 content, kotlin.jvm.functions.Function0 onLongClick, kotlin.jvm.functions.Function0 onClick, String title, int flags, int extraFlags) {
        this.state = state;
        this.data = data;
        this.modifier = modifier;
        this.enabled = enabled;
        this.content = content;
        this.onLongClick = onLongClick;
        this.onClick = onClick;
        this.title = title;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
        ((Integer) object2).intValue();
        // Only flags gets bit 0 set. extraFlags passes through untouched as the last argument.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        this.state.CmsWebContentView(this.data, this.modifier, this.enabled, this.content, this.onLongClick, this.onClick, this.title, composer, changed, this.extraFlags);
        return kotlin.Unit.INSTANCE;
    }
}
