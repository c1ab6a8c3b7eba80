/*
 * Click action that reports a category banner. On each invoke it reads the banner's name and URL,
 * passes them in that order to the two-argument onClick callback, and returns Unit.
 */
package jalvolor.ui;

import jalvolor.CategoryBanner;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PairActionLambda implements Function0 {
    public final Function2 onClick;
    public final CategoryBanner banner;

    public PairActionLambda(Function2 onClick, CategoryBanner banner) {
        this.onClick = onClick;
        this.banner = banner;
    }

    @Override
    public final Object invoke() {
        Function2 function2 = this.onClick;
        CategoryBanner categoryBanner = this.banner;
        function2.invoke(categoryBanner.getName(), categoryBanner.getUrl());
        return Unit.INSTANCE;
    }
}
