package ui.logs;

import com.google.protobuf.r1_2;

import kotlin.Unit;

import theme.ThemeSpec;

import content.ContentSpec;

import runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class RowContent implements Function2 {
    public final ContentSpec $content;
    public final int $$changed;
    public final ThemeSpec $state;

    public RowContent(ThemeSpec themeSpec, ContentSpec contentSpec, int $i) {
        this.$state = themeSpec;
        this.$content = contentSpec;
        this.$$changed = $i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        LogScreen.LogDetailsContent(this.$state, this.$content, (Composer) obj, r1_2.d(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
