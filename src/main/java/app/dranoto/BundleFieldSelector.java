package app.dranoto;

import pricing.local.Color;

import kotlin.jvm.functions.Function1;

/**
 * Projects a Color to its identifier. The argument must be a Color.
 */
public final class BundleFieldSelector implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object color) {
        return ((Color) color).getId();
    }
}
