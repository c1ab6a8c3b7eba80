/*
 * No-argument supplier in which kind picks both the source type and the value returned. Kind 0
 * maps a SizeGuide through SizeGuideMapper, kind 1 returns a PdpSofaViewModel's dimension URL, and
 * any other kind calls a() on a d2_2 source.
 */
package app.sizeguide2;

import app.providers.SizeGuide;

import b3.d2_2;

import mapper.SizeGuideMapper;

import totalplatform.features.pdp.viewmodel.PdpSofaViewModel;

import kotlin.jvm.functions.Function0;

public final class ValueSupplierLambda implements Function0 {
    public final int kind;
    public final Object source;

    public ValueSupplierLambda(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SizeGuideMapper.map((SizeGuide)this.source);
            case 1:
                return ((PdpSofaViewModel)this.source).getDimensionUrl();
            // The source must match its kind, otherwise the cast throws ClassCastException.
            default:
                return ((d2_2)this.source).a();
        }
    }
}
