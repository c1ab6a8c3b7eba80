/*
 * Supplier of a boxed size: twice Dimens.BASE when expanded, otherwise Dimens.BASE, boxed through
 * g_2.box.
 */
package app.ui.lazyitems;

import app.text.Dimens;

import kotlin.jvm.functions.Function0;

import v5.g_2;

public final class ExpandedSizeProvider implements Function0 {
    public final boolean expanded;

    public ExpandedSizeProvider(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public final Object invoke() {
        return g_2.box(expanded ? Dimens.BASE * 2 : Dimens.BASE);
    }
}
