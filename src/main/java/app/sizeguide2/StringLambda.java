package app.sizeguide2;

import app.providers.SizeGuide.Row;

import com.google.protobuf.r1_2;

import kotlin.Unit;

import k3.o_2;

import kotlin.jvm.functions.Function2;

/**
 * Composable callback that draws one size guide cell from a row, its index, a title and a
 * subtitle.
 */
public final class StringLambda implements Function2 {
    public final Row content;
    public final int index;
    public final String title;
    public final String subtitle;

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
        // A null change value throws here, and the cell always receives r1_2.d(1).
        changed = r1_2.d(1);
        SizeGuideTableKt.SizeGuideCell(this.content, this.index, this.title, this.subtitle, (o_2) composer, changed);
        return Unit.INSTANCE;
    }
}
