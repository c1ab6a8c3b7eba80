/*
 * Composes one product tile inside a Row by wrapping nine captured-argument lambdas, from
 * NewInLabelLambda through PlpSheetContent, as composable slots and passing them to
 * SaleAndClearancePlpItem. The constructor captures every value those slots need, and several
 * values are shared between slots: items goes to four, listState to five and modifier to four.
 * invoke builds the slot lambdas only when the composer decides to execute, and otherwise skips
 * the whole group. Two fixed slots come from ResultsComposables rather than from captured values.
 */
package app.plp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import androidx.compose.foundation.layout.RowScopeInstance;
import unnamed.PlpFilterLambda;
import product.ProductListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.size.SizeItem;
import androidx.compose.ui.Modifier;

public final class ExtendedFormContent implements Function2 {
    public final boolean isNewIn;
    public final float saleValue;
    public final boolean showSaleHighlight;
    public final Modifier modifier;
    public final List items;
    public final ProductListState listState;
    public final Function0 onClick;
    public final boolean showFitIcons;
    public final List colourways;
    public final boolean isSale;
    public final boolean isClearance;
    public final String brandTitle;
    public final boolean showPriceHistory;
    public final List priceHistory;
    /**
     * Handed to PlpItemContent3 together with priceHistory; this class only forwards it and
     * neither reads nor writes it.
     */
    public final MutableState priceHistoryState;
    public final Function1 onSizeSelected;
    public final List sizes;
    public final boolean isInBag;
    public final Function0 onAddToBag;
    public final SizeItem sizeItem;

    public ExtendedFormContent(boolean isNewIn, float saleValue, boolean showSaleHighlight, Modifier modifier, List items, ProductListState listState, Function0 onClick, boolean showFitIcons, List colourways, boolean isSale, boolean isClearance, String brandTitle, boolean showPriceHistory, List priceHistory, MutableState priceHistoryState, Function1 onSizeSelected, List sizes, boolean isInBag, Function0 onAddToBag, SizeItem sizeItem) {
        this.isNewIn = isNewIn;
        this.saleValue = saleValue;
        this.showSaleHighlight = showSaleHighlight;
        this.modifier = modifier;
        this.items = items;
        this.listState = listState;
        this.onClick = onClick;
        this.showFitIcons = showFitIcons;
        this.colourways = colourways;
        this.isSale = isSale;
        this.isClearance = isClearance;
        this.brandTitle = brandTitle;
        this.showPriceHistory = showPriceHistory;
        this.priceHistory = priceHistory;
        this.priceHistoryState = priceHistoryState;
        this.onSizeSelected = onSizeSelected;
        this.sizes = sizes;
        this.isInBag = isInBag;
        this.onAddToBag = onAddToBag;
        this.sizeItem = sizeItem;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int i = ((Integer) changedArg).intValue();
        // A low-two-bit value of 2 means the caller reports no change. If the composer then
        // declines to execute, skipToGroupEnd keeps the previous content and none of the lambdas
        // below are built.
        if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
            composer.skipToGroupEnd();
        } else {
            // A weight of 1 with fill set to true makes the tile take its share of the enclosing
            // Row's free width. It starts from Modifier.Companion, so the captured modifier
            // reaches only the inner slots.
            Modifier weightModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
            // composable(key, block, composer) remembers a lambda holder under the int key and
            // updates it with the new block. Each slot therefore keeps a stable identity across
            // recompositions while still seeing freshly captured values.
            ComposableLambdaImpl composableLambdaComposable = ComposableLambdaKt.composable(1613539917, new NewInLabelLambda(this.isNewIn), composer);
            ComposableLambdaImpl composableLambdaComposable2 = ComposableLambdaKt.composable(495359404, new SaleTagLambda(this.saleValue, this.showSaleHighlight), composer);
            // This slot receives modifier, items, listState and onClick together, so it depends on
            // changes to any of them.
            ComposableLambdaImpl composableLambdaComposable3 = ComposableLambdaKt.composable(-622821109, new PlpFilterLambda(this.modifier, this.items, this.listState, this.onClick), composer);
            ComposableLambdaImpl composableLambdaComposable4 = ComposableLambdaKt.composable(-1741001622, new FitIconsContent(this.showFitIcons, this.items, this.listState), composer);
            ComposableLambdaImpl composableLambdaComposable5 = ComposableLambdaKt.composable(1435785161, new ColourWaysRowContent(this.colourways, this.listState), composer);
            ComposableLambdaImpl composableLambdaComposable6 = ComposableLambdaKt.composable(317604648, new PlpItemContent2(this.modifier, this.isSale, this.items, this.listState, this.isClearance), composer);
            ComposableLambdaImpl composableLambdaComposable7 = ComposableLambdaKt.composable(-800575865, new BrandTitleCardLambda(this.brandTitle, this.modifier), composer);
            ComposableLambdaImpl composableLambdaComposable8 = ComposableLambdaKt.composable(-1918756378, new PlpItemContent3(this.modifier, this.items, this.listState, this.showPriceHistory, this.priceHistory, this.priceHistoryState), composer);
            // The size-sheet slot is the only one that gets the bag-related values:
            // onSizeSelected, sizes, isInBag, onAddToBag and sizeItem.
            ComposableLambdaImpl composableLambdaComposable9 = ComposableLambdaKt.composable(-1309497450, new PlpSheetContent(this.onSizeSelected, this.sizes, this.isInBag, this.onAddToBag, this.sizeItem), composer);
            // The argument order must match SaleAndClearancePlpItem's parameters: the eight built
            // slots, two fixed ResultsComposables lambdas, the size-sheet slot and then two nulls.
            // Most slots share the ComposableLambdaImpl type, so a swap compiles but puts content
            // in the wrong place.
            SaleAndClearancePlpItemKt.SaleAndClearancePlpItem(weightModifier, composableLambdaComposable, composableLambdaComposable2, composableLambdaComposable3, composableLambdaComposable4, composableLambdaComposable5, composableLambdaComposable6, composableLambdaComposable7, composableLambdaComposable8, ResultsComposables.primaryPreview, ResultsComposables.secondaryPreview, composableLambdaComposable9, null, null, composer, 920350134, 54, 12288);
        }
        return Unit.INSTANCE;
    }
}
