/*
 * Replays PromotionContainer when invoked with a Composer, passing a modifier, title, subtitle, a
 * one-argument click callback and a composable icon lambda.
 */
package shoppingbag.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ShoppingBagRowWrapper implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final Function1 onClick;
    /**
     * Composable content given to PromotionContainer as its fifth argument; it is passed on, not
     * invoked here.
     */
    public final androidx.compose.runtime.internal.ComposableLambdaImpl icon;
    /**
     * Changed bits from the original call, reused on every invoke.
     */
    public final int changedFlags;

    public ShoppingBagRowWrapper(Modifier modifier, String str, String str2, Function1 function1, androidx.compose.runtime.internal.ComposableLambdaImpl icon, int i) {
        this.modifier = modifier;
        this.title = str;
        this.subtitle = str2;
        this.onClick = function1;
        this.icon = icon;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR with 1 sets the low bit, so for example 4 becomes 5 before updateChangedFlags.
        int iD = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ShoppingBagItemsKt.PromotionContainer(this.modifier, this.title, this.subtitle, this.onClick, this.icon, composer, iD);
        return Unit.INSTANCE;
    }
}
