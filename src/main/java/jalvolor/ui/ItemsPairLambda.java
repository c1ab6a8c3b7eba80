package jalvolor.ui;

import com.google.protobuf.r1_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import java.util.List;

import runtime.Composer;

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
        // ignored, and a fixed value goes through r1_2.d.
        AutoScrollingBrandCarouselKt.AutoScrollingBrandCarousel(this.items, this.onBannerClick, (Composer) composerArg, r1_2.d(1));
        return Unit.INSTANCE;
    }
}
