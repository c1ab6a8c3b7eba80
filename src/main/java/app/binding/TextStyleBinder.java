/*
 * Captures every argument of roundelsBanner, including the caller's change flags, and replays them
 * when invoked as a composable lambda with a Composer and an Integer. Unlike the other binders, it
 * keeps its flags and feeds them into the change mask.
 */
package app.binding;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import layout.LayoutSpec;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

public final class TextStyleBinder implements Function2 {
    public final Modifier modifier;
    public final int count;
    public final String title;
    public final String subtitle;
    public final String caption;
    public final float width;
    public final float height;
    public final LayoutSpec font;
    public final Function0 onClick;
    public final int flags;

    public TextStyleBinder(Modifier modifier, int count, String title, String subtitle, String caption, float width, float height, LayoutSpec font, Function0 onClick, int flags) {
        this.modifier = modifier;
        this.count = count;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.width = width;
        this.height = height;
        this.font = font;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p2 is unboxed only as an Integer check. Its value does not reach roundelsBanner.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The lowest bit is set on the stored flags before updateChangedFlags; for example, flags
        // 6 becomes 7, while 7 stays 7.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        SearchBannerKt.roundelsBanner(this.modifier, this.count, this.title, this.subtitle, this.caption, this.width, this.height, this.font, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
