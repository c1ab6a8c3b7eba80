package app.compose2;

import f.p0_2;

import java.util.List;

import kotlin.jvm.functions.Function0;

// Lambda that returns either the list size or a new object wrapping the source.
public final class SizeOrPagerFactory implements Function0 {
    public final int kind;
    public final Object source;

    /**
     * Arguments arrive as (source, kind). Callers must not swap them.
     */
    public SizeOrPagerFactory(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                // Kind 0 requires a List source. Anything else throws ClassCastException here.
                return ((List) source).size();
            default:
                return new p0_2(new f.a0_2((f.b0_2) source, 0));
        }
    }
}
