/*
 * Binds a list and a string to a two-argument callback so it can run as a no-argument action.
 */
package app.product;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;

// Action lambda: passes the stored list and string to the callback
public final class PairListAction implements Function0 {
    public final Function2 onPair;
    public final ArrayList list;
    public final String text;

    public PairListAction(Function2 onPair, ArrayList list, String text) {
        this.onPair = onPair;
        this.list = list;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        ArrayList secondArg = list;
        String firstArg = text;
        // The list goes first and the text second; the list reference itself is passed, so changes
        // the callback makes to it show through this object too.
        onPair.invoke(secondArg, firstArg);
        return Unit.INSTANCE;
    }
}
