package app.ui.lazyitems;

import app.text.Dimens;

import kotlin.jvm.functions.Function0;

import units.FloatUtils;

public final class PaddingProvider implements Function0 {
    public final boolean expanded;

    public PaddingProvider(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public final Object invoke() {
        // Expanded uses BASE as padding, otherwise the smaller SMALL.
        return new FloatUtils(expanded ? Dimens.BASE : Dimens.SMALL);
    }
}
