package jalvolor.ui;

import com.google.protobuf.r1_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.Composer;

public final class FlagLambda implements Function2 {
    public final boolean selected;
    public final String letter;
    public final Function0 onClick;

    public FlagLambda(int changed, String letter, Function0 onClick, boolean selected) {
        this.selected = selected;
        this.letter = letter;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // selected is final, so the item shows the selection state from construction until a new
        // lambda is built.
        AlphabetSelectorKt.AlphabetItem(r1_2.d(1), this.letter, (Composer) composerArg, this.onClick, this.selected);
        return Unit.INSTANCE;
    }
}
