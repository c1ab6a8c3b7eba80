/*
 * Holds the fifteen values that StoreScreenKt.AppBarContent takes, plus two flag ints. When
 * invoked with a Composer and an int that it ignores, it calls AppBarContent with those values in
 * constructor order, then the composer and both converted flag ints.
 */
package app.navigation3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import navigation3.AppBarType;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PageContentLambda implements Function2 {
    public final AppBarType item;
    public final boolean isVisible;
    public final Function0 onClick;
    /**
     * config is a Function1, the only one-argument callback among the captured values, and it goes
     * fourth in the call.
     */
    public final Function1 config;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function0 onThird;
    public final Function0 onFourth;
    public final String id;
    public final Function0 onFifth;
    public final long timestamp;
    public final Function0 onSixth;
    public final Function0 onSeventh;
    public final Function0 onEighth;
    public final Function0 onNinth;
    public final int changedFlags;
    public final int defaultFlags;
    /**
     * Parameter order matches the AppBarContent argument order in invoke, so adding or moving a
     * value means changing both places together. No value is checked for null.
     */
    public PageContentLambda(AppBarType item1, boolean isVisible, Function0 onClick, Function1 config, Function0 onFirst, Function0 onSecond, Function0 onThird, Function0 onFourth, String id, Function0 onFifth, long timestamp, Function0 onSixth1, Function0 onSeventh, Function0 onEighth, Function0 onNinth, int changedFlags, int defaultFlags) {
        this.item = item1;
        this.isVisible = isVisible;
        this.onClick = onClick;
        this.config = config;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.id = id;
        this.onFifth = onFifth;
        this.timestamp = timestamp;
        this.onSixth = onSixth1;
        this.onSeventh = onSeventh;
        this.onEighth = onEighth;
        this.onNinth = onNinth;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // For example, changedFlags 6 becomes 7 before conversion, and 7 stays 7 because bit 0 is
        // already set.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // defaultFlags also goes through RecomposeScopeImplKt.updateChangedFlags but without OR-ing in 1, and it is passed last.
        StoreScreenKt.AppBarContent(this.item, this.isVisible, this.onClick, this.config, this.onFirst, this.onSecond, this.onThird, this.onFourth, this.id, this.onFifth, this.timestamp, this.onSixth, this.onSeventh, this.onEighth, this.onNinth, composer, iUpdateChangedFlags, RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags));
        return Unit.INSTANCE;
    }
}
