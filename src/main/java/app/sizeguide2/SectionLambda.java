/*
 * Composer callback that redraws SizeGuideTable for the captured table and item list, always with
 * updateChangedFlags(1). It uses the received change value only to unbox it as an Integer, and it
 * returns Unit.
 */
package app.sizeguide2;

import app.providers.SizingGuide.SizeGuideTable;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import java.util.List;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SectionLambda implements Function2 {
    public final SizeGuideTable content;
    public final List items;

    public SectionLambda(SizeGuideTable content, List items, int mask) {
        this.content = content;
        this.items = items;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        int changed;
        ((Integer)changedValue).intValue();
        changed = RecomposeScopeImplKt.updateChangedFlags(1);
        SizeGuideTableKt.SizeGuideTable(content, this.items, (Composer) composer, changed);
        return Unit.INSTANCE;
    }
}
