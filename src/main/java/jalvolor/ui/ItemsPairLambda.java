package jalvolor.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import java.util.List;

import androidx.compose.runtime.Composer;

public final class ItemsPairLambda implements Function2 {
    public final List items;
    public final Function2 onBannerClick;

    public ItemsPairLambda(int changed, List items, Function2 onBannerClick) {
        this.items = items;
        this.onBannerClick = onBannerClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The carousel gets the list and click callback captured at construction. changedArg is
        // ignored, and a fixed value goes through RecomposeScopeImplKt.updateChangedFlags.
        AutoScrollingBrandCarouselKt.AutoScrollingBrandCarousel(this.items, this.onBannerClick, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
