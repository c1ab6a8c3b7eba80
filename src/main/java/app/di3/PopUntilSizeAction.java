/*
 * Calls onPop once for each element by which items outnumbers stack.i().
 */
package app.di3;

import kotlin.Unit;

import java.util.ArrayList;

public final class PopUntilSizeAction implements kotlin.jvm.functions.Function0 {
    public final bb.g_2 stack;
    public final ArrayList items;
    public final kotlin.jvm.functions.Function0 onPop;


    public PopUntilSizeAction(ArrayList items, bb.g_2 stack, kotlin.jvm.functions.Function0 onPop) {
        this.items = items;
        this.stack = stack;
        this.onPop = onPop;
    }


    @Override
    public final Object invoke() {
        // With 5 items and 3 in stack.i(), diff is 2, so onPop runs twice; a zero or negative diff
        // runs it never. diff is computed once, so changes made by onPop do not alter the count.
        int diff = items.size() - stack.i().size();
        for (int i = 0; i < diff; i++) {
            onPop.invoke();
        }
        return Unit.INSTANCE;
    }
}
