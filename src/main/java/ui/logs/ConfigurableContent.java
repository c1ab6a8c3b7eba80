/*
 * Restart lambda that calls LogScreen.LogInfoRow again, with the row's captured modifier, title,
 * subtitle, timestamp and click callback, when the composer recomposes it.
 */
package ui.logs;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import modifier.Modifier;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class ConfigurableContent implements Function2 {
    public final Function0 $onClick;
    public final Modifier $modifier;
    public final String $subtitle;
    public final String $title;
    public final long $timestamp;
    public final int $$changed;

    public ConfigurableContent(Modifier modifier, String str, String str2, long j, Function0 function0, int $i) {
        this.$modifier = modifier;
        this.$title = str;
        this.$subtitle = str2;
        this.$timestamp = j;
        this.$onClick = function0;
        this.$$changed = $i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The incoming int is ignored. The stored $$changed, with its low bit forced on by | 1,
        // goes through updateChangedFlags instead; this is the same low bit the item lambdas test
        // with $dirty & 1.
        LogScreen.LogInfoRow(this.$modifier, this.$title, this.$subtitle, this.$timestamp, this.$onClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
