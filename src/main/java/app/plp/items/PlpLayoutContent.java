/*
 * Builds the full item layout. When the group must run, it wraps most captured values into
 * remembered composable lambdas, one per slot, and passes them with the body and header to
 * SaleAndClearancePlpItemKt2.PlpItemLayout. The footer slot is optional and becomes null when no
 * footer lambda is given. Each slot is created through rememberComposableLambda under its own
 * fixed key, so the same lambda object is reused across recompositions while its captured block is
 * refreshed. When the composer allows skipping, no slot is rebuilt and the previous layout stays.
 */
package app.plp.items;

import app.plp.SaleAndClearancePlpItemKt2;
import countryselector.DispatchingContent;
import java.util.List;
import androidx.compose.foundation.layout.SizeKt;

public final class PlpLayoutContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function2 footer;
    public final kotlin.jvm.functions.Function2 body;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl header;
    public final boolean showBanner;
    public final androidx.compose.ui.Modifier modifier;
    public final List items;
    public final androidx.compose.foundation.pager.PagerState uiState;
    public final kotlin.jvm.functions.Function0 onItemClick;
    public final boolean isGrid;
    public final List sections;
    public final kotlin.jvm.functions.Function2 emptyContent;
    public final boolean showPrices;
    public final boolean showBadges;
    public final kotlin.jvm.functions.Function0 onRetry;
    public final String title;
    public final String subtitle;
    public final kotlin.jvm.functions.Function2 actionContent;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl toolbar;
    public final String query;

    /**
     * The outerModifier parameter is stored as modifier; it is not the modifier given to
     * PlpItemLayout.
     */
    public PlpLayoutContent(kotlin.jvm.functions.Function2 footer, kotlin.jvm.functions.Function2 body, androidx.compose.runtime.internal.ComposableLambdaImpl header, boolean showBanner, androidx.compose.ui.Modifier outerModifier, List items, androidx.compose.foundation.pager.PagerState uiState, kotlin.jvm.functions.Function0 onItemClick, boolean isGrid, List sections, kotlin.jvm.functions.Function2 emptyContent, boolean showPrices, boolean showBadges, kotlin.jvm.functions.Function0 onRetry, String title, String subtitle, kotlin.jvm.functions.Function2 actionContent, androidx.compose.runtime.internal.ComposableLambdaImpl toolbar, String query) {
        this.footer = footer;
        this.body = body;
        this.header = header;
        this.showBanner = showBanner;
        this.modifier = outerModifier;
        this.items = items;
        this.uiState = uiState;
        this.onItemClick = onItemClick;
        this.isGrid = isGrid;
        this.sections = sections;
        this.emptyContent = emptyContent;
        this.showPrices = showPrices;
        this.showBadges = showBadges;
        this.onRetry = onRetry;
        this.title = title;
        this.subtitle = subtitle;
        this.actionContent = actionContent;
        this.toolbar = toolbar;
        this.query = query;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        int changed = (Integer) o1;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The layout gets fillMaxWidth with 1.0F applied to the base modifier, not the captured
            // one. The captured modifier goes only to the image, price, title, subtitle and query
            // slots.
            androidx.compose.ui.Modifier fillModifier = SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
            // Reading the footer field into a local once keeps the null check and the wrapping on
            // the same reference.
            kotlin.jvm.functions.Function2 footer = this.footer;
            androidx.compose.runtime.internal.ComposableLambdaImpl footerSlot;
            // The footer slot is only created when a footer was supplied.
            if (footer != null) {
                // Wrapping both branches in replace groups with different keys keeps the footer's
                // remembered state apart from the slots that follow, so adding or removing a
                // footer does not shift their positions.
                composer.startReplaceGroup(1548926678);
                // DefaultArgContent runs the supplied footer with a changed value of zero.
                footerSlot = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1414951558, new DefaultArgContent(footer), composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1548982757);
                composer.endReplaceGroup();
                footerSlot = null;
            }
            // The badge slot gets showBanner, and the sections slot below gets isGrid in
            // ListVisibility's flag position; for example, an isGrid of false hides the sections
            // even when the list has entries.
            androidx.compose.runtime.internal.ComposableLambdaImpl badgeSlot = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-320556716, new NewInBadge(showBanner), composer);
            // items, uiState and onItemClick become the image pager's images, pager state and load
            // callback.
            androidx.compose.runtime.internal.ComposableLambdaImpl imageSlot = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1850158934, new PlpImageSection(modifier, items, uiState, onItemClick), composer);
            androidx.compose.runtime.internal.ComposableLambdaImpl sectionsSlot = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1359450537, new ListVisibility(sections, isGrid), composer);
            androidx.compose.runtime.internal.ComposableLambdaImpl emptySlot = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-274092712, new DispatchingContent(emptyContent), composer);
            androidx.compose.runtime.internal.ComposableLambdaImpl header = this.header;
            // showPrices, showBadges and onRetry are shared by the price and query slots, and the
            // header lambda reaches the layout both inside PriceContent and directly as its own
            // argument.
            androidx.compose.runtime.internal.ComposableLambdaImpl priceSlot = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(811265113, new PriceContent(modifier, showPrices, showBadges, onRetry, header), composer);
            androidx.compose.runtime.internal.ComposableLambdaImpl titleSlot = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1896622938, new TitleContent(title, modifier), composer);
            androidx.compose.runtime.internal.ComposableLambdaImpl subtitleSlot = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1312986533, new SubtitleContent(subtitle, modifier), composer);
            androidx.compose.runtime.internal.ComposableLambdaImpl actionSlot = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-227628708, new ActionContent(actionContent), composer);
            androidx.compose.runtime.internal.ComposableLambdaImpl toolbarSlot = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(966319018, new ToolbarContent(toolbar), composer);
            androidx.compose.runtime.internal.ComposableLambdaImpl querySlot = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1157932628, new QueryContent(query, showPrices, showBadges, onRetry, modifier), composer);
            // body and header are passed without wrapping, footerSlot may be null here, and the
            // trailing integers are constant int arguments.
            SaleAndClearancePlpItemKt2.PlpItemLayout(fillModifier, badgeSlot, body, imageSlot, sectionsSlot, emptySlot, priceSlot, titleSlot, subtitleSlot, actionSlot, toolbarSlot, footerSlot, querySlot, header, composer, 920349750, 390, 0);
        } else {
            // On skip, none of the rememberComposableLambda calls run.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
