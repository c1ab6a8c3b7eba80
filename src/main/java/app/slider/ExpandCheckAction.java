/*
 * Asks the sheet's confirmValueChange hook whether moving to PartiallyExpanded is allowed. If it
 * is, the action launches a PartialExpandBlock coroutine on the captured scope.
 */
package app.slider;

import kotlinx.coroutines.BuildersKt;

public final class ExpandCheckAction implements kotlin.jvm.functions.Function0 {
    public final SheetState sheetState;
    public final kotlinx.coroutines.CoroutineScope scope;

    public ExpandCheckAction(SheetState sheetState, kotlinx.coroutines.CoroutineScope scope) {
        this.sheetState = sheetState;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        SheetState sheetState = this.sheetState;
        if (((Boolean) sheetState.draggableState.confirmValueChange.invoke(SheetValue.PartiallyExpanded)).booleanValue()) {
            PartialExpandBlock block = new PartialExpandBlock(sheetState, null);
            // Mask 3 leaves the context and start arguments at their defaults.
            BuildersKt.launch$default(this.scope, null, null, block, 3, null);
        }
        // Returns true even when the change is refused and nothing is launched.
        return Boolean.TRUE;
    }
}
