/*
 * Composer callback that redraws one SizeGuideCell from the captured Row, index, title and
 * subtitle. It passes them in that order, followed by the Composer, and returns Unit.
 */
package app.sizeguide2;

import app.providers.SizingGuide.Row;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class StringLambda implements Function2 {
    public final Row content;
    public final int index;
    public final String title;
    public final String subtitle;

    /**
     * The index is stored as given and passed straight to SizeGuideCell; no range check happens
     * here.
     */
    public StringLambda(Row content, int index, String title, String subtitle, int mask) {
        this.content = content;
        this.index = index;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        int changed;
        ((Integer)changedValue).intValue();
        // A null change value throws here, and the cell always receives RecomposeScopeImplKt.updateChangedFlags(1).
        changed = RecomposeScopeImplKt.updateChangedFlags(1);
        SizeGuideTableKt.SizeGuideCell(this.content, this.index, this.title, this.subtitle, (Composer) composer, changed);
        return Unit.INSTANCE;
    }
}
