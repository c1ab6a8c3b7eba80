/*
 * Captures every argument of a call to PlpItemKt2.ProductItemContent and replays that call when
 * invoked, with the composer supplied by the caller. The int fields spacing, columns and rows are
 * not passed as values; updateChangedFlags turns them into the three changed-flag arguments, while
 * maxLines is passed unchanged as the last argument. Nothing is recomputed or checked here: the
 * target function receives the stored references as they are, including the two
 * ComposableLambdaImpl slots for footer and bottom.
 */
package app.plp.items;

import java.util.List;

public final class PlpGridSection implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final boolean selected;
    public final String title;
    public final String subtitle;
    public final String caption;
    public final androidx.compose.foundation.pager.PagerState uiState;
    public final List items;
    public final List headers;
    public final boolean isVisible;
    public final boolean isEnabled;
    public final boolean isLoading;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function0 onLongClick;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final kotlin.jvm.functions.Function2 content;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl footer;
    public final kotlin.jvm.functions.Function2 header;
    public final kotlin.jvm.functions.Function2 trailing;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl bottom;
    public final kotlin.jvm.functions.Function2 action;
    public final int spacing;
    public final int columns;
    public final int rows;
    public final int maxLines;

    /**
     * The constructor stores every value as given, with no copying or null checks, so the lists
     * and lambdas are shared with the caller.
     */
    public PlpGridSection(androidx.compose.ui.Modifier modifier, boolean selected, String title, String subtitle, String caption, androidx.compose.foundation.pager.PagerState uiState, List items, List headers, boolean isVisible, boolean isEnabled, boolean isLoading, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onLongClick, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function2 content, androidx.compose.runtime.internal.ComposableLambdaImpl footer, kotlin.jvm.functions.Function2 header, kotlin.jvm.functions.Function2 trailing, androidx.compose.runtime.internal.ComposableLambdaImpl bottom, kotlin.jvm.functions.Function2 action, int spacing, int columns, int rows, int maxLines) {
        this.modifier = modifier;
        this.selected = selected;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.uiState = uiState;
        this.items = items;
        this.headers = headers;
        this.isVisible = isVisible;
        this.isEnabled = isEnabled;
        this.isLoading = isLoading;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.content = content;
        this.footer = footer;
        this.header = header;
        this.trailing = trailing;
        this.bottom = bottom;
        this.action = action;
        this.spacing = spacing;
        this.columns = columns;
        this.rows = rows;
        this.maxLines = maxLines;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        // OR-ing 1 sets the lowest bit before conversion; for example, a spacing of 6 becomes 7,
        // while 7 stays 7. columns and rows go through without that bit.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.spacing | 1);
        int changed1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.columns);
        int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.rows);
        // The second argument of invoke is not read; changed, changed1 and changed2 come only from
        // the stored ints, and maxLines follows them as a plain int.
        PlpItemKt2.ProductItemContent(this.modifier, this.selected, this.title, this.subtitle, this.caption, this.uiState, this.items, this.headers, this.isVisible, this.isEnabled, this.isLoading, this.onClick, this.onLongClick, this.onDismiss, this.content, this.footer, this.header, this.trailing, this.bottom, this.action, composer, changed, changed1, changed2, this.maxLines);
        return kotlin.Unit.INSTANCE;
    }
}
