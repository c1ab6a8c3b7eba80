/*
 * Draws a star rating bar under a Standard product when the parent item's showRatings flag is set.
 * The rating value comes from the colourway entry, a null rating becomes 0.0, and the bar is drawn
 * with item-spacing top padding and a test tag. When ratings are off an empty group is left, and
 * the whole group is skipped when the composer allows.
 */
package app.plp.items;

import app.chip.RatingBar;
import kotlin.Unit;
import designsystem.Dimensions;
import kotlin.jvm.functions.Function2;
import layout.PaddingModifiers;
import app.plp2.ProductItem;
import app.plp2.ProductItem2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.Modifier;

public final class RatingContent implements Function2 {
    public final ProductItem.Standard state;
    public final ProductItem2.Standard productState;

    public RatingContent(ProductItem.Standard state, ProductItem2.Standard productState) {
        this.state = state;
        this.productState = productState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int i = ((Integer) changedArg).intValue();
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (this.state.showRatings) {
                // The shown and hidden cases use different replace-group keys, so turning
                // showRatings on or off replaces the group's content cleanly.
                composer.startReplaceGroup(-1488728031);
                float spacing = Dimensions.itemSpacing;
                Modifier base = Modifier.Companion;
                Modifier padded = PaddingModifiers.padding(base, 0.0f, spacing, 0.0f, 0.0f, 13);
                Modifier tagged = TestTagKt.testTag(padded, "plp-item-rating");
                Double nullable = this.productState.rating;
                // A null rating is drawn as 0.0; for example, a colourway with no rating shows an
                // empty bar value, while 4.5 is passed as 4.5.
                double rating = nullable != null ? nullable.doubleValue() : 0.0d;
                RatingBar.drawRatingBar(tagged, rating, null, composer, 0, 4);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1488506040);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
