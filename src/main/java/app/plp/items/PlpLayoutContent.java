package app.plp.items;

import app.plp.SaleAndClearancePlpItemKt2;
import countryselector.DispatchingContent;
import java.util.List;

/**
 * Builds every slot for PlpItemLayout from the captured values and passes them in one call. The
 * footer slot is the only one that can be null.
 */
public final class PlpLayoutContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function2 footer;
    public final kotlin.jvm.functions.Function2 body;
    public final s3.i_2 header;
    public final boolean showBanner;
    public final y3.i_2 modifier;
    public final List items;
    public final m2.e1_2 uiState;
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
    public final s3.i_2 toolbar;
    public final String query;

    public PlpLayoutContent(kotlin.jvm.functions.Function2 footer, kotlin.jvm.functions.Function2 body, s3.i_2 header, boolean showBanner, y3.i_2 outerModifier, List items, m2.e1_2 uiState, kotlin.jvm.functions.Function0 onItemClick, boolean isGrid, List sections, kotlin.jvm.functions.Function2 emptyContent, boolean showPrices, boolean showBadges, kotlin.jvm.functions.Function0 onRetry, String title, String subtitle, kotlin.jvm.functions.Function2 actionContent, s3.i_2 toolbar, String query) {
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
        k3.o_2 composer = (k3.o_2) o;
        int changed = (Integer) o1;
        // The second argument is false only when changed & 3 equals 2. For example, changed 6
        // gives 6 & 3 = 2, so it is false, while changed 3 gives 3, so it is true.
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            // The layout gets h2.n3_2.e with 1.0F applied to the base modifier, not the captured
            // one. The captured modifier goes only to the image, price, title, subtitle and query
            // slots.
            y3.i_2 fillModifier = h2.n3_2.e(y3.i_2.a_2.b, 1.0F);
            kotlin.jvm.functions.Function2 footer = this.footer;
            s3.i_2 footerSlot;
            // The footer slot is only created when a footer was supplied.
            if (footer != null) {
                composer.N(1548926678);
                footerSlot = s3.j_2.b(1414951558, new DefaultArgContent(footer), composer);
                composer.H();
            } else {
                composer.N(1548982757);
                composer.H();
                footerSlot = null;
            }
            s3.i_2 badgeSlot = s3.j_2.b(-320556716, new NewInBadge(showBanner), composer);
            s3.i_2 imageSlot = s3.j_2.b(1850158934, new PlpImageSection(modifier, items, uiState, onItemClick), composer);
            // ListVisibility receives isGrid as its show flag, so sections appear only when isGrid
            // is true and the list is non-empty.
            s3.i_2 sectionsSlot = s3.j_2.b(-1359450537, new ListVisibility(sections, isGrid), composer);
            s3.i_2 emptySlot = s3.j_2.b(-274092712, new DispatchingContent(emptyContent), composer);
            s3.i_2 header = this.header;
            // The header slot is used twice: it is captured by PriceContent and also passed
            // straight to PlpItemLayout.
            s3.i_2 priceSlot = s3.j_2.b(811265113, new PriceContent(modifier, showPrices, showBadges, onRetry, header), composer);
            s3.i_2 titleSlot = s3.j_2.b(1896622938, new TitleContent(title, modifier), composer);
            s3.i_2 subtitleSlot = s3.j_2.b(-1312986533, new SubtitleContent(subtitle, modifier), composer);
            s3.i_2 actionSlot = s3.j_2.b(-227628708, new ActionContent(actionContent), composer);
            s3.i_2 toolbarSlot = s3.j_2.b(966319018, new ToolbarContent(toolbar), composer);
            s3.i_2 querySlot = s3.j_2.b(-1157932628, new QueryContent(query, showPrices, showBadges, onRetry, modifier), composer);
            SaleAndClearancePlpItemKt2.PlpItemLayout(fillModifier, badgeSlot, body, imageSlot, sectionsSlot, emptySlot, priceSlot, titleSlot, subtitleSlot, actionSlot, toolbarSlot, footerSlot, querySlot, header, composer, 920349750, 390, 0);
        } else {
            composer.G();
        }
        return kotlin.Unit.INSTANCE;
    }
}
