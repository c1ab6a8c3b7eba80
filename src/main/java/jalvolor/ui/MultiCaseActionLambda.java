/*
 * Shared lambda class whose variant picks one of four composable bodies. Variant 0 draws a brand
 * banner, 1 maps a suit's colour ways to swatch URLs for a colourway slider, 2 draws a muted
 * was-price text, and any other value draws a care-and-fabric accordion section. The untyped first
 * and second fields hold that variant's two inputs and are cast back on each invoke, so a variant
 * that does not match its stored arguments fails with ClassCastException. Cases 1 and 2 honour the
 * composer's skip check, while case 0 and the default case pass a fixed 1 through
 * updateChangedFlags.
 */
package jalvolor.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.accordion2.AccordionKt;

import app.pdp.state.PdpState;

import app.plp.ColourwaySliderKt;

import app.plp2.ProductItem;

import app.plp2.ProductItem2;

import app.priceinfo.PriceInfoComposables;

import app.priceinfo.PriceInfoState;

import app.priceinfo.PriceInfoTestTagState;

import app.theme.ParagraphTheme;

import app.theme.ThemeColors;

import app.theme.ThemeUtils;

import jalvolor.CategoryBanner;

import kotlin.collections.CollectionsKt;

import core.FunctionBase;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import androidx.compose.ui.Modifier;

import paging.ProductListState;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.platform.TestTagKt;

import text.TextDecorationKt;

public final class MultiCaseActionLambda implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    /**
     * Read only by variant 2, and assigned only by the three-argument constructor.
     */
    private PriceInfoState priceInfoState;

    /**
     * General constructor. The changed argument is not stored and the variant is taken as given,
     * so priceInfoState stays unassigned here.
     */
    public MultiCaseActionLambda(Object first, FunctionBase second, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                {
                    CategoryBanner banner = (CategoryBanner) this.first;
                    Function2 onClick = (Function2) this.second;
                    Composer composer = (Composer) composerArg;
                    AutoScrollingBrandCarouselKt.BrandBanner(banner, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ProductListState productListState = (ProductListState) this.first;
                    ProductItem.Suit suit = (ProductItem.Suit) this.second;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // A changed value of 2 gives (false, 0), which lets the composer skip to the
                    // group end. A value of 3 gives (true, 1), and the slider is built.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        Modifier modifier = TestTagKt.testTag(Modifier.Companion, "plp-item-colour-ways");
                        Iterable colourWays = suit.colourWays;
                        // Holds one swatch URL per colour way, in iteration order. The size from
                        // collectionSizeOrDefault only sets the starting capacity.
                        ArrayList swatchUrls = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(colourWays, 10));
                        // Two colour ways yield a two-element list with their swatch URLs in the
                        // same order.
                        for (ProductItem2.ColourWay colourWay : (Iterable<ProductItem2.ColourWay>) colourWays) {
                            swatchUrls.add(colourWay.swatchImageUrl);
                        }
                        ColourwaySliderKt.ColourwaySlider(modifier, productListState, swatchUrls, composer, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ParagraphTheme paragraphTheme = (ParagraphTheme) this.first;
                    PriceInfoTestTagState priceInfoTestTagState = (PriceInfoTestTagState) this.second;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // A null was-price becomes an empty string, so the text is drawn empty
                        // instead of being passed null. The colour is the palette's muted colour
                        // and the decoration is NONE.
                        PriceInfoComposables.ItemNumberText4(priceInfoState.getWasPrice() != null ? priceInfoState.getWasPrice() : "", paragraphTheme, ((ThemeColors) composer.consume(ThemeUtils.localPalette)).mutedColor(), priceInfoTestTagState.wasPriceTestTag, TextDecorationKt.NONE, composer, 24576, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Any variant other than 0, 1 or 2 reaches here, so it must carry a
                    // CareAndFabric section and a Function0.
                    PdpState.CareAndFabric section = (PdpState.CareAndFabric) this.first;
                    Function0 onTinyItemClick = (Function0) this.second;
                    Composer composer = (Composer) composerArg;
                    AccordionKt.AccordionSection(section, onTinyItemClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Builds variant 1 directly from a list state and a suit.
     */
    public MultiCaseActionLambda(ProductListState state, ProductItem.Suit data) {
        this.variant = 1;
        this.first = state;
        this.second = data;
    }

    /**
     * Builds variant 2. The price state goes into its own field because first and second already
     * hold the theme and the test-tag state.
     */
    public MultiCaseActionLambda(PriceInfoState priceInfoState, ParagraphTheme paragraphTheme, PriceInfoTestTagState priceInfoTestTagState) {
        this.variant = 2;
        this.priceInfoState = priceInfoState;
        this.first = paragraphTheme;
        this.second = priceInfoTestTagState;
    }
}
