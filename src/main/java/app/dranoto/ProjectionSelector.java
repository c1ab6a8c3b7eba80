/*
 * Projects an object to a key chosen by kind: kind 0 reads a StyleConfiguration's style key
 * through BundlePdpViewModel, and any other kind reads a NavigationEntry's route.
 */
package app.dranoto;

import totalplatform.features.pdp.viewmodel.BundlePdpViewModel;

import pricing.local.StyleConfiguration;

import app.navigation.types.NavigationEntry;

import kotlin.jvm.functions.Function1;

public final class ProjectionSelector implements Function1 {
    /**
     * Fixed at construction; the argument later passed to invoke must be the type this kind
     * expects, or the cast throws.
     */
    public final int kind;

    public ProjectionSelector(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return BundlePdpViewModel.styleKey((StyleConfiguration) obj);
            default:
                return ((NavigationEntry) obj).route;
        }
    }
}
