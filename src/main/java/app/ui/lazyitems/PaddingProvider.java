/*
 * Supplier of boxed padding: Dimens.BASE when expanded, Dimens.SMALL otherwise, boxed through
 * g_2.box.
 */
package app.ui.lazyitems;

import app.text.Dimens;

import kotlin.jvm.functions.Function0;

import v5.g_2;

public final class PaddingProvider implements Function0 {
    public final boolean expanded;

    public PaddingProvider(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public final Object invoke() {
        return g_2.box(expanded ? Dimens.BASE : Dimens.SMALL);
    }
}
