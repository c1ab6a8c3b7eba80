package app.sizeguide2;

import app.providers.SizeGuide.SizeGuideTable;

import com.google.protobuf.r1_2;

import kotlin.Unit;

import java.util.List;

import k3.o_2;

import kotlin.jvm.functions.Function2;

/**
 * Composable callback that redraws the size guide table for one content object and its item list.
 */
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
        // Unboxing throws on a null or non-Integer change value, but only the constant 1 is
        // forwarded.
        changed = r1_2.d(1);
        SizeGuideTableKt.SizeGuideTable(content, this.items, (o_2) composer, changed);
        return Unit.INSTANCE;
    }
}
