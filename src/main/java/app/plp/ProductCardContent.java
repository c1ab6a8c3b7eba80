/*
 * Composable body that replays a SaleAndClearancePlpItem call. The constructor captures a
 * modifier, thirteen content slots (image, discount, brand, name, two prices, label, footer,
 * swatches, rating, options, reviews and actions) and three flag words. invoke hands all of these
 * back in the same order, together with the composer it receives. The changed-flags argument of
 * invoke is not read, so the recomposition flags come only from the captured words.
 */
package app.plp;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class ProductCardContent implements Function2 {
    public final Modifier modifier;
    /**
     * Most slots are typed ComposableLambdaImpl, while discountContent, productOptions,
     * productReviews and productActionsContent accept any Function2.
     */
    public final ComposableLambdaImpl imageContent;
    public final Function2 discountContent;
    public final ComposableLambdaImpl brandContent;
    public final ComposableLambdaImpl nameContent;
    public final ComposableLambdaImpl priceContent;
    public final ComposableLambdaImpl originalPriceContent;
    public final ComposableLambdaImpl labelContent;
    public final ComposableLambdaImpl footerContent;
    public final ComposableLambdaImpl swatchItems;
    public final ComposableLambdaImpl ratingContent;
    public final Function2 productOptions;
    public final Function2 productReviews;
    public final Function2 productActionsContent;
    /**
     * Flag words captured along with the slots and replayed in invoke. In Compose, groups of bits
     * describe individual parameters, so these words are only meaningful with the arguments in
     * exactly this order.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ProductCardContent(Modifier modifier, ComposableLambdaImpl imageContent, Function2 discountContent, ComposableLambdaImpl brandContent, ComposableLambdaImpl nameContent, ComposableLambdaImpl priceContent, ComposableLambdaImpl originalPriceContent, ComposableLambdaImpl labelContent, ComposableLambdaImpl footerContent, ComposableLambdaImpl swatchItems, ComposableLambdaImpl ratingContent, Function2 productOptions, Function2 productReviews, Function2 productActionsContent, int i, int i2, int i3) {
        this.modifier = modifier;
        this.imageContent = imageContent;
        this.discountContent = discountContent;
        this.brandContent = brandContent;
        this.nameContent = nameContent;
        this.priceContent = priceContent;
        this.originalPriceContent = originalPriceContent;
        this.labelContent = labelContent;
        this.footerContent = footerContent;
        this.swatchItems = swatchItems;
        this.ratingContent = ratingContent;
        this.productOptions = productOptions;
        this.productReviews = productReviews;
        this.productActionsContent = productActionsContent;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the first flag word gets bit 0 set before going through RecomposeScopeImplKt.updateChangedFlags; for example, a
        // captured 6 becomes 7. changed1 goes through without that bit, and defaults is passed
        // unchanged.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The argument order matches the field and constructor order, so adding or moving a slot
        // means changing the constructor, the fields and this call together.
        SaleAndClearancePlpItemKt2.SaleAndClearancePlpItem(this.modifier, this.imageContent, this.discountContent, this.brandContent, this.nameContent, this.priceContent, this.originalPriceContent, this.labelContent, this.footerContent, this.swatchItems, this.ratingContent, this.productOptions, this.productReviews, this.productActionsContent, composer, updatedChanged, RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
