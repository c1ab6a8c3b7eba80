/*
 * Holds every argument of one BannerComposables.Banner call and replays that call on a given
 * Composer, returning Unit. Compose hands invoke a composer and a boxed flags Integer, and the
 * stored fields go to Banner in the order the constructor received them.
 */
package app.plp;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import app.size.SizeItem;
import androidx.compose.ui.Modifier;

public final class BannerContent implements Function2 {
    public final Modifier modifier;
    public final boolean isVisible;
    public final boolean isExpanded;
    public final boolean isSelected;
    public final String title;
    public final List items;
    public final List sizes;
    public final List colours;
    public final boolean showSizes;
    public final boolean showColours;
    public final boolean isInBag;
    public final boolean isFavourite;
    public final SizeItem sizeItem;
    public final Function0 onDismiss;
    public final Function1 onSizeSelected;
    public final Function0 onAddToBag;
    public final Function1 onColourSelected;
    public final Function0 onFavouriteClick;
    public final float progress;
    public final boolean isLoading;

    /**
     * Eight booleans, three Lists and three Function0 callbacks share types here, so a swapped
     * argument still compiles and quietly routes the wrong value, for instance onAddToBag into the
     * onDismiss slot.
     */
    public BannerContent(Modifier modifier, boolean isVisible, boolean isExpanded, boolean isSelected, String title, List items, List sizes, List colours, boolean showSizes, boolean showColours, boolean isInBag, boolean isFavourite, SizeItem sizeItem, Function0 onDismiss, Function1 onSizeSelected, Function0 onAddToBag, Function1 onColourSelected, Function0 onFavouriteClick, float progress, boolean isLoading, int changed) {
        this.modifier = modifier;
        this.isVisible = isVisible;
        this.isExpanded = isExpanded;
        this.isSelected = isSelected;
        this.title = title;
        this.items = items;
        this.sizes = sizes;
        this.colours = colours;
        this.showSizes = showSizes;
        this.showColours = showColours;
        this.isInBag = isInBag;
        this.isFavourite = isFavourite;
        this.sizeItem = sizeItem;
        this.onDismiss = onDismiss;
        this.onSizeSelected = onSizeSelected;
        this.onAddToBag = onAddToBag;
        this.onColourSelected = onColourSelected;
        this.onFavouriteClick = onFavouriteClick;
        this.progress = progress;
        this.isLoading = isLoading;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags are always updateChangedFlags(1), which sets only the lowest bit and so forces
        // Banner to run instead of skipping. The field order here must match Banner's parameter
        // list exactly.
        BannerComposables.Banner(this.modifier, this.isVisible, this.isExpanded, this.isSelected, this.title, this.items, this.sizes, this.colours, this.showSizes, this.showColours, this.isInBag, this.isFavourite, this.sizeItem, this.onDismiss, this.onSizeSelected, this.onAddToBag, this.onColourSelected, this.onFavouriteClick, this.progress, this.isLoading, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
